/*
 * Declares the registration screen's binding. The name, mobile and password fields, the two
 * show-password images, the register button and a RelativeLayout are stored. RegisterBindingImpl's
 * setViewModel fills the SignUpController slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.SignUpController;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class RegisterBinding extends ViewDataBinding {

    public final CustomEditText confirmPasswordEdit;

    public final CustomEditText mobileEdit;

    public final CustomEditText nameEdit;

    public final CustomEditText passwordEdit;

    public final ImageView showConfirmPasswordImage;

    public final ImageView showPasswordImage;

    /**
     * Gets slot 5, the view that RegisterBindingImpl maps from rl_root, not from ll_bottom.
     */
    public final RelativeLayout bottomLayout;

    public final CustomTextView registerButton;

    /**
     * Read by executeBindings in the subclass to build the four click listeners. A null value
     * leaves them cleared.
     */
    public SignUpController viewModel;

    /**
     * The five LinearLayouts are accepted in slot order but dropped, so only the stored fields are
     * reachable through this type.
     */
    public RegisterBinding(Object bindingComponent, View root, int localFieldCount
        , CustomEditText confirmPasswordEdit
        , CustomEditText mobileEdit
        , CustomEditText nameEdit
        , CustomEditText passwordEdit
        , ImageView showConfirmPasswordImage
        , ImageView showPasswordImage
        , LinearLayout llBottom
        , LinearLayout confirmPasswordLayout
        , LinearLayout mobileLayout
        , LinearLayout nameLayout
        , LinearLayout passwordLayout
        , RelativeLayout bottomLayout
        , CustomTextView registerButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.mobileEdit = mobileEdit;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.showConfirmPasswordImage = showConfirmPasswordImage;
        this.showPasswordImage = showPasswordImage;
        this.bottomLayout = bottomLayout;
        this.registerButton = registerButton;
    }

    public abstract void setViewModel(SignUpController viewModel);

}
