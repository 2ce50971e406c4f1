/*
 * Menu of five rows, each opening a fixed web page in whichever app handles ACTION_VIEW. onCreate
 * builds the binding first and then makes this activity the click listener of every row. onClick
 * maps the clicked row's id to one of the url fields.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.AboutBinding;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class NHMPActivity extends MotorwayHumsafarActivity implements View.OnClickListener {
    public AboutBinding binding;
    /**
     * Each of these fields decides only which page its own row opens.
     */
    public String aboutUrl = "http://nhmp.gov.pk/?page_id=21";
    public String penaltyTableUrl = "http://nhmp.gov.pk/?page_id=413";
    public String tipsUrl = "http://nhmp.gov.pk/?page_id=4560";
    public String licensingUrl = "http://nhmp.gov.pk/?page_id=4851";
    public String complaintUrl = "http://nhmp.gov.pk/?page_id=918";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initialize(savedInstanceState, this);
        bindViews();

        binding.aboutLayout.setOnClickListener(this);
        binding.complaintLayout.setOnClickListener(this);
        binding.licensingLayout.setOnClickListener(this);
        binding.penaltyTableLayout.setOnClickListener(this);
        binding.tipsLayout.setOnClickListener(this);
    }

    public final void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onClick(View v) {
        // url stays null for any id not listed in the switch, so such a view opens nothing.
        String url=null;
        switch (v.getId()) {
            case R.id.ll_about:
                url=aboutUrl;
                break;
            case R.id.ll_complaint:
                url=complaintUrl;
                break;
            case R.id.ll_licensing:
                url=licensingUrl;
                break;
            case R.id.ll_penalty_table:
                url=penaltyTableUrl;
                break;
            case R.id.ll_tips:
                url=tipsUrl;
                break;
        }
        if(url!=null)
            openUrl(url);
    }

    /**
     * Must run before onCreate registers the listeners, because those read the rows from binding.
     */
    public void bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nhmp);

    }

}
