/*
 * Drives the help-history screens end to end for a signed-in user with two help requests. The list
 * screen loads the requests into the store and its adapter, and waitUntil polls until the adapter
 * is set before anything reads the rows. A tapped row starts the detail screen with the record as
 * its "help" extra. The detail screen places a map marker for that record and closes from its back
 * button. A second test shows that once an online load has filled the store, a list opened offline
 * still shows the stored request.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistory;

public class HelpHistoryActivityTest extends AppTestCase {

    @Test
    public void historyListsTheUsersRequestsAndOpensTheirDetail() throws Exception {
        signedIn();
        requestHelp("1");
        requestHelp("3");
        HelpHistoryActivity screen = Robolectric.buildActivity(HelpHistoryActivity.class).setup().get();
        waitUntil(() -> screen.adapter != null);
        // Both requests must be in the store by the time the adapter exists, because the offline
        // path reads from this store.
        assertEquals(2, SugarRecord.count(HelpHistory.class));
        // A RecyclerView creates its child rows only during layout, so it is measured and laid out
        // by hand. The 480 by 800 bounds are tall enough to hold both rows, which makes
        // getChildAt(1) non-null.
        screen.binding.recyclerView.measure(0, 0);
        screen.binding.recyclerView.layout(0, 0, 480, 800);
        View row = screen.binding.recyclerView.getChildAt(1);
        assertEquals("Help for Fuel", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("M2 | Towards Lahore", ((TextView) row.findViewById(R.id.tv_description)).getText().toString());
        assertEquals("PENDING", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        long now = SystemClock.uptimeMillis();
        // One pixel below the row's top keeps the touch inside that row whatever its height. A
        // down followed by an up at the same point 50 ms later is read as a tap on the item.
        float y = row.getTop() + 1;
        screen.binding.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        screen.binding.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // lastStarted returns the intent that the tap started, and its "help" extra carries the
        // serialized record.
        Intent detail = lastStarted(screen);
        HelpHistory help = (HelpHistory) detail.getSerializableExtra("help");
        assertEquals("Fuel", help.getCategoryName());

        HelpHistoryDetailActivity shown = Robolectric.buildActivity(HelpHistoryDetailActivity.class, detail).setup().get();
        // Idling the main looper runs the work the detail screen posted before its map and remarks
        // layout are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shown.remarksLayout.getVisibility());
        Marker marker = shown.map.markers.get(0);
        // Latitude is a double, so it is compared within 1e-9 rather than exactly.
        assertEquals(33.6, marker.getPosition().latitude, 1e-9);
        assertEquals("Fuel", marker.getTitle());
        assertEquals(R.drawable.ic_current_location, marker.getIcon().resourceId);
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        shown.backButton.performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void offlineHistoryComesFromTheStore() throws Exception {
        signedIn();
        requestHelp("1");
        // A first online load is required so the store holds the request before the network goes
        // away. The second screen then counts it with no network.
        HelpHistoryActivity online = Robolectric.buildActivity(HelpHistoryActivity.class).setup().get();
        waitUntil(() -> online.adapter != null);
        goOffline();
        HelpHistoryActivity screen = Robolectric.buildActivity(HelpHistoryActivity.class).setup().get();
        waitUntil(() -> screen.adapter != null);
        assertEquals(1, screen.adapter.getItemCount());
    }
}
