/*
 * Searches challans from the e-challan screen. It checks that the fields are prefilled from the
 * stored registration number, that the CNIC is formatted as typed, and that the result rows are
 * numbered and expand and collapse. It also checks that a reused row clears old details, that a
 * search by CNIC alone works after Reset, and that an empty result shows the no-result text and
 * Reset clears the fields.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.holder.ChallanViewHolder;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.echallan.ChallanData;

public class EChallanActivityTest extends AppTestCase {

    @Test
    public void searchListsTheChallansOfThePlateAndRowsExpand() throws Exception {
        signedIn();
        // "LEA-2015-1234-B" fills the label with "LEA" and the number with "1234", the first and
        // third dash-separated parts.
        storeRegNo("LEA-2015-1234-B");
        EChallanActivity screen = Robolectric.buildActivity(EChallanActivity.class).setup().get();
        assertEquals("LEA", screen.binding.regLabelEdit.getText().toString());
        assertEquals("1234", screen.binding.regNumberEdit.getText().toString());
        screen.binding.cnicEdit.setText("3520212345671");
        // Thirteen digits are shown as 5-7-1 groups joined by dashes.
        assertEquals("35202-1234567-1", screen.binding.cnicEdit.getText().toString());

        screen.binding.searchButton.performClick();
        waitUntil(() -> screen.binding.resultRecyclerView.getVisibility() == View.VISIBLE);
        // A short idle lets the RecyclerView lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, screen.binding.resultRecyclerView.getAdapter().getItemCount());
        View row = screen.binding.resultRecyclerView.getChildAt(0);
        assertEquals("1.    CH-1001", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.rl_top).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_detail).getVisibility());
        assertEquals("1500", ((TextView) row.findViewById(R.id.tv_penalty)).getText().toString());
        // The row, reused for a ticket without details, drops the last ticket's penalty.
        ChallanViewHolder holder = (ChallanViewHolder) screen.binding.resultRecyclerView.getChildViewHolder(row);
        // The row is rebound with a challan that has only a ticket number.
        holder.bind(new Gson().fromJson("{\"ticket_number\":\"CH-1009\"}", ChallanData.class), 0);
        assertEquals("Not Available", ((TextView) row.findViewById(R.id.tv_penalty)).getText().toString());
        assertEquals("Not Available", ((TextView) row.findViewById(R.id.tv_offences)).getText().toString());
        row.findViewById(R.id.rl_top).performClick();
        // Two seconds of looper time let the collapse finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, row.findViewById(R.id.ll_detail).getVisibility());

        // After Reset, a CNIC alone finds that CNIC's challans and sends no plate.
        screen.binding.resetButton.performClick();
        screen.binding.cnicEdit.setText("6110112345679");
        screen.binding.searchButton.performClick();
        // The end of this search is detected by its progress dialog closing, because the list may
        // already be visible from the first search.
        waitUntil(() -> !screen.presenter.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, screen.binding.resultRecyclerView.getAdapter().getItemCount());
        assertEquals("1.    CH-1003", ((TextView) screen.binding.resultRecyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNothingSaysSoAndResetClears() throws Exception {
        signedIn();
        EChallanActivity screen = Robolectric.buildActivity(EChallanActivity.class).setup().get();
        screen.binding.regLabelEdit.setText("RIR");
        screen.binding.regNumberEdit.setText("1");
        screen.binding.searchButton.performClick();
        // The null check covers the wait starting before the presenter has created its dialog.
        waitUntil(() -> screen.presenter.progressDialog != null && !screen.presenter.progressDialog.isShowing());
        assertEquals(View.VISIBLE, screen.binding.noResultText.getVisibility());
        assertEquals(View.GONE, screen.binding.resultRecyclerView.getVisibility());

        screen.binding.resetButton.performClick();
        assertEquals("", screen.binding.regLabelEdit.getText().toString());
        assertEquals("", screen.binding.regNumberEdit.getText().toString());
    }
}
