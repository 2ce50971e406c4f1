/*
 * Declares the profile editing screen's binding. Seven text fields, the two photo images, a
 * RelativeLayout and the submit button are stored as fields. The subclass's setViewModel fills the
 * ProfileViewModel slot, and the subclass reads it back when it wires the click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.ProfileViewModel;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;
import pk.valletia.gov.motorwayhumsafar.widget.ImageViewRoundedStroke;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public final CustomEditText emailEdit;

    public final CustomEditText mobileEdit;

    public final CustomEditText nameEdit;

    public final CustomEditText regAlphabetEdit;

    public final CustomEditText regLabelEdit;

    public final CustomEditText regNumberEdit;

    public final CustomEditText regYearEdit;

    /**
     * Slot 2. It receives a ChangePhotoClickListener when a model is set.
     */
    public final ImageView changePhotoImage;

    /**
     * Slot 1, one of the tag-mapped views. ProfileEditBindingImpl attaches a
     * ProfilePhotoClickListener to it.
     */
    public final ImageViewRoundedStroke profileImageStroke;

    /**
     * Slot 4, mapped from rl_root. This is not the layout's root view, which is the ScrollView
     * held by the subclass.
     */
    public final RelativeLayout rootLayout;

    /**
     * Slot 3. Its listener is a ProfileSubmitClickListener, or null when there is no model.
     */
    public final CustomTextView submitButton;

    /**
     * Set only through setViewModel. A null value leaves the three clickable views without
     * listeners after the next pass.
     */
    public ProfileViewModel viewModel;

    /**
     * Parameter order must match the casts in ProfileEditBindingImpl; the LinearLayout parameters
     * and regNoEdit are accepted but not kept as fields.
     */
    public ProfileEditBinding(Object bindingComponent, View root, int localFieldCount
        , CustomEditText emailEdit
        , CustomEditText mobileEdit
        , CustomEditText nameEdit
        , CustomEditText regAlphabetEdit
        , CustomEditText regLabelEdit
        , CustomEditText regNoEdit
        , CustomEditText regNumberEdit
        , CustomEditText regYearEdit
        , ImageView changePhotoImage
        , ImageViewRoundedStroke profileImageStroke
        , LinearLayout bottomLayout
        , LinearLayout carMaskLayout
        , LinearLayout emailLayout
        , LinearLayout mobileLayout
        , LinearLayout nameLayout
        , LinearLayout regNoLayout
        , RelativeLayout rootLayout
        , CustomTextView submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emailEdit = emailEdit;
        this.mobileEdit = mobileEdit;
        this.nameEdit = nameEdit;
        this.regAlphabetEdit = regAlphabetEdit;
        this.regLabelEdit = regLabelEdit;
        this.regNumberEdit = regNumberEdit;
        this.regYearEdit = regYearEdit;
        this.changePhotoImage = changePhotoImage;
        this.profileImageStroke = profileImageStroke;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

}
