/*
 * Holds the forgot-password views and the PhoneVerifyPresenter that a subclass binds to them. The
 * view fields are final and are set once in the constructor, and setModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.PhoneVerifyPresenter;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class ForgotPasswordBindingBase extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and read at the start of each executeBindings pass. It
     * may be null, in which case no click listener is built.
     */
    public PhoneVerifyPresenter model;

    /**
     * Subclasses must pass the views in exactly this parameter order. _localFieldCount goes
     * straight to ViewDataBinding, and ForgotPasswordBinding passes 0.
     */
    public ForgotPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText mobileEdit
        , LinearLayout llBottom
        , LinearLayout mobileLayout
        , RelativeLayout rlForgot
        , RelativeLayout rootLayout
        , CustomTextView forgotButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileEdit = mobileEdit;
        this.rootLayout = rootLayout;
        this.forgotButton = forgotButton;
    }
    public abstract void setModel(PhoneVerifyPresenter model);

    public final CustomEditText mobileEdit;
    public final RelativeLayout rootLayout;
    public final CustomTextView forgotButton;
}
