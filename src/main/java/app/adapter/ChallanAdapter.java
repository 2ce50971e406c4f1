/*
 * Supplies a RecyclerView with one row_e_challan row per item. Each row is wrapped in a
 * ChallanViewHolder built with the adapter's context, and binding passes the holder both the item
 * and its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.holder.ChallanViewHolder;
import pk.valletia.gov.motorwayhumsafar.R;

public class ChallanAdapter extends RecyclerView.Adapter {

    public List<Object> items;
    /**
     * Given to every holder, instead of the parent's context used for inflating.
     */
    public Context context;

    public ChallanAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_e_challan, parent, false);
        return new ChallanViewHolder(context, view);
    }

    /**
     * The cast holds because onCreateViewHolder only makes ChallanViewHolder instances; the
     * position goes along with the item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChallanViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
