/*
 * Declares typed fields for the complaint form's views and a slot for its ComplaintForm view
 * model. The wiring is left to ComplaintFormBindingImpl, which passes each view to the constructor
 * by position. It also implements setViewModel, which stores the model and schedules a rebind that
 * attaches the click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ComplaintForm;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class ComplaintFormBinding extends ViewDataBinding {
    /**
     * Read when bindings run to build the click listeners. While it is null those views get no
     * listeners.
     */
    public ComplaintForm mViewModel;

    public final CustomEditText etCnic;

    public final CustomEditText etFeedback;

    public final CustomEditText etName;

    public final CustomEditText etPhone;

    public final RecyclerView recyclerView;

    public final RelativeLayout rlOtherType;

    public final RelativeLayout rlRoot;

    public final Spinner roadSpinner;

    public final Spinner typeSpinner;

    public final CustomTextView tvAttachmentCount;

    public final CustomTextView tvRegBtn;

    /**
     * Views are matched by position only, so swapping two arguments of the same type still
     * compiles but binds the wrong view. Only the views assigned below are kept as fields.
     */
    public ComplaintFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CustomEditText etCnic, CustomEditText etFeedback, CustomEditText etName,
                                CustomEditText etPhone, ImageView ivAttachment, LinearLayout llBottom,
                                LinearLayout llCnic, LinearLayout llName, LinearLayout llPhone,
                                RecyclerView recyclerView, RelativeLayout rlOtherType, RelativeLayout rlRoot,
                                Spinner roadSpinner, Spinner typeSpinner, CustomTextView tvAttach,
                                CustomTextView tvAttachment, CustomTextView tvAttachmentCount,
                                CustomTextView tvRegBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCnic = etCnic;
        this.etFeedback = etFeedback;
        this.etName = etName;
        this.etPhone = etPhone;
        this.recyclerView = recyclerView;
        this.rlOtherType = rlOtherType;
        this.rlRoot = rlRoot;
        this.roadSpinner = roadSpinner;
        this.typeSpinner = typeSpinner;
        this.tvAttachmentCount = tvAttachmentCount;
        this.tvRegBtn = tvRegBtn;
    }

    /**
     * Implementations store the model and request a rebind. Listeners change only once that rebind
     * runs.
     */
    public abstract void setViewModel(ComplaintForm viewModel);
}
