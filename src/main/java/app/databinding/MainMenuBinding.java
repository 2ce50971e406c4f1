package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Base binding for the main menu. It holds view fields only, with no view model and no setter.
 */
public abstract class MainMenuBinding extends ViewDataBinding {
    public final ImageView ivLayout;

    public final LinearLayout llLayout1;

    public final LinearLayout llLayout2;

    public final LinearLayout llLayout3;

    public final LinearLayout llLayout4;

    public final LinearLayout llLayout5;

    public final LinearLayout llLayout6;

    public final LinearLayout llLayout7;

    public final LinearLayout llLayout9;

    public final RelativeLayout rlLayout1;

    public final RelativeLayout rlLayout2;

    public final RelativeLayout rlLayout3;

    public final RelativeLayout rlLayout4;

    public final CustomTextView tvLayout2;

    public final CustomTextView tvLayout3;

    public final CustomTextView tvLayout4;

    public final CustomTextView tvLayout5;

    public final CustomTextView tvLayout6;

    public final CustomTextView tvLayout7;

    public final CustomTextView tvLayout8;

    public final CustomTextView tvLayout9;

    public final CustomTextView tvLayout10;

    public final CustomTextView tvLayout11;

    /**
     * Argument order is fixed by position, so a swap between neighbours of the same type compiles
     * but binds the wrong view. llLayout8, rlLayout5, tvLayout1 and tvLayout12 through tvLayout21
     * are accepted but not stored, so those views are not reachable through this binding.
     */
    public MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView ivLayout, LinearLayout llLayout1, LinearLayout llLayout2,
                           LinearLayout llLayout3, LinearLayout llLayout4, LinearLayout llLayout5,
                           LinearLayout llLayout6, LinearLayout llLayout7, LinearLayout llLayout8,
                           LinearLayout llLayout9,
                           RelativeLayout rlLayout1, RelativeLayout rlLayout2, RelativeLayout rlLayout3,
                           RelativeLayout rlLayout4, RelativeLayout rlLayout5,
                           CustomTextView tvLayout1, CustomTextView tvLayout2, CustomTextView tvLayout3,
                           CustomTextView tvLayout4, CustomTextView tvLayout5, CustomTextView tvLayout6,
                           CustomTextView tvLayout7, CustomTextView tvLayout8, CustomTextView tvLayout9,
                           CustomTextView tvLayout10, CustomTextView tvLayout11, CustomTextView tvLayout12,
                           CustomTextView tvLayout13, CustomTextView tvLayout14, CustomTextView tvLayout15,
                           CustomTextView tvLayout16, CustomTextView tvLayout17, CustomTextView tvLayout18,
                           CustomTextView tvLayout19, CustomTextView tvLayout20, CustomTextView tvLayout21) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLayout = ivLayout;
        this.llLayout1 = llLayout1;
        this.llLayout2 = llLayout2;
        this.llLayout3 = llLayout3;
        this.llLayout4 = llLayout4;
        this.llLayout5 = llLayout5;
        this.llLayout6 = llLayout6;
        this.llLayout7 = llLayout7;
        this.llLayout9 = llLayout9;
        this.rlLayout1 = rlLayout1;
        this.rlLayout2 = rlLayout2;
        this.rlLayout3 = rlLayout3;
        this.rlLayout4 = rlLayout4;
        this.tvLayout2 = tvLayout2;
        this.tvLayout3 = tvLayout3;
        this.tvLayout4 = tvLayout4;
        this.tvLayout5 = tvLayout5;
        this.tvLayout6 = tvLayout6;
        this.tvLayout7 = tvLayout7;
        this.tvLayout8 = tvLayout8;
        this.tvLayout9 = tvLayout9;
        this.tvLayout10 = tvLayout10;
        this.tvLayout11 = tvLayout11;
    }
}
