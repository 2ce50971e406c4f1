/*
 * Supplies a RecyclerView with one row_attachment row per item. onCreateViewHolder wraps each new
 * row in an AttachmentViewHolder built with the adapter's own context, and onBindViewHolder hands
 * that holder the item at its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.holder.AttachmentViewHolder;
import pk.valletia.gov.motorwayhumsafar.R;

public class AttachmentAdapter extends RecyclerView.Adapter {

    public List<Object> items;
    public Context context;
    /**
     * Replaced by each onCreateViewHolder call, so it holds only the row inflated last.
     */
    public View view;

    public AttachmentAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attachment, parent, false);
        return new AttachmentViewHolder(context, view);
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only creates AttachmentViewHolder
     * instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AttachmentViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
