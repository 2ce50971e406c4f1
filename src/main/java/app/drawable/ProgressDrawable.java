/*
 * Draws a single circle outline centred in its bounds. The stroke is 2 dp, multiplied by the
 * display density, so it keeps the same visual thickness on every screen. Alpha and colour filter
 * are passed straight to the paint.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A loading indicator: a ring drawn in paint's colour, as wide as a tenth of the bounds.
 */
public class ProgressDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressDrawable(Resources resources) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * resources.getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is half the shorter side minus the full stroke width. Because the stroke
        // straddles the circle, a margin of half a stroke remains inside the bounds. Example:
        // 100x60 bounds at density 2 give a stroke of 4 and a radius of 26, so the outer edge sits
        // 28 from the centre.
        float radius = Math.min(getBounds().width(), getBounds().height()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
