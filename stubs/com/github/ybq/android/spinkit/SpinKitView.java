package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for SpinKit's animated loading view (not served; see README): a plain spinner.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        // Attributes reach ProgressBar only, while SpinKit reads its style and colour from them.
        super(context, attrs);
    }
}
