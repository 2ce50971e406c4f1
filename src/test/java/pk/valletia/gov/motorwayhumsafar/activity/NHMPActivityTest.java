/*
 * Taps each row of the NHMP screen and checks that the started intent's data string equals the
 * matching URL field of the activity. For the complaint row the intent's action is also checked,
 * and it must be ACTION_VIEW.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;

public class NHMPActivityTest extends AppTestCase {

    @Test
    public void eachRowOpensItsPage() {
        NHMPActivity screen = Robolectric.buildActivity(NHMPActivity.class).setup().get();
        screen.binding.aboutLayout.performClick();
        assertEquals(screen.aboutUrl, lastStarted(screen).getDataString());
        screen.binding.penaltyTableLayout.performClick();
        assertEquals(screen.penaltyTableUrl, lastStarted(screen).getDataString());
        screen.binding.tipsLayout.performClick();
        assertEquals(screen.tipsUrl, lastStarted(screen).getDataString());
        screen.binding.licensingLayout.performClick();
        assertEquals(screen.licensingUrl, lastStarted(screen).getDataString());
        screen.binding.complaintLayout.performClick();
        // Only this row is checked for its action as well as its data.
        Intent page = lastStarted(screen);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(screen.complaintUrl, page.getDataString());
    }
}
