/*
 * Gives screens typed access to the about page's link rows, so they can attach handlers without
 * looking views up. The generated subclass passes every view in layout order, and only the six
 * LinearLayouts are kept as fields. The logo and text views are accepted only so that the
 * parameter positions line up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Typed view holder for the NHMP page: the five link rows and the root. Parameter order must
 * match the casts in AboutBindingImpl; the logo and the texts are not kept.
 */
public abstract class AboutBinding extends ViewDataBinding {

    public final LinearLayout aboutLayout;
    public final LinearLayout complaintLayout;
    public final LinearLayout licensingLayout;
    public final LinearLayout penaltyTableLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout tipsLayout;

    /**
     * Every LinearLayout argument is stored exactly as given, and nothing checks view ids.
     * Swapping two same-typed arguments would still compile but would wire the wrong row.
     */
    public AboutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView logoImage
        , LinearLayout aboutLayout
        , LinearLayout complaintLayout
        , LinearLayout licensingLayout
        , LinearLayout penaltyTableLayout
        , LinearLayout rootLayout
        , LinearLayout tipsLayout
        , CustomTextView aboutText
        , CustomTextView complaintText
        , CustomTextView licensingText
        , CustomTextView penaltyTableText
        , CustomTextView tipsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutLayout = aboutLayout;
        this.complaintLayout = complaintLayout;
        this.licensingLayout = licensingLayout;
        this.penaltyTableLayout = penaltyTableLayout;
        this.rootLayout = rootLayout;
        this.tipsLayout = tipsLayout;
    }
}
