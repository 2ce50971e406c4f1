/*
 * An image view that clips its drawing to the largest centred circle and strokes a border ring
 * over it. The clip path is reused on every draw, and colour and width changes trigger a redraw.
 */
package pk.valletia.gov.motorwayhumsafar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to a circle, with a border of the given colour and width around it.
 */
public class ImageViewRoundedStroke extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public ImageViewRoundedStroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the shorter side, so a 100 by 60 view gets radius 30.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The path is kept as a field and rebuilt each draw, so a size change is picked up without
        // extra state.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Save and restore limit the circular clip to the image, so the border drawn afterwards is
        // not clipped by it.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its circle, so shrinking the radius by half the width keeps the
        // ring inside the image circle. With radius 30 and width 4 the ring spans 26 to 30.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderPaint.getStrokeWidth() / 2f, borderPaint);
    }
}
