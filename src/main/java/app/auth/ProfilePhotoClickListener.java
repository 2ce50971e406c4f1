/*
 * Opens the profile photo full screen in ShowImageActivity when ProfileViewModel has an imageUrl,
 * passing the photo as the "url" extra. Without an imageUrl it hands profileImageStroke to
 * imageCallback.onImageClick instead.
 */
package app.auth;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import pk.valletia.gov.motorwayhumsafar.activity.ShowImageActivity;

public class ProfilePhotoClickListener implements View.OnClickListener {

    public final ProfileViewModel holder;

    public ProfilePhotoClickListener(ProfileViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A null imageUrl routes to the callback even when the view tag holds a local path,
        // because the tag is read only inside this branch.
        if (this.holder.imageUrl != null) {
            Intent profilePhotoIntent = new Intent(this.holder.context, ShowImageActivity.class);
            String photo = null;

            // A newly picked local file, held in the view tag, takes precedence over imageUrl.
            // Its path is passed as a decoded file URI.
            if (this.holder.form.profileImageStroke.getTag() != null) {
                photo = this.holder.form.profileImageStroke.getTag().toString();
                Uri gettedUri = Uri.fromFile(new File(photo));
                photo = Uri.decode(gettedUri.toString());
            } else {
                photo = this.holder.imageUrl;
            }

            profilePhotoIntent.putExtra("url", photo);
            this.holder.context.startActivity(profilePhotoIntent);
        } else {
            this.holder.imageCallback.onImageClick(this.holder.form.profileImageStroke);
        }
    }
}
