/*
 * An Animation that grows a view's layout height in step with progress up to the given target,
 * then sets WRAP_CONTENT on the final frame so the view sizes to its own content afterwards.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation
    {
        public final View view;
        public final int targetHeight;
        
        public ExpandAnimation(View view, int targetHeight)
        {
            this.view = view;
            this.targetHeight = targetHeight;
        }
        
        @Override
        public void applyTransformation(float v, Transformation t)
        {
            // e.g. targetHeight 200 at v 0.5 sets a height of 100.
            view.getLayoutParams().height = v == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(targetHeight * v);
            view.requestLayout();
        }
        
        @Override
        public boolean willChangeBounds()
        {
            return true;
        }
    }
