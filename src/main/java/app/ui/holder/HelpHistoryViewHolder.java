/*
 * Shows one past help request: road and direction, number plate, request time, title, a coloured
 * status and a rating. The base constructor runs initViews and setupListeners before this
 * constructor stores the Context. The context is therefore only read later, in bind, to look up
 * status colours.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ui.util.AppUtils;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistory;

public class HelpHistoryViewHolder extends BaseViewHolder {

    public TextView nameView, numberView, statusView, agoView, descriptionView;
    public RatingBar ratingBar;
    public HelpHistory history;
    public Context context;

    public HelpHistoryViewHolder(Context mContext, View convertView) {
        super(mContext, convertView);
        context = mContext;
    }

    @Override
    public void initViews(View convertView) {
        nameView = convertView.findViewById(R.id.tv_name);
        numberView = convertView.findViewById(R.id.tv_number);
        statusView = convertView.findViewById(R.id.tv_status);
        agoView = convertView.findViewById(R.id.tv_ago);
        descriptionView = convertView.findViewById(R.id.tv_description);
        ImageView logoView = convertView.findViewById(R.id.iv_logo);
        ratingBar = convertView.findViewById(R.id.ratingbar);
    }

    public void bind(Object model) {
        if (model instanceof HelpHistory) {
            history = (HelpHistory) model;

            // The direction is appended only when it is non-null and non-empty, so road "M-2" with
            // direction "North" gives "M-2 | Towards North".
            String address = history.getRoadName();
            if (history.getDirection() != null && !history.getDirection().equalsIgnoreCase(""))
                address = address + " | Towards " + history.getDirection();

            descriptionView.setText(address);
            numberView.setText(history.getNumberPlate());

            // As in the challan row, the request time is reformatted and passed with the millis to
            // getTimeAgo, but here without a year. A parse result of zero or less hides the time
            // view.
            long timeMillis = AppUtils.parseDateToMillis(history.getRequestDatetime());
            if (timeMillis > 0) {
                agoView.setVisibility(View.VISIBLE);
                String ago = AppUtils.formatDate("yyyy-MM-dd kk:mm:ss", "MMM d, hh:mm a", history.getRequestDatetime());
                agoView.setText(AppUtils.getTimeAgo(ago, timeMillis));
            } else
                agoView.setVisibility(View.GONE);

            // A missing category name falls back to the fixed emergency title.
            if (history.getCategoryName() != null)
                nameView.setText(new StringBuilder().append("Help for ").append(history.getCategoryName()).toString());
            else
                nameView.setText("Help for Emergency");

            // A null status clears the status text, so a reused row shows none.
            if (history.getRequestStatus() != null) {
                statusView.setText(history.getRequestStatus());
                // Status matching ignores case. "expired" and "cancelled" share the cancelled
                // colour, while "completed" and every other status get the completed colour.
                if (history.getRequestStatus().equalsIgnoreCase("expired"))
                    statusView.setTextColor(context.getResources().getColor(R.color.txt_status_cancelled));
                else if (history.getRequestStatus().equalsIgnoreCase("cancelled"))
                    statusView.setTextColor(context.getResources().getColor(R.color.txt_status_cancelled));
                else if (history.getRequestStatus().equalsIgnoreCase("completed"))
                    statusView.setTextColor(context.getResources().getColor(R.color.txt_status_completed));
                else
                    statusView.setTextColor(context.getResources().getColor(R.color.txt_status_completed));

            } else
                statusView.setText("");
            // A null or empty rating sets zero. Any other value must parse as a float, so "3.5"
            // sets a rating of 3.5.
            ratingBar.setRating((history.getRating() != null && !history.getRating().equalsIgnoreCase("")) ?
                    Float.parseFloat(history.getRating()) : 0f);
        }
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
