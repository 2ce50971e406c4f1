/*
 * Holds the profile form's views for a subclass. All six views are stored as final fields in the
 * constructor, and setModel is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.LoginResponseHandler;

import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class ProfileUpdateBindingBase extends ViewDataBinding {

    /**
     * The parameter order is fixed, and ProfileUpdateBinding reorders its slots to match. For
     * example the first argument, cnicEdit, comes from slot 2.
     */
    public ProfileUpdateBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText cnicEdit
        , CustomEditText emailEdit
        , CustomEditText nameEdit
        , CustomEditText phoneEdit
        , RelativeLayout rootLayout
        , CustomTextView updateText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cnicEdit = cnicEdit;
        this.emailEdit = emailEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.rootLayout = rootLayout;
        this.updateText = updateText;
    }
    /**
     * Each subclass decides what it does with the LoginResponseHandler.
     */
    public abstract void setModel(LoginResponseHandler model);

    /**
     * These are assigned once from the constructor arguments and are never reassigned.
     */
    public final CustomEditText cnicEdit;
    public final CustomEditText emailEdit;
    public final CustomEditText nameEdit;
    public final CustomEditText phoneEdit;
    public final RelativeLayout rootLayout;
    public final CustomTextView updateText;
}
