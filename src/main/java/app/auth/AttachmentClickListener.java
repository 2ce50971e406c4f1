/*
 * Forwards the click to ComplaintActivity.requestFilePermission. form.context must be a
 * ComplaintActivity, or the cast throws ClassCastException on the first click.
 */
package app.auth;

import android.view.View;

import pk.valletia.gov.motorwayhumsafar.activity.ComplaintActivity;

/**
 * Opens the picture picker of the complaint screen through its permission check.
 */
public class AttachmentClickListener implements View.OnClickListener {
    public final ComplaintForm form;

    public AttachmentClickListener(ComplaintForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        ((ComplaintActivity) form.context).requestFilePermission();
    }
}
