package pk.valletia.gov.motorwayhumsafar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import c.b.a.a.a_2;

import app.databinding.ProfileUpdateBindingBase;
import app.ui.util.AppUtils;
import motorway.humsafar.app.core.util.CnicTextWatcher;
import app.auth.LoginResponseHandler;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.activity.SlidingHomeActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

/**
 * Profile edit screen. It checks the CNIC and phone lengths before passing the form to
 * LoginResponseHandler.
 */
public class EditProfileFragment extends Fragment implements LoginResponseHandler.ResponseListener, View.OnClickListener {
    private View rootView;
    private ProfileUpdateBindingBase binding;
    private LoginResponseHandler presenter;
    private String initialText;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and presenter are created once and reused when the view is recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
            rootView = binding.d;
        }
        if (presenter == null) {
            presenter = new LoginResponseHandler(h());
            presenter.listener = this;
            binding.setModel(presenter);
        }
        return rootView;
    }


    @Override
    public void onResponse(ServerResponse response) {
        showMessage(response.getMessage());
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        e(false);
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        binding.updateText.setOnClickListener(this);
        binding.cnicEdit.addTextChangedListener(new CnicTextWatcher(binding.cnicEdit));
        presenter.onFormLoaded(binding);
        presenter.onMessage(initialText);
    }


    public void showMessage(String message) {
        AppUtils.showSnackbar(binding.rootLayout, message);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                // An empty field passes. A non-empty CNIC must measure 15 and a non-empty phone 11
                // by a_2.a. CNIC is checked first, so at most one message is shown.
                if (binding.cnicEdit.getText().toString().equalsIgnoreCase("") ||
                        a_2.a(binding.cnicEdit) == 15) {
                    if (binding.phoneEdit.getText().toString().equalsIgnoreCase("") ||
                            a_2.a(binding.phoneEdit) == 11) {
                        presenter.onStarted();
                    } else
                        showMessage("Enter a valid phone number");

                } else
                    showMessage("Enter a valid cnic number");
                break;
        }
    }

    @Override
    public void g0() {
        super.g0();
        // Each field is cleared separately because any of them may hold focus.
        AppUtils.hideKeyboard(h(), binding.emailEdit);
        AppUtils.hideKeyboard(h(), binding.nameEdit);
        AppUtils.hideKeyboard(h(), binding.phoneEdit);
        AppUtils.hideKeyboard(h(), binding.cnicEdit);
    }

    @Override
    public void l0() {
        super.l0();

        ((SlidingHomeActivity) h()).setLoadingVisible(false);
    }
}
