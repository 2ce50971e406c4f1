/*
 * Declares the typed view fields and the PasswordViewModel slot for the change-password layout.
 * ChangePasswordBindingImpl passes the views in parameter order and implements setViewModel to
 * wire the listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.PasswordViewModel;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final CustomEditText confirmPasswordEdit;

    public final CustomEditText passwordEdit;

    public final ImageView showConfirmPasswordImage;

    public final ImageView showPasswordImage;

    public final RelativeLayout forgotLayout;

    public final CustomTextView resetButton;

    /**
     * Written only through setViewModel in the subclass, which reads it back during
     * executeBindings. A null value leaves the three click listeners cleared.
     */
    public PasswordViewModel viewModel;

    /**
     * Only six of the ten views passed in are kept: loginLayout, passwordLayout,
     * cnfrmPasswordLayout and rlForgot are dropped. forgotLayout receives the view the subclass
     * maps from rl_root.
     */
    public ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
        , CustomEditText confirmPasswordEdit
        , CustomEditText passwordEdit
        , ImageView showConfirmPasswordImage
        , ImageView showPasswordImage
        , LinearLayout loginLayout
        , LinearLayout passwordLayout
        , LinearLayout cnfrmPasswordLayout
        , RelativeLayout rlForgot
        , RelativeLayout forgotLayout
        , CustomTextView resetButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.passwordEdit = passwordEdit;
        this.showConfirmPasswordImage = showConfirmPasswordImage;
        this.showPasswordImage = showPasswordImage;
        this.forgotLayout = forgotLayout;
        this.resetButton = resetButton;
    }

    public abstract void setViewModel(PasswordViewModel viewModel);

}
