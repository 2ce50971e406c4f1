/*
 * Taps each contact row and checks the dial intent it starts and the number in it. It then checks
 * that the mail link opens a chooser around a SENDTO with the feedback subject, that the website
 * link opens a VIEW, and that back finishes the screen.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;

public class ContactUsActivityTest extends AppTestCase {

    /**
     * lastStarted removes the newest intent, so each call sees only the intent started by this
     * tap.
     */
    private static String dialled(ContactUsActivity screen, int row) {
        screen.findViewById(row).performClick();
        Intent dial = lastStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    @Test
    public void rowsDialTheirNumbersAndLinksOpenMailAndWebsite() {
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("tel:1122", dialled(screen, R.id.ll_call_1122));
        assertEquals("tel:16", dialled(screen, R.id.tv_call_16));
        assertEquals("tel:115", dialled(screen, R.id.ll_call_115));
        assertEquals("tel:15", dialled(screen, R.id.ll_call_15));
        assertEquals("tel:130", dialled(screen, R.id.ll_call_130));
        // The NHMP row dials the same 130 as its own row.
        assertEquals("tel:130", dialled(screen, R.id.ll_call_nhmp));
        assertEquals("tel:0510000001", dialled(screen, R.id.rl_call_headquater_1));
        assertEquals("tel:0510000002", dialled(screen, R.id.rl_call_headquater_2));
        assertEquals("tel:0510000003", dialled(screen, R.id.rl_call_ig));
        assertEquals("tel:0510000004", dialled(screen, R.id.tv_call_aig));

        screen.findViewById(R.id.ll_email).performClick();
        // The mail intent arrives wrapped in a chooser, inside the chooser intent's EXTRA_INTENT.
        Intent mail = lastStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject is percent-encoded, with %20 for each space, and the body is empty.
        assertEquals("mailto:support@helpdesk.example?subject=Motorway%20Humsafar%20-%20Feedback%20-%201.1.1&body=",
                mail.getData().toString());
        screen.findViewById(R.id.ll_website).performClick();
        assertEquals(Intent.ACTION_VIEW, lastStarted(screen).getAction());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
