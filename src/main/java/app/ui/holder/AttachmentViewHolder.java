/*
 * Shows an attachment file as a row with an icon and a short type label, both chosen from the file
 * name's extension. The base constructor calls initViews first, so both views exist by the time
 * bind runs. Listeners and click handling are left empty.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import pk.valletia.gov.motorwayhumsafar.R;

public class AttachmentViewHolder extends BaseViewHolder {

    public TextView nameView;
    public ImageView iconView;
    public File file;

    /**
     * Models that are not a File are ignored. The extension checks use String.endsWith, which is
     * case-sensitive, so "SCAN.PDF" falls through to the generic branch.
     */
    public void bind(Object model) {
        if (model instanceof File) {
            file = (File) model;
            String fileName = file.getName();

            final ImageView imageView = iconView;
            final TextView textView = nameView;

            // The checks look at the name's extension, and an image is labelled with its own
            // extension. For example, "mydocument.png" gets the image icon and ".png".
            if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
                // Every branch tags both views with the full file name, so code holding either
                // view can get the name back with getTag.
                imageView.setTag(fileName);
                textView.setTag(fileName);
                imageView.setImageResource(R.drawable.ic_word);
                // A ".docx" file is also labelled ".doc".
                textView.setText(".doc");
            } else if (fileName.endsWith(".pdf")) {
                imageView.setTag(fileName);
                textView.setTag(fileName);
                imageView.setImageResource(R.drawable.ic_pdf_file);
                textView.setText(".pdf");
            } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                imageView.setTag(fileName);
                textView.setTag(fileName);
                imageView.setImageResource(R.drawable.ic_image_file);
                textView.setText(fileName.substring(fileName.lastIndexOf('.')));
            } else if (fileName.endsWith(".gif")) {
                imageView.setTag(fileName);
                textView.setTag(fileName);
                imageView.setImageResource(R.drawable.ic_image_file);
                textView.setText(".gif");
            } else {
                // Any other name, including one with no extension, gets the generic file icon and
                // the ".txt" label.
                imageView.setTag(fileName);
                textView.setTag(fileName);
                imageView.setImageResource(R.drawable.ic_file);
                textView.setText(".txt");
            }
        }
    }

    public AttachmentViewHolder(Context mContext, View convertView) {
        super(mContext, convertView);
    }

    @Override
    public void initViews(View convertView) {
        nameView = convertView.findViewById(R.id.tv_attachment);
        iconView = convertView.findViewById(R.id.iv_attachment);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
