/*
 * Declares typed fields for the password update form and a slot for its PasswordUpdatePresenter.
 * PasswordFormBindingImpl fills these fields by position and implements setViewModel. The three
 * toggle images and the login button are the views that receive listeners once a presenter is set
 * and bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.PasswordUpdatePresenter;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class PasswordFormBinding extends ViewDataBinding {
    /**
     * Read when bindings run. Each listener made then forwards to this presenter, and a null
     * presenter leaves the four clickable views without listeners.
     */
    public PasswordUpdatePresenter mViewModel;

    public final CustomEditText etCnfrmPassword;

    public final CustomEditText etOldPassword;

    public final CustomEditText etPassword;

    public final ImageView ivCnfrmPassword;

    public final ImageView ivPassword;

    public final ImageView ivToggleOldPassword;

    public final RelativeLayout rlRoot;

    public final CustomTextView tvLoginBtn;

    /**
     * Matching is by position only. Swapping the first three edit texts, or the three images,
     * compiles but binds the wrong views, so argument order has to follow the Impl's bindings
     * indices.
     */
    public PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CustomEditText etCnfrmPassword, CustomEditText etOldPassword, CustomEditText etPassword,
                               ImageView ivCnfrmPassword, ImageView ivPassword, ImageView ivToggleOldPassword,
                               LinearLayout llBottom, LinearLayout llCnfrmPassword, LinearLayout llOldPassword,
                               LinearLayout llPassword, RelativeLayout rlForgot, RelativeLayout rlRoot,
                               CustomTextView tvLoginBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCnfrmPassword = etCnfrmPassword;
        this.etOldPassword = etOldPassword;
        this.etPassword = etPassword;
        this.ivCnfrmPassword = ivCnfrmPassword;
        this.ivPassword = ivPassword;
        this.ivToggleOldPassword = ivToggleOldPassword;
        this.rlRoot = rlRoot;
        this.tvLoginBtn = tvLoginBtn;
    }

    /**
     * Implementations store the presenter and schedule a rebind, so listeners change on the next
     * binding pass.
     */
    public abstract void setViewModel(PasswordUpdatePresenter viewModel);
}
