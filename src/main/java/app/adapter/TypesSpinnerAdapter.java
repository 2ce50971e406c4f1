/*
 * Shows Types entries in a Spinner with the same row layout for the closed spinner and its
 * drop-down. getView and getDropDownView both call bindView. For a new row it inflates
 * spinner_drop_down and keeps the title TextView in a TypesViewHolder tag, then sets the title to
 * the name of the item at that position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.complainttype.Types;

public class TypesSpinnerAdapter extends ArrayAdapter<Types> {

    public LayoutInflater inflater;

    /**
     * The ids passed to ArrayAdapter are not the ones bindView inflates from; rows always come
     * from spinner_drop_down.
     */
    public TypesSpinnerAdapter(Activity activity, int layoutResourceId, int viewResourceId, List<Types> data) {
        super(activity, layoutResourceId, viewResourceId, data);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return bindView(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(convertView, position);
    }

    public final View bindView(View convertView, int position) {
        View row = convertView;
        TypesViewHolder holder = null;
        Types item = getItem(position);

        if (row == null) {
            holder = new TypesViewHolder();
            // Fetched again for each new row and stored in the field.
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.spinner_drop_down, null, false);
            holder.title = row.findViewById(R.id.title);
            row.setTag(holder);
        } else {
            holder = (TypesViewHolder) row.getTag();
        }

        // Either branch shows the type's name unchanged; getName must not be null because
        // equalsIgnoreCase is called on it.
        if (item.getName().equalsIgnoreCase("All Roads"))
            holder.title.setText(item.getName());
        else
            holder.title.setText(item.getName());

        return row;
    }

    /**
     * Holds the title view in the row's tag so a reused row needs no lookup.
     */
    public class TypesViewHolder {
        public TextView title;
    }

}
