/*
 * Binds the registration layout. mapBindings fills 15 slots, and the constructor casts them into
 * the parent's fields, keeps scrollView and actionText itself, clears the tags of the five
 * tag-mapped views and registers the binding on the root. setViewModel stores the
 * SignUpController, sets flag 1 and requests a rebind. executeBindings takes and zeroes the flags
 * under the lock and, if flag 1 or 2 was set, gives each of the four clickable views a listener
 * wrapping the controller, or null when no controller is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.RegisterConfirmPasswordToggleListener;
import app.auth.RegisterSignInClickListener;
import app.auth.RegisterSubmitClickListener;
import app.auth.RegisterPasswordToggleListener;
import app.auth.SignUpController;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Wires four click listeners from the SignUpController: showConfirmPasswordImage,
 * showPasswordImage, actionText and registerButton.
 */
public class RegisterBindingImpl extends RegisterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 14 of the 15-slot array. Slots 0 to 4 have no id here: they are the scroll
        // view, showPasswordImage, showConfirmPasswordImage, actionText and registerButton.
        sViewsWithIds.put(R.id.rl_root, 5);
        sViewsWithIds.put(R.id.ll_name, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.ll_mobile, 8);
        sViewsWithIds.put(R.id.et_mobile, 9);
        sViewsWithIds.put(R.id.ll_password, 10);
        sViewsWithIds.put(R.id.et_password, 11);
        sViewsWithIds.put(R.id.ll_cnfrm_password, 12);
        sViewsWithIds.put(R.id.et__cnfrm_password, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
    }
    // views
    public final ScrollView scrollView;
    /**
     * Slot 3. It is held here rather than in the parent, and it receives the sign-in listener.
     */
    public final CustomTextView actionText;

    /**
     * Every bit is set at first, and the value becomes 2 once invalidateAll runs at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private RegisterBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's parameter order. For example, slot 5 (rl_root)
        // becomes bottomLayout, and slot 14 (ll_bottom) is passed as llBottom, which is not
        // stored.
        super(bindingComponent, root, 0
            , (CustomEditText) bindings[13]
            , (CustomEditText) bindings[9]
            , (CustomEditText) bindings[7]
            , (CustomEditText) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (CustomTextView) bindings[4]
            );
        // Slots 0 to 4 are the tag-mapped views, so exactly these five have tags to clear.
        this.showConfirmPasswordImage.setTag(null);
        this.showPasswordImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.actionText = (CustomTextView) bindings[3];
        this.actionText.setTag(null);
        this.registerButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a setViewModel that runs
        // after this point raises bit 1 again and its change is not cleared by this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpController viewModel = this.viewModel;
        RegisterSubmitClickListener registerClick = null;
        RegisterPasswordToggleListener passwordToggle = null;
        RegisterSignInClickListener signInClick = null;
        RegisterConfirmPasswordToggleListener confirmPasswordToggle = null;

        // flag 1: view model set, flag 2: full rebind
        if ((dirtyFlags & 3L) != 0
                && viewModel != null) {

                // All four listeners wrap the same controller instance, read once above, so one
                // pass never mixes two controllers.
                signInClick = new RegisterSignInClickListener(viewModel);

                registerClick = new RegisterSubmitClickListener(viewModel);

                passwordToggle = new RegisterPasswordToggleListener(viewModel);

                confirmPasswordToggle = new RegisterConfirmPasswordToggleListener(viewModel);
        }
        // Example: the pass after construction sees flags 2. With no controller yet, all four
        // views get null. Once setViewModel runs, the next pass sees 1 and attaches the listeners.
        if ((dirtyFlags & 3L) != 0) {
            this.showConfirmPasswordImage.setOnClickListener(confirmPasswordToggle);
            this.showPasswordImage.setOnClickListener(passwordToggle);
            this.actionText.setOnClickListener(signInClick);
            this.registerButton.setOnClickListener(registerClick);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SignUpController viewModel) {
        // The controller is assigned before bit 1 is raised, so the pass requested below reads
        // this controller.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property id 2 goes to registered callbacks. The views change only when the requested
        // pass runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the controller can only be supplied through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there are no observed fields, so nothing here triggers a rebind.
        return false;
    }
}
