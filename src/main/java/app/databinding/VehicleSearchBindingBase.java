/*
 * Holds the vehicle search views and the ChallanFormPresenter that a subclass binds to them. The
 * constructor takes the screen's views in a fixed parameter order and stores the edits, the result
 * list, the root, the no-result text and the two buttons as final fields. setModel is left to the
 * subclass, which in VehicleSearchBinding turns the model into the two button listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ChallanFormPresenter;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class VehicleSearchBindingBase extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and read at the start of each executeBindings pass. When
     * it is null, both button listeners are cleared.
     */
    public ChallanFormPresenter model;

    /**
     * Subclasses must pass arguments in this order, whatever their slot numbers. For example
     * VehicleSearchBinding passes slot 0 as rootLayout, the thirteenth argument, and slot 16 as
     * resultRecyclerView, the eleventh. _localFieldCount goes straight to ViewDataBinding.
     */
    public VehicleSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText cnicEdit
        , CustomEditText regAlphabetEdit
        , CustomEditText regLabelEdit
        , CustomEditText regNoEdit
        , CustomEditText regNumberEdit
        , CustomEditText regYearEdit
        , ImageView back
        , LinearLayout carMaskLayout
        , LinearLayout cnicLayout
        , LinearLayout regNoLayout
        , RecyclerView resultRecyclerView
        , RelativeLayout rlData
        , LinearLayout rootLayout
        , RelativeLayout rlTopBar
        , CustomTextView noResultText
        , CustomTextView resetButton
        , CustomTextView searchButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cnicEdit = cnicEdit;
        this.regAlphabetEdit = regAlphabetEdit;
        this.regLabelEdit = regLabelEdit;
        this.regNumberEdit = regNumberEdit;
        this.regYearEdit = regYearEdit;
        this.resultRecyclerView = resultRecyclerView;
        this.rootLayout = rootLayout;
        this.noResultText = noResultText;
        this.resetButton = resetButton;
        this.searchButton = searchButton;
    }
    /**
     * In VehicleSearchBinding this stores the model, sets flag 0x1 and requests a rebind, and the
     * button listeners are rebuilt on the next pass.
     */
    public abstract void setModel(ChallanFormPresenter model);

    /**
     * The registration edits are assigned once here and are never reassigned.
     */
    public final CustomEditText cnicEdit;
    public final CustomEditText regAlphabetEdit;
    public final CustomEditText regLabelEdit;
    public final CustomEditText regNumberEdit;
    public final CustomEditText regYearEdit;
    public final RecyclerView resultRecyclerView;
    public final LinearLayout rootLayout;
    public final CustomTextView noResultText;
    /**
     * The subclass's executeBindings replaces these two buttons' click listeners on every pass in
     * which a flag bit is set.
     */
    public final CustomTextView resetButton;
    public final CustomTextView searchButton;
}
