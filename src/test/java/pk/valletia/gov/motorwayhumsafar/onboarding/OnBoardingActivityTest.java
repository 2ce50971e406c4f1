/*
 * Checks the onboarding pager. There must be three dots, with the current slide's dot drawn from
 * selected_item_dot and the others from non_selected_item_dot. The last slide must show the Get
 * Started button, and the skip text must raise a toast.
 */
package pk.valletia.gov.motorwayhumsafar.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;

public class OnBoardingActivityTest extends AppTestCase {

    /**
     * Reads back the drawable resource the dot's bitmap was created from, as recorded by
     * Robolectric, since a bitmap cannot be compared with a resource id directly.
     */
    private static int dotDrawable(OnBoardingActivity screen, int dot) {
        return shadowOf(((BitmapDrawable) screen.dotViews[dot].getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void slidesMoveTheDotsAndTheLastShowsGetStarted() {
        OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertEquals(3, screen.dotCount);
        assertEquals(R.drawable.selected_item_dot, dotDrawable(screen, 0));
        screen.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.selected_item_dot, dotDrawable(screen, 1));
        assertEquals(R.drawable.non_selected_item_dot, dotDrawable(screen, 0));
        screen.viewPager.setCurrentItem(2);
        // A second of looper time passes before the button's visibility is read, so any posted
        // change after the page switch has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.getStartedButton.getVisibility());

        // The skip text raises a toast with a fixed text.
        screen.skipText.performClick();
        assertEquals("Redirect to wherever you want", ShadowToast.getTextOfLatestToast());
    }
}
