/*
 * Feeds a list view one help-category row per item. A new row is inflated from row_help_category
 * and gets a HelpCategoryViewHolder stored in its tag. A recycled row has its holder read back
 * from the tag, and either way the holder binds the item at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.ui.holder.HelpCategoryViewHolder;
import pk.valletia.gov.motorwayhumsafar.R;

public class HelpCategoryAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Object> items;
    public LayoutInflater inflater;
    /**
     * Shared by all getView calls and replaced on each one, so it points only to the holder of the
     * row bound last.
     */
    public HelpCategoryViewHolder holder = null;

    public HelpCategoryAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;
        // A null context leaves inflater null, so only views passed in for reuse can be bound.
        if (this.context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // No parent is passed, so the row's own root layout params are not applied against the
            // list.
            view = inflater.inflate(R.layout.row_help_category, null);
            holder = new HelpCategoryViewHolder(context, view);
            view.setTag(holder);
        } else {
            holder = (HelpCategoryViewHolder) view.getTag();
        }
        holder.bind(items.get(position));
        return view;
    }
}
