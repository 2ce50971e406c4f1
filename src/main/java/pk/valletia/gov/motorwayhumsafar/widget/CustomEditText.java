/*
 * An EditText that replaces its typeface with FontCache's style 1, which CustomTextView also uses
 * for non-bold text.
 */
package pk.valletia.gov.motorwayhumsafar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.fonts.FontCache;

/**
 * An EditText in the app's regular font.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.getTypeface(1, context));
    }
}
