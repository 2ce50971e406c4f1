/*
 * Searches challans for a vehicle. initViews binds the layout to a ChallanFormPresenter and
 * registers this activity as its listener. onCreate then prefills the registration fields from the
 * first stored UserData. The presenter reports back through showMessage, onResponse and
 * onChallanResponse. Each challan result replaces challanList, and showChallanList renders that
 * list either as a freshly built adapter or as the no-result text.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.orm.SugarRecord;

import app.adapter.ChallanAdapter;
import app.databinding.VehicleSearchBindingBase;
import app.ui.util.AppUtils;
import app.ui.util.EditTextWatcher;
import app.auth.ChallanFormPresenter;

import java.util.ArrayList;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.echallan.EChallanResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class EChallanActivity extends MotorwayHumsafarActivity implements ChallanFormPresenter.ChallanListener {
    public VehicleSearchBindingBase binding;
    public ArrayList<Object> challanList;
    public ChallanFormPresenter presenter;
    public ChallanAdapter adapter;

    /**
     * Must run before fillRegNoFields or any presenter callback, because those all dereference
     * binding. The presenter receives both the listener and the binding before it becomes the
     * layout's model.
     */
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_e_challan);
        presenter = new ChallanFormPresenter(this);
        presenter.listener = this;
        presenter.binding = binding;
        binding.setModel(presenter);

        // vertical list, not reversed
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        binding.resultRecyclerView.setLayoutManager(layoutManager);

        binding.cnicEdit.addTextChangedListener(new EditTextWatcher(binding.cnicEdit));
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbar(binding.rootLayout, message);
    }

    @Override
    public void onResponse(ServerResponse response) {
        showMessage(response.getMessage());
    }

    @Override
    public void onChallanResponse(EChallanResponse response) {
        // A null data list is treated as an empty result, so showChallanList shows the no-result
        // text instead of failing. Otherwise the data is copied into a new list owned by this
        // activity.
        if (response.getData() == null)
            challanList = new ArrayList<>();
        else
            challanList = new ArrayList<>(response.getData());

        showChallanList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base initialize runs first. fillRegNoFields has to follow initViews because it
        // writes into binding.
        super.initialize(savedInstanceState, this);
        initViews();

        fillRegNoFields();
    }

    /**
     * Fills the registration number fields from the stored user's "-" separated registration number.
     */
    public void fillRegNoFields() {
        // Only the first stored UserData is used. For example, "ABC-12-345-X" splits into four
        // parts that fill label, year, number and alphabet. "ABC-12-345" fills the first three
        // fields and leaves alphabet as it was. Any other part count, such as a value with no '-',
        // fills nothing.
        UserData userData = SugarRecord.first(UserData.class);
        if (userData != null && userData.getRegNo() != null) {
            String[] regNo = userData.getRegNo().split("-");
            if (regNo == null || regNo.length == 0)
                return;

            if (regNo.length == 4) {
                binding.regLabelEdit.setText(regNo[0]);
                binding.regYearEdit.setText(regNo[1]);
                binding.regNumberEdit.setText(regNo[2]);
                binding.regAlphabetEdit.setText(regNo[3]);
            } else if (regNo.length == 3) {
                binding.regLabelEdit.setText(regNo[0]);
                binding.regYearEdit.setText(regNo[1]);
                binding.regNumberEdit.setText(regNo[2]);
            }
        }
    }

    /**
     * A new adapter is built on every call and replaces any earlier one. A null or empty list
     * hides the recycler and shows noResultText instead.
     */
    public void showChallanList() {
        if (challanList != null && challanList.size() > 0) {
            binding.resultRecyclerView.setVisibility(View.VISIBLE);
            binding.noResultText.setVisibility(View.GONE);
            adapter = new ChallanAdapter(challanList, this);
            binding.resultRecyclerView.setAdapter(adapter);
        } else {
            binding.resultRecyclerView.setVisibility(View.GONE);
            binding.noResultText.setVisibility(View.VISIBLE);
        }
    }


}
