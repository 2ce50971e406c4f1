/*
 * Shows the profile edit form and sends the update through LoginResponseHandler. The binding and
 * presenter are created once and kept, so recreating the view reuses them. The presenter gets the
 * form in onActivityCreated and reports back through onResponse, whose message appears as a
 * snackbar. The update button checks the CNIC and phone lengths before calling onStarted.
 */
package pk.valletia.gov.motorwayhumsafar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;


import app.databinding.ProfileUpdateBindingBase;
import app.ui.util.AppUtils;
import app.ui.util.EditTextWatcher;
import app.auth.LoginResponseHandler;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.activity.SlidingHomeActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class EditProfileFragment extends Fragment implements LoginResponseHandler.ResponseListener, View.OnClickListener {
    private View rootView;
    private ProfileUpdateBindingBase binding;
    private LoginResponseHandler presenter;
    private String initialText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
            rootView = binding.getRoot();
            // The CNIC watcher goes on once, with the binding that is kept.
            binding.cnicEdit.addTextChangedListener(new EditTextWatcher(binding.cnicEdit));
        }
        if (presenter == null) {
            presenter = new LoginResponseHandler(getActivity());
            presenter.listener = this;
            // The presenter is set as the layout's model, so layout expressions read from it.
            binding.setModel(presenter);
        }
        return rootView;
    }


    @Override
    public void onResponse(ServerResponse response) {
        showMessage(response.getMessage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateView, so binding is set; the click listener is attached before the
        // presenter receives the form.
        binding.updateText.setOnClickListener(this);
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
                // characters. CNIC is checked first, so at most one message is shown.
                if (binding.cnicEdit.getText().toString().equalsIgnoreCase("") ||
                        binding.cnicEdit.length() == 15) {
                    if (binding.phoneEdit.getText().toString().equalsIgnoreCase("") ||
                            binding.phoneEdit.length() == 11) {
                        // Both checks pass here, for example with an empty CNIC and an
                        // 11-character phone. A 10-character phone instead shows the phone
                        // message, and nothing is sent.
                        presenter.onStarted();
                    } else
                        showMessage("Enter a valid phone number");

                } else
                    showMessage("Enter a valid cnic number");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // hideKeyboard is called for all four fields, whichever of them had focus.
        AppUtils.hideKeyboard(getActivity(), binding.emailEdit);
        AppUtils.hideKeyboard(getActivity(), binding.nameEdit);
        AppUtils.hideKeyboard(getActivity(), binding.phoneEdit);
        AppUtils.hideKeyboard(getActivity(), binding.cnicEdit);
    }

    @Override
    public void onResume() {
        // The host must be a SlidingHomeActivity or the cast fails; its loading indicator is
        // hidden each time this fragment resumes.
        super.onResume();

        ((SlidingHomeActivity) getActivity()).setLoadingVisible(false);
    }
}
