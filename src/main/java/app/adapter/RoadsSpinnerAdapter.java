/*
 * Shows RoadsModel choices in a Spinner with one row layout for both the closed spinner and its
 * drop-down list. getView and getDropDownView both go through bindRow. For a new row it inflates
 * spinner_drop_down and caches the title TextView in a RoadViewHolder tag, and it always sets the
 * title from the item at that position.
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
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.RoadsModel;

public class RoadsSpinnerAdapter extends ArrayAdapter<RoadsModel> {

    public LayoutInflater inflater;

    /**
     * The layout and view ids go to ArrayAdapter, but bindRow builds rows from spinner_drop_down
     * rather than from these ids.
     */
    public RoadsSpinnerAdapter(Activity activity, int layoutResourceId, int viewResourceId, List<RoadsModel> data) {
        super(activity, layoutResourceId, viewResourceId, data);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return bindRow(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(convertView, position);
    }

    public final View bindRow(View convertView, int position) {
        View row = convertView;
        RoadViewHolder holder = null;
        RoadsModel item = getItem(position);

        if (row == null) {
            holder = new RoadViewHolder();
            // The inflater is fetched again for each new row and kept in the field.
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.spinner_drop_down, null, false);
            holder.title = row.findViewById(R.id.title);
            row.setTag(holder);
        } else {
            holder = (RoadViewHolder) row.getTag();
        }

        // getName must not be null. Example: name X with from A and to B shows "X - A to B". If
        // either end is null or empty it shows "X - " plus the road label. A name equal to All
        // Roads in any case shows only the name.
        if (item.getName().equalsIgnoreCase("All Roads"))
            holder.title.setText(item.getName());
        else if (item.getFromPoint() != null && !item.getFromPoint().equalsIgnoreCase("") && item.getToPoint() != null && !item.getToPoint().equalsIgnoreCase("")) {
            holder.title.setText(item.getName() + " - " + item.getFromPoint() + " to " + item.getToPoint());
        } else {
            holder.title.setText(item.getName() + " - " + item.getRoadLabel());
        }

        return row;
    }

    /**
     * Caches the row's title view in the row's tag so reuse skips findViewById.
     */
    public class RoadViewHolder {
        public TextView title;
    }

}
