/*
 * Holds a list screen's back button, root, RecyclerView and no-result text for a subclass. These
 * fields are final and set once in the constructor, and setModel is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.HelpHistoryPresenter;

import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {

    /**
     * Renames two arguments on storage: ivBack is kept as backButton, and tvNoResult as
     * noResultText. Subclasses must pass the views in this parameter order.
     */
    public RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , LinearLayout rootLayout
        , RecyclerView recyclerView
        , RelativeLayout rlRoot
        , RelativeLayout rlTopBar
        , CustomTextView tvNoResult
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.noResultText = tvNoResult;
    }
    public abstract void setModel(HelpHistoryPresenter model);

    /**
     * These are assigned once in the constructor and never change.
     */
    public final ImageView backButton;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final CustomTextView noResultText;
}
