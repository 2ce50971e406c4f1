/*
 * Shows one challan record as a numbered row whose detail section expands and collapses when the
 * top part is tapped. The base constructor finds the views and then registers the top layout's
 * click listener. bind fills the texts for a given position. onClick animates the detail layout
 * between zero and its measured height and swaps the arrow icon to match.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.util.AppUtils;
import app.ui.util.CollapseAnimation;
import app.ui.util.ExpandAnimation;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.echallan.ChallanData;

public class ChallanViewHolder extends BaseViewHolder {

    public TextView nameView, challanNoView, cnicView, placeView, penaltyView, offencesView, challanTimeView;
    public LinearLayout detailLayout;
    public RelativeLayout topLayout;
    public ImageView arrowView;
    public ChallanData challan;

    public ChallanViewHolder(Context mContext, View convertView) {
        super(mContext, convertView);
    }

    /**
     * Returns the text unchanged unless it is null or empty, in which case the fixed "Not
     * Available" label is returned instead.
     */
    public final String textOrNotAvailable(String text) {
        return (text != null && text.length() > 0) ? text : "Not Available";
    }

    @Override
    public void initViews(View convertView) {
        detailLayout = convertView.findViewById(R.id.ll_detail);
        topLayout = convertView.findViewById(R.id.rl_top);
        nameView = convertView.findViewById(R.id.tv_name);
        challanNoView = convertView.findViewById(R.id.tv_challan_no);
        cnicView = convertView.findViewById(R.id.tv_cnic);
        placeView = convertView.findViewById(R.id.tv_place_of_issue);
        penaltyView = convertView.findViewById(R.id.tv_penalty);
        offencesView = convertView.findViewById(R.id.tv_offences);
        challanTimeView = convertView.findViewById(R.id.tv_challan_time);
        arrowView = convertView.findViewById(R.id.iv_arrow);
    }

    public void bind(Object model, int position) {
        if (model instanceof ChallanData) {
            challan = (ChallanData) model;

            // The challan time is reformatted from "yyyy-MM-dd kk:mm:ss" to "MMM d yyyy, hh:mm a"
            // and passed with the parsed millis to getTimeAgo. A parse result of zero or less
            // hides the time view.
            long timeMillis = AppUtils.parseDateToMillis(challan.getChallanTime());
            if (timeMillis > 0) {
                challanTimeView.setVisibility(View.VISIBLE);
                String ago = AppUtils.formatDate("yyyy-MM-dd kk:mm:ss", "MMM d yyyy, hh:mm a", challan.getChallanTime());
                challanTimeView.setText(AppUtils.getTimeAgo(ago, timeMillis));
            } else
                challanTimeView.setVisibility(View.GONE);

            // Rows are numbered from one, so position 0 shows "1." followed by four spaces and the
            // ticket number.
            nameView.setText((position + 1) + ".    " + challan.getTicketNumber());
            challanNoView.setText(textOrNotAvailable(challan.getChallanIdentity()));
            cnicView.setText(textOrNotAvailable(challan.getCnic()));
            placeView.setText(textOrNotAvailable(challan.getPlaceOfIssue()));

            // With a null or empty detail list, the penalty and offence views show "Not
            // Available", like the other fields.
            if (challan.getChallanDetail() != null && challan.getChallanDetail().size() > 0) {
                int totalPrice = 0;
                String offence = "";
                // Sums the penalties and joins the offences one per line. Two details with
                // penalties "500" and "750" and offences A and B show 1250 and "- A" over "- B".
                // Each penalty must be an integer string, because Integer.parseInt throws
                // NumberFormatException otherwise.
                for (int i = 0; i < challan.getChallanDetail().size(); i++) {
                    totalPrice = totalPrice + Integer.parseInt(challan.getChallanDetail().get(i).getPenalty());
                    offence = offence + "- " + challan.getChallanDetail().get(i).getOffence();
                    if (i != challan.getChallanDetail().size() - 1)
                        offence = offence + "\n";
                }
                penaltyView.setText(totalPrice + "");
                offencesView.setText(offence);
            } else {
                penaltyView.setText(textOrNotAvailable(null));
                offencesView.setText(textOrNotAvailable(null));
            }
        }
    }

    @Override
    public void setupListeners() {
        // Only the top layout gets the listener, so taps on the detail part do not toggle it.
        topLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top:
                // A GONE detail layout expands. Any other visibility, VISIBLE or INVISIBLE, takes
                // the collapse branch.
                if (detailLayout.getVisibility() == View.GONE) {
                    // prepare the View for the animation: measured at the width of the row's top
                    // part, which spans the row as the details do, with its height unbounded
                    detailLayout.measure(View.MeasureSpec.makeMeasureSpec(topLayout.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int targetHeight = detailLayout.getMeasuredHeight();

                    // The height is set to zero before the layout becomes visible, so it does not
                    // show at full size before the first animation frame.
                    detailLayout.getLayoutParams().height = 0;
                    detailLayout.setVisibility(View.VISIBLE);

                    // create an animation the stretches the View from height 0 to its
                    // measured height
                    Animation a = new ExpandAnimation(detailLayout, targetHeight);

                    // set the duration for 1dp/ms
                    a.setDuration(
                            (int) (targetHeight * 1 / detailLayout.getContext().getResources().getDisplayMetrics().density));
                    // A target of 300 pixels at density 2.0 gives a duration of 150 ms, so taller
                    // details take longer to open.
                    detailLayout.startAnimation(a);
                    arrowView.setImageResource(R.drawable.collapse);
                } else {
                    // prepare the View for the animation
                    int initialHeight = detailLayout.getMeasuredHeight();
                    // create an animation the stretches the View from its measured height
                    // to height 0
                    Animation a = new CollapseAnimation(detailLayout, initialHeight);

                    // set the duration for 1dp/ms
                    a.setDuration(
                            (int) (initialHeight * 1 / detailLayout.getContext().getResources().getDisplayMetrics().density));
                    // The collapse starts from the height of the last measure pass. The arrow
                    // switches to the expand icon as soon as the animation starts, not when it
                    // ends.
                    detailLayout.startAnimation(a);
                    arrowView.setImageResource(R.drawable.expand);
                }
                break;
        }
    }
}
