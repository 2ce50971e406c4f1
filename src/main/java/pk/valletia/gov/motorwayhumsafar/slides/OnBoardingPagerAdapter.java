/*
 * Builds each onboarding page when the ViewPager asks for it. The inflated view itself is returned
 * as the page key, which is why isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package pk.valletia.gov.motorwayhumsafar.slides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import pk.valletia.gov.motorwayhumsafar.R;

/**
 * Shows each slide as a page of row_on_boarding.
 */
public class OnBoardingPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Slide> slides;

    public OnBoardingPagerAdapter(Context context, ArrayList<Slide> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so the container's layout params apply, and the page is added
        // explicitly just below.
        View page = LayoutInflater.from(context).inflate(R.layout.row_on_boarding, container, false);
        Slide slide = slides.get(position);
        ((ImageView) page.findViewById(R.id.iv_onboard)).setImageResource(slide.imageRes);
        ((TextView) page.findViewById(R.id.tv_header)).setText(slide.title);
        ((TextView) page.findViewById(R.id.tv_desc)).setText(slide.description);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }
}
