package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.SignUpController;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Typed view holder for the register layout; the variable named viewModel holds a
 * SignUpController.
 */
public abstract class RegisterBinding extends ViewDataBinding {

    public final CustomEditText nameEdit;

    public final CustomEditText mobileEdit;

    public final CustomEditText passwordEdit;

    public final CustomEditText confirmPasswordEdit;

    public final ImageView backImage;

    public final ImageView closeImage;

    public final RelativeLayout bottomLayout;

    public final CustomTextView registerButton;

    /**
     * Read by the subclass's a(); null clears the listeners on all four clickable views.
     */
    public SignUpController viewModel;

    /**
     * Parameter order must match the casts in RegisterBindingImpl; the LinearLayout parameters are
     * accepted but not kept as fields.
     */
    public RegisterBinding(Object bindingComponent, View root, int localFieldCount
        , CustomEditText nameEdit
        , CustomEditText mobileEdit
        , CustomEditText passwordEdit
        , CustomEditText confirmPasswordEdit
        , ImageView backImage
        , ImageView closeImage
        , LinearLayout llBottom
        , LinearLayout confirmPasswordLayout
        , LinearLayout mobileLayout
        , LinearLayout nameLayout
        , LinearLayout passwordLayout
        , RelativeLayout bottomLayout
        , CustomTextView registerButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.mobileEdit = mobileEdit;
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.bottomLayout = bottomLayout;
        this.registerButton = registerButton;
    }

    public abstract void setViewModel(SignUpController viewModel);

}
