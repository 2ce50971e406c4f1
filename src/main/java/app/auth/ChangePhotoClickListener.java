/*
 * Hands the click to the view model's imageCallback with the form's profileImageStroke view. Both
 * imageCallback and form must be set before the first click.
 */
package app.auth;

import android.view.View;

/**
 * Always opens the image picker, even when a profile photo is already set.
 */
public class ChangePhotoClickListener implements View.OnClickListener {

    public final ProfileViewModel holder;

    public ChangePhotoClickListener(ProfileViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.imageCallback.onImageClick(this.holder.form.profileImageStroke);
    }
}
