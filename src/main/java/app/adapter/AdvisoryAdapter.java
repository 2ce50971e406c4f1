/*
 * Feeds a list view one advisory row per item. When no recycled view is offered, getView inflates
 * row_advisory, wraps it in an AdvisoryViewHolder and stores that holder in the view's tag. On
 * reuse it takes the holder back from the tag, then binds the item at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.ui.holder.AdvisoryViewHolder;
import pk.valletia.gov.motorwayhumsafar.R;

public class AdvisoryAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Object> items;
    public LayoutInflater inflater;
    /**
     * Shared by all getView calls and replaced on each one, so it refers only to the holder of the
     * row bound most recently.
     */
    public AdvisoryViewHolder holder = null;

    public AdvisoryAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;
        // With a null context the inflater stays null, so only recycled views can be bound.
        if (this.context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are never asked for a position.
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
            view = inflater.inflate(R.layout.row_advisory, null);
            holder = new AdvisoryViewHolder(context, view);
            view.setTag(holder);
        } else {
            holder = (AdvisoryViewHolder) view.getTag();
        }
        holder.bind(items.get(position));
        return view;
    }
}
