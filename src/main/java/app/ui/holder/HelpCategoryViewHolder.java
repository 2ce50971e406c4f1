/*
 * Fills a help category cell with its name and an image loaded from the category's URL. Like the
 * advisory holder, it is a plain object: the constructor finds the two views, and bind can be
 * repeated for each item, ignoring anything that is not a HelpCategory.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.helper.ImageLoader;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.login.HelpCategory;

public class HelpCategoryViewHolder {

    public ImageView imageView;
    public TextView nameView;
    public HelpCategory category;

    public HelpCategoryViewHolder(Context mContext, View convertView) {
        super();
        initViews(convertView);
    }

    public void bind(Object item) {
        if (item instanceof HelpCategory) {
            category = (HelpCategory) item;
            nameView.setText(category.getHelpCategory());
            ImageLoader.load(imageView, category.getHelpCategoryUrl());
        }
    }

    public void initViews(View convertView) {
        imageView = convertView.findViewById(R.id.iv_image);
        nameView = convertView.findViewById(R.id.tv_name);
    }
}
