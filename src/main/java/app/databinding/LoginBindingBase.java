/*
 * Holds the sign-in views and the SignInPresenter that a subclass binds to them. The view fields
 * are final and are set once in the constructor, and the subclass supplies setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.SignInPresenter;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class LoginBindingBase extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and read at the start of each executeBindings pass. When
     * it is null, every click listener is cleared.
     */
    public SignInPresenter model;

    /**
     * Subclasses must pass the views in this exact parameter order. In LoginBinding, cbSignIn
     * receives bindings[11] and signInButton bindings[3]. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbSignIn
        , CustomEditText mobileEdit
        , CustomEditText passwordEdit
        , ImageView showPasswordImage
        , LinearLayout llBottom
        , LinearLayout mobileLayout
        , LinearLayout llOr
        , LinearLayout passwordLayout
        , RelativeLayout rlForgot
        , RelativeLayout rootLayout
        , CustomTextView signInButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileEdit = mobileEdit;
        this.passwordEdit = passwordEdit;
        this.showPasswordImage = showPasswordImage;
        this.rootLayout = rootLayout;
        this.signInButton = signInButton;
    }
    /**
     * In LoginBinding this stores the model, sets flag 0x1 and requests a rebind, and the
     * listeners are rebuilt on the next pass.
     */
    public abstract void setModel(SignInPresenter model);

    /**
     * The edits, the toggle image, the root and the sign-in button are assigned once in the
     * constructor and never change.
     */
    public final CustomEditText mobileEdit;
    public final CustomEditText passwordEdit;
    public final ImageView showPasswordImage;
    public final RelativeLayout rootLayout;
    public final CustomTextView signInButton;
}
