/*
 * Runs an introductory walkthrough: it builds three slides from parallel resource arrays, hands
 * them to a ViewPager through OnBoardingPagerAdapter, and draws one dot image per page. A
 * page-change listener repaints the dots. It uses currentPosition as the one-based number of the
 * last selected page to slide the get-started button in when the last page is reached from the one
 * before it, and out when leaving it backwards. The dot array and count are filled after the
 * listener is registered, which works because the listener reads them only when a page is
 * selected.
 */
package pk.valletia.gov.motorwayhumsafar.onboarding;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.slides.OnBoardingPagerAdapter;
import pk.valletia.gov.motorwayhumsafar.slides.Slide;

public class OnBoardingActivity extends AppCompatActivity {

    public Button getStartedButton;
    public TextView skipText;
    public ViewPager viewPager;
    public OnBoardingPagerAdapter pagerAdapter;
    public LinearLayout dotsLayout;
    public ImageView[] dotViews;
    /**
     * Number of pages, taken from the adapter; it is also the one-based number of the last page.
     */
    public int dotCount;

    /**
     * Starts at 0 because no page-selected callback fires for the first page. After the first
     * change it holds position plus one.
     */
    public int currentPosition = 0;

    public ArrayList<Slide> slides = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        skipText = findViewById(R.id.tv_skip);
        getStartedButton = findViewById(R.id.btn_get_started);
        viewPager = findViewById(R.id.pager_introduction);
        dotsLayout = findViewById(R.id.viewPagerCountDots);

        // Populating slides
        populateSlides();

        // Initializing adapter class
        pagerAdapter = new OnBoardingPagerAdapter(this, slides);

        // Providing slides to view pager using adapter class
        viewPager.setAdapter(pagerAdapter);
        // Set before the listener is added, so it triggers no callback and currentPosition stays
        // 0.
        viewPager.setCurrentItem(0);

        // Performing required actions after page change
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // All dots are reset first so that only the newly selected one shows the selected
                // image.
                for (int i = 0; i < dotCount; i++) {
                    dotViews[i].setImageDrawable(ContextCompat.getDrawable(OnBoardingActivity.this, R.drawable.non_selected_item_dot));
                }

                // Marking current slide as selected slide
                dotViews[position].setImageDrawable(ContextCompat.getDrawable(OnBoardingActivity.this, R.drawable.selected_item_dot));

                int newPage = position + 1;

                // Animating get started button to appear when the last slide is reached and to disappear when leaving it
                if (newPage == dotCount && currentPosition == dotCount - 1) {
                    showGetStartedButton();
                } else if (newPage == dotCount - 1 && currentPosition == dotCount) {
                    hideGetStartedButton();
                }

                currentPosition = newPage;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Click Listener
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the button and the skip label only show a long toast; no navigation happens
                // from this screen.
                Toast.makeText(OnBoardingActivity.this, "Redirect to wherever you want", Toast.LENGTH_LONG).show();
            }
        });

        // Click Listener
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(OnBoardingActivity.this, "Redirect to wherever you want", Toast.LENGTH_LONG).show();
            }
        });

        // Calculating total slides
        dotCount = pagerAdapter.getCount();

        // Initializing Array of Image View(s) for dots
        dotViews = new ImageView[dotCount];

        for (int i = 0; i < dotCount; i++) {
            dotViews[i] = new ImageView(this);
            dotViews[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.non_selected_item_dot)); // non selected dot image
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are in pixels, so the gap between dots is not scaled by screen density.
            params.setMargins(6,0,6,0); // setting left top right bottom margins for each dot image

            dotsLayout.addView(dotViews[i], params);
        }

        // Marking first dot as selected dot
        dotViews[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_item_dot));
    }

    /**
     * Populate the slides collection
     */
    public void populateSlides() {

        int[] headers = {R.string.ob_header1, R.string.ob_header2, R.string.ob_header3};
        int[] descriptions = {R.string.ob_desc1, R.string.ob_desc2, R.string.ob_desc3};
        int[] images = {R.drawable.onboard_page1, R.drawable.onboard_page2, R.drawable.onboard_page3};

        // The loop runs over images, so headers and descriptions must be at least as long and in
        // the same order.
        for (int i = 0; i < images.length; i++) {
            Slide slide = new Slide();
            slide.imageRes = images[i];
            slide.title = getResources().getString(headers[i]);
            slide.description = getResources().getString(descriptions[i]);

            slides.add(slide);
        }
    }

    /**
     * Helper methods for animating get started button
     */
    public void hideGetStartedButton() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_anim);
        getStartedButton.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // empty
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getStartedButton.clearAnimation();
                // The button is removed from layout only after the slide-down finishes, so it
                // stays visible while moving.
                getStartedButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // empty
            }
        });
    }

    public void showGetStartedButton() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_anim);
        getStartedButton.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set at animation start so the button is seen during the slide-up,
                // and it stays VISIBLE after the animation ends.
                getStartedButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getStartedButton.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // empty
            }
        });
    }
}
