/*
 * An Animation that shrinks a view's layout height from a given starting height toward zero as
 * progress runs from 0 to 1, then hides the view with GONE on the final frame instead of setting
 * its height to 0.
 */
package app.ui.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation
    {
        public final View view;
        public final int initialHeight;
        
        public CollapseAnimation(View view, int initialHeight)
        {
            this.view = view;
            this.initialHeight = initialHeight;
        }
        
        @Override
        public void applyTransformation(float v, Transformation t)
        {
            if (v == 1)
            {
                view.setVisibility(View.GONE);
            }
            else
            {
                // e.g. initialHeight 200 at v 0.25 sets a height of 150.
                view.getLayoutParams().height = initialHeight - (int)(initialHeight * v);
                view.requestLayout();
            }
        }
        
        @Override
        public boolean willChangeBounds()
        {
            return true;
        }
    }
