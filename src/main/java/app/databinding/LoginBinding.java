/*
 * Wires a sign-in layout of 14 mapped slots to LoginBindingBase and attaches four click listeners
 * built from the SignInPresenter model. setModel stores the model, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under
 * the instance lock and, if either bit was set, rebuilds all four listeners. Two clickable text
 * views and the root ScrollView are kept in this class, and the rest of the views go to the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.ForgotPasswordClickListener;
import app.auth.SignInClickListener;
import app.auth.SignInPasswordToggleListener;
import app.auth.SignInPresenter;
import app.auth.SignUpClickListener;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class LoginBinding extends LoginBindingBase  {

    /**
     * Maps ids to slots 5 to 13. mapBindings is asked for 14 slots, one more than the largest
     * index here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 4 have no id entry. Slot 1 is showPasswordImage, 2 is mboundView1, 3 is
        // signInButton and 4 is mboundView2, and all four get click listeners.
        sViewsWithIds.put(R.id.rl_root, 5);
        sViewsWithIds.put(R.id.ll_mobile, 6);
        sViewsWithIds.put(R.id.et_mobile, 7);
        sViewsWithIds.put(R.id.ll_password, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.rl_forgot, 10);
        sViewsWithIds.put(R.id.cb_sign_in, 11);
        sViewsWithIds.put(R.id.ll_or, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
    }
    /**
     * Holds the root ScrollView from slot 0.
     */
    public final ScrollView mboundView0;
    /**
     * Holds slot 2. This view is kept here, not in the base, and receives the sign-up listener.
     */
    public final CustomTextView mboundView1;
    /**
     * Holds slot 4. This view is kept here, not in the base, and receives the forgot-password
     * listener.
     */
    public final CustomTextView mboundView2;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1L with 0x2.
     */
    public long dirtyFlags = -1L;
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Casts slots into LoginBindingBase's parameter order. For example bindings[11] becomes
     * cbSignIn, bindings[7] mobileEdit, bindings[9] passwordEdit and bindings[3] signInButton.
     */
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[11]
            , (CustomEditText) bindings[7]
            , (CustomEditText) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (CustomTextView) bindings[3]
            );



        // Clears the tags of the four clickable views and the root, which are the slots with no id
        // entry.
        this.showPasswordImage.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[4];
        this.mboundView2.setTag(null);
        this.signInButton.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs last so that any rebind it requests sees every field assigned.
        invalidateAll();
    }

    @Override
    public void setModel(SignInPresenter model) {
        this.model = model;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll alongside the model bit.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, with property id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings(){
        // Copies and clears the flags in one locked step, so a setModel during the pass is handled
        // by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.auth.SignInPresenter model = this.model;
        app.auth.SignInClickListener signInClick = null;
        app.auth.ForgotPasswordClickListener forgotPasswordClick = null;
        app.auth.SignUpClickListener signUpClick = null;
        app.auth.SignInPasswordToggleListener passwordToggle = null;

        // Example: construction leaves 0x2 and setModel(p) adds 0x1, giving a snapshot of 0x3. All
        // four listeners are then built anew around p. A null model leaves all four null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                signInClick = new SignInClickListener(model);
                forgotPasswordClick = new ForgotPasswordClickListener(model);
                signUpClick = new SignUpClickListener(model);
                passwordToggle = new SignInPasswordToggleListener(model);
            }
        }
        // Uses the same mask as the check above, so the views are updated exactly when new
        // listeners were computed, including null ones.
        if ((dirtyFlags & 0x3L) != 0) {

            // showPasswordImage gets the password toggle, mboundView1 sign-up, mboundView2
            // forgot-password and signInButton sign-in. Each call replaces the view's earlier
            // listener.
            this.showPasswordImage.setOnClickListener(passwordToggle);
            this.mboundView1.setOnClickListener(signUpClick);
            this.mboundView2.setOnClickListener(forgotPasswordClick);
            this.signInButton.setOnClickListener(signInClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, dropping a pending 0x1. The stored model still feeds the
            // next pass because 0x2 alone passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
