/*
 * Contact screen that sends taps on its phone entries to the dialer and also offers email, website
 * and back actions. Each dial entry registers both its text view and its enclosing row with this
 * one listener, and both ids share a case, so tapping either one dials the same number. The email
 * row opens a chooser for a prefilled mailto intent and the website row opens a browser view
 * intent. A failure to start either one is logged with the base class name rather than shown to
 * the user.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.MainMenuBinding;
import app.ui.util.AppUtils;
import app.ui.util.AppLogger;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class ContactUsActivity extends MotorwayHumsafarActivity implements View.OnClickListener {

  public MainMenuBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.initialize(savedInstanceState, this);
    initBinding();
  }

  public void initBinding() {
    binding = (MainMenuBinding) DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
    // Every view registered here needs a matching case in onClick; a view registered without one
    // does nothing when tapped.
    binding.ivBack.setOnClickListener(this);
    
    binding.llWebsite.setOnClickListener(this);
    binding.llEmail.setOnClickListener(this);
    binding.tvCallNhmp.setOnClickListener(this);
    binding.tvCall130.setOnClickListener(this);
    binding.tvCall15.setOnClickListener(this);
    binding.tvCall16.setOnClickListener(this);
    binding.tvCall1122.setOnClickListener(this);
    binding.tvCall115.setOnClickListener(this);
    binding.tvCallIg.setOnClickListener(this);
    binding.tvCallAig.setOnClickListener(this);
    binding.llCallNhmp.setOnClickListener(this);
    binding.llCall130.setOnClickListener(this);
    binding.llCall15.setOnClickListener(this);
    binding.llCall16.setOnClickListener(this);
    binding.llCall1122.setOnClickListener(this);
    binding.llCall115.setOnClickListener(this);


    // The IG, AIG and headquarters entries use relative-layout rows, which onClick matches through
    // rl_ ids instead of ll_ ids.
    binding.rlCallIg.setOnClickListener(this);
    binding.rlCallAig.setOnClickListener(this);
    binding.rlCallHeadquater1.setOnClickListener(this);
    binding.tvCallHeadquater1.setOnClickListener(this);
    binding.rlCallHeadquater2.setOnClickListener(this);
    binding.tvCallHeadquater2.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Each case dials the text currently shown, so numbers live in the layout.
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_call_1122:
      case R.id.ll_call_1122:
        AppUtils.dialPhone(this, binding.tvCall1122.getText().toString());
        break;
      case R.id.tv_call_16:
      case R.id.ll_call_16:
        AppUtils.dialPhone(this, binding.tvCall16.getText().toString());
        break;
      case R.id.tv_call_115:
      case R.id.ll_call_115:
        AppUtils.dialPhone(this, binding.tvCall115.getText().toString());
        break;
      case R.id.tv_call_aig:
      case R.id.rl_call_aig:
        AppUtils.dialPhone(this, binding.tvCallAig.getText().toString());
        break;
      case R.id.tv_call_headquater_1:
      case R.id.rl_call_headquater_1:
        AppUtils.dialPhone(this, binding.tvCallHeadquater1.getText().toString());
        break;
      case R.id.tv_call_headquater_2:
      case R.id.rl_call_headquater_2:
        AppUtils.dialPhone(this, binding.tvCallHeadquater2.getText().toString());
        break;
      case R.id.tv_call_ig:
      case R.id.rl_call_ig:
        AppUtils.dialPhone(this, binding.tvCallIg.getText().toString());
        break;
      case R.id.tv_call_15:
      case R.id.ll_call_15:
        AppUtils.dialPhone(this, binding.tvCall15.getText().toString());
        break;
      case R.id.tv_call_130:
      case R.id.ll_call_130:
        AppUtils.dialPhone(this, binding.tvCall130.getText().toString());
        break;
      case R.id.tv_call_nhmp:
      case R.id.ll_call_nhmp:
        AppUtils.dialPhone(this, binding.tvCallNhmp.getText().toString());
        break;
      // Email and website have single row ids with no text view twin.
      case R.id.ll_email:
        sendFeedbackEmail();
        break;
      case R.id.ll_website:
        openWebsite();
        break;
    }
  }
  
  
  public void sendFeedbackEmail(){
    try {
      // Uri.Builder without a scheme yields only the query part, so the string becomes
      // mailto:address?subject=...&body= with encoded values, and the empty body parameter is
      // still present.
      Uri feedbackEmailUri = Uri.parse("mailto:support@helpdesk.example" + new Uri.Builder()
              .appendQueryParameter("subject", "Motorway Humsafar - Feedback - 1.1.1")
              .appendQueryParameter("body", "")
              .build());
      
      Intent emailIntent = new Intent(Intent.ACTION_SENDTO, feedbackEmailUri);
      // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto.
      Intent chooser = Intent.createChooser(emailIntent, "Send Feedback");
      startActivity(chooser);
    } catch (Exception e) {
      AppLogger.logException(className, e);
    }
  }
  
  public void openWebsite(){
    try {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW);
      browserIntent.setData(Uri.parse("http://www.portal.example/"));
      startActivity(browserIntent);
    } catch (Exception e) {
      AppLogger.logException(className, e);
    }
  }
}
