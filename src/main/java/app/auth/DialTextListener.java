/*
 * Passes the view's current text to AppUtils.dialPhone. The presenter is used only for its
 * context.
 */
package app.auth;

import android.view.View;
import android.widget.TextView;

import app.ui.util.AppUtils;

/**
 * Dials whatever text the view shows at click time, not at construction.
 */
public class DialTextListener implements View.OnClickListener {

    public final HelpRequestManager presenter;
    public final TextView textView;

    public DialTextListener(HelpRequestManager presenter, TextView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The text is read on every click, so one listener follows whatever the view shows at that
        // moment.
        AppUtils.dialPhone(presenter.context, textView.getText().toString());
    }
}
