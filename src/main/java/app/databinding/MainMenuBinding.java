/*
 * Holds typed references to the views of the main menu layout: a back image, call rows built as
 * LinearLayout or RelativeLayout, the CustomTextViews that go with them, and email and website
 * rows. It has no view model, listeners or binding logic of its own. The constructor copies the
 * views it is given into final fields and forwards only the root and field count to
 * ViewDataBinding. Any click handling or text changes are left to the code that holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class MainMenuBinding extends ViewDataBinding {
    /**
     * Only the reference is kept; nothing here sets a listener on it.
     */
    public final ImageView ivBack;

    /**
     * The call rows from llCall1122 to llCallNhmp, plus llEmail and llWebsite, are LinearLayouts.
     * Code that changes their layout params must use that type.
     */
    public final LinearLayout llCall1122;

    public final LinearLayout llCall115;

    public final LinearLayout llCall130;

    public final LinearLayout llCall15;

    public final LinearLayout llCall16;

    public final LinearLayout llCallNhmp;

    public final LinearLayout llEmail;

    public final LinearLayout llWebsite;

    /**
     * The Aig, Ig and Headquater call rows are RelativeLayouts, unlike the LinearLayout rows
     * above.
     */
    public final RelativeLayout rlCallAig;

    public final RelativeLayout rlCallHeadquater1;

    public final RelativeLayout rlCallHeadquater2;

    public final RelativeLayout rlCallIg;

    /**
     * These text views share their suffixes with the rows above, for example tvCall115 with
     * llCall115 and tvCallIg with rlCallIg.
     */
    public final CustomTextView tvCall1122;

    public final CustomTextView tvCall115;

    public final CustomTextView tvCall130;

    public final CustomTextView tvCall15;

    public final CustomTextView tvCall16;

    public final CustomTextView tvCallAig;

    public final CustomTextView tvCallHeadquater1;

    public final CustomTextView tvCallHeadquater2;

    public final CustomTextView tvCallIg;

    public final CustomTextView tvCallNhmp;

    /**
     * Argument order is fixed by position, so a swap between neighbours of the same type compiles
     * but binds the wrong view. llRoot, rlTopBar, tvAdmin and tvCz through tvWq are accepted but
     * not stored, so those views are not reachable through this binding.
     */
    public MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView ivBack, LinearLayout llCall1122, LinearLayout llCall115,
                           LinearLayout llCall130, LinearLayout llCall15, LinearLayout llCall16,
                           LinearLayout llCallNhmp, LinearLayout llEmail, LinearLayout llRoot,
                           LinearLayout llWebsite,
                           RelativeLayout rlCallAig, RelativeLayout rlCallHeadquater1, RelativeLayout rlCallHeadquater2,
                           RelativeLayout rlCallIg, RelativeLayout rlTopBar,
                           CustomTextView tvAdmin, CustomTextView tvCall1122, CustomTextView tvCall115,
                           CustomTextView tvCall130, CustomTextView tvCall15, CustomTextView tvCall16,
                           CustomTextView tvCallAig, CustomTextView tvCallHeadquater1, CustomTextView tvCallHeadquater2,
                           CustomTextView tvCallIg, CustomTextView tvCallNhmp, CustomTextView tvCz,
                           CustomTextView tvFinance, CustomTextView tvHeadquater1, CustomTextView tvHeadquater2,
                           CustomTextView tvNb, CustomTextView tvNk, CustomTextView tvPlanning,
                           CustomTextView tvSk, CustomTextView tvSl, CustomTextView tvWq) {
        // _localFieldCount is forwarded unchanged; this class observes no fields itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llCall1122 = llCall1122;
        this.llCall115 = llCall115;
        this.llCall130 = llCall130;
        this.llCall15 = llCall15;
        this.llCall16 = llCall16;
        this.llCallNhmp = llCallNhmp;
        this.llEmail = llEmail;
        this.llWebsite = llWebsite;
        this.rlCallAig = rlCallAig;
        this.rlCallHeadquater1 = rlCallHeadquater1;
        this.rlCallHeadquater2 = rlCallHeadquater2;
        this.rlCallIg = rlCallIg;
        this.tvCall1122 = tvCall1122;
        this.tvCall115 = tvCall115;
        this.tvCall130 = tvCall130;
        this.tvCall15 = tvCall15;
        this.tvCall16 = tvCall16;
        this.tvCallAig = tvCallAig;
        this.tvCallHeadquater1 = tvCallHeadquater1;
        this.tvCallHeadquater2 = tvCallHeadquater2;
        this.tvCallIg = tvCallIg;
        this.tvCallNhmp = tvCallNhmp;
    }
}
