/*
 * A TextView that replaces its typeface with one from FontCache, picking style 2 or 1 by the
 * typeface it was given when created.
 */
package pk.valletia.gov.motorwayhumsafar.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.fonts.FontCache;

/**
 * A TextView in the app's font: the bold face for bold text, else the regular one.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // After super has applied the XML attributes, getTypeface reflects any bold text style;
        // with no typeface at all the regular face is used.
        Typeface current = getTypeface();
        setTypeface(FontCache.getTypeface(current != null && current.isBold() ? 2 : 1, context));
    }
}
