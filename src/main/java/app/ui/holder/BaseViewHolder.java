/*
 * Base for RecyclerView row holders. The constructor runs initViews and then setupListeners, and
 * both throw unless overridden, so each subclass must supply both, and its listeners can rely on
 * the views that initViews found.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseViewHolder(Context mContext, View convertView) {
        super(convertView);
        initViews(convertView);
        setupListeners();
    }

    public void initViews(View convertView) {
        throw new RuntimeException("need to override initViews to initialize ui references");
    }

    public void setupListeners() {
        throw new RuntimeException("need to override setupListeners");
    }

    @Override
    public void onClick(View v) {

    }
}
