/*
 * Clears the challan search form: it empties the label, year, number, alphabet and CNIC fields,
 * hides the results and shows the no-result text. The presenter's plate and empty flags are left
 * alone, because the next search resets them.
 */
package app.auth;

import android.view.View;

public class VehicleResetListener implements View.OnClickListener {

    public final ChallanFormPresenter presenter;

    public VehicleResetListener(ChallanFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.binding.regLabelEdit.setText("");
        presenter.binding.regYearEdit.setText("");
        presenter.binding.regNumberEdit.setText("");
        presenter.binding.regAlphabetEdit.setText("");
        presenter.binding.cnicEdit.setText("");
        presenter.binding.resultRecyclerView.setVisibility(View.GONE);
        presenter.binding.noResultText.setVisibility(View.VISIBLE);
    }
}
