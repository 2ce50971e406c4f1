/*
 * Fills one advisory row with the message, a "Reported" or "Cleared" time line, and a title and
 * logo taken from a locally stored category. The holder is a plain object rather than a
 * RecyclerView holder. The constructor finds the four views once, and bind can then be called
 * again for each new item, overwriting the views it touches.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.helper.ImageLoader;
import app.ui.util.AppUtils;

import java.util.List;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryCategoryModel;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryModel;

public class AdvisoryViewHolder {

    public ImageView logoView;
    public TextView titleView, descriptionView, agoView;
    public AdvisoryModel advisory;

    public AdvisoryViewHolder(Context mContext, View convertView) {
        super();
        initViews(convertView);
    }

    /**
     * Items that are not an AdvisoryModel are ignored and leave the views as they were. The status
     * test ignores case, so "ACTIVE" counts as active, and any other status takes the cleared
     * branch.
     */
    public void bind(Object item) {
        if (item instanceof AdvisoryModel) {
            advisory = (AdvisoryModel) item;
            descriptionView.setText(advisory.getMessage());

            // show reported time for active advisories, else cleared time
            String datetime = (advisory.getStatus().equalsIgnoreCase("active")) ?
                    "Reported : " : "Cleared : ";
            long timeMillis = (advisory.getStatus().equalsIgnoreCase("active")) ?
                    AppUtils.parseDateToMillis(advisory.getCreatedDatetime()) : AppUtils.parseDateToMillis(
                    advisory.getClearedDatetime());

            String time = (advisory.getStatus().equalsIgnoreCase("active")) ?
                    advisory.getCreatedDatetime() : advisory.getClearedDatetime();

            // A zero or negative parse result hides the time line. Only the text before the first
            // space of the chosen datetime is passed to getTimeAgo, together with the parsed
            // millis.
            if (timeMillis > 0) {
                agoView.setVisibility(View.VISIBLE);
                agoView.setText(new StringBuilder().append(datetime).append(AppUtils.getTimeAgo(time.split(" ")[0],
                        timeMillis)).toString());
            } else
                agoView.setVisibility(View.GONE);

            // Queries stored category rows whose category_id equals the advisory's category. The
            // first match names the title, so category "Fog" on road "M-2" gives "Fog at M-2";
            // with no match the title is the road alone.
            List<AdvisoryCategoryModel> categories = com.orm.SugarRecord.find(AdvisoryCategoryModel.class, "category_id=?", advisory.getCategory());
            if (categories != null && categories.size() > 0) {
                titleView.setText(categories.get(0).getCategoryName() + " at " + advisory.getRoad());
                ImageLoader.load(logoView, categories.get(0).getCategoryImage());
            } else
                titleView.setText(advisory.getRoad());
        }
    }

    public void initViews(View convertView) {
        titleView = convertView.findViewById(R.id.tv_title);
        agoView = convertView.findViewById(R.id.tv_ago);
        descriptionView = convertView.findViewById(R.id.tv_description);
        logoView = convertView.findViewById(R.id.iv_logo);
    }
}
