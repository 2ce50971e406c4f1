package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.PasswordViewModel;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Typed view holder for the change password layout; ChangePasswordBindingImpl supplies the views
 * and setViewModel.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final CustomEditText passwordEdit;

    public final CustomEditText confirmPasswordEdit;

    public final ImageView showPasswordImage;

    public final ImageView backImage;

    public final RelativeLayout forgotLayout;

    public final CustomTextView loginButton;

    /**
     * Read by the subclass's a(); null leaves the three clickable views without listeners.
     */
    public PasswordViewModel viewModel;

    /**
     * Parameter order must match the casts in ChangePasswordBindingImpl; the LinearLayout
     * parameters and rlForgot are accepted but not kept.
     */
    public ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
        , CustomEditText passwordEdit
        , CustomEditText confirmPasswordEdit
        , ImageView showPasswordImage
        , ImageView backImage
        , LinearLayout loginLayout
        , LinearLayout passwordLayout
        , LinearLayout cnfrmPasswordLayout
        , RelativeLayout rlForgot
        , RelativeLayout forgotLayout
        , CustomTextView loginButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.showPasswordImage = showPasswordImage;
        this.backImage = backImage;
        this.forgotLayout = forgotLayout;
        this.loginButton = loginButton;
    }

    public abstract void setViewModel(PasswordViewModel viewModel);

}
