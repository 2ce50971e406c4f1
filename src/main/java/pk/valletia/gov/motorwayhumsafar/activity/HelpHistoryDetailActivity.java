/*
 * Shows one help request on a map together with its remarks. onCreate reads the HelpHistory passed
 * as the "help" extra, wires the back button, requests the map asynchronously and hides the
 * remarks row when there are none. onMapReady, called later, places a marker at the request's
 * coordinates and moves the camera to it. Both steps tolerate a missing extra: the remarks row is
 * hidden and no marker is drawn.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistory;

public class HelpHistoryDetailActivity extends FragmentActivity
      implements OnMapReadyCallback, View.OnClickListener {
  public GoogleMap map;
  public ImageView backButton;
  public LinearLayout remarksLayout;
  public TextView remarksText;

  public HelpHistory helpHistory = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_history_detail);

    // The extra may be absent, which leaves helpHistory null; every later use checks for that.
    if (getIntent() != null) helpHistory = (HelpHistory) getIntent().getSerializableExtra("help");

    remarksLayout = findViewById(R.id.ll_remarks);
    remarksText = findViewById(R.id.tv_remarks);

    backButton = findViewById(R.id.iv_back);
    backButton.setOnClickListener(this);

    SupportMapFragment supportMapFragment =
          (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    supportMapFragment.getMapAsync((OnMapReadyCallback) this);

    // Null or empty remarks hide the whole remarks row rather than showing a blank one.
    if (helpHistory == null
          || helpHistory.getRemarks() == null
          || helpHistory.getRemarks().equalsIgnoreCase("")) {
      remarksLayout.setVisibility(View.GONE);
    } else {
      remarksText.setText(helpHistory.getRemarks());
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.map = googleMap;
    if (helpHistory != null
          && helpHistory.getLatitude() != null
          && helpHistory.getLongitude() != null) {
      // Coordinates arrive as strings and are parsed here. The marker is drawn only when both are
      // present.
      double lat = Double.parseDouble(helpHistory.getLatitude());
      double lng = Double.parseDouble(helpHistory.getLongitude());

      LatLng latLng = new LatLng(lat, lng);

      String title = "Emergency";

      // The marker title falls back to "Emergency" when the request has no category name.
      if (helpHistory.getCategoryName() != null) title = helpHistory.getCategoryName();

      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.position(latLng);
      // marker icon created from a drawable through the maps bitmap descriptor factory
      markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location));
      markerOptions.title(title);
      map.addMarker(markerOptions);

      // The camera jumps straight to the marker at zoom 17, a street-level view, without
      // animation.
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
