package pk.valletia.gov.motorwayhumsafar.activity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import b.u.y;

import c.e.a.b.g.i.f_2;
import c.e.a.b.i.d_2;
import c.e.a.b.i.i.c_2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistory;

public class HelpHistoryDetailActivity extends FragmentActivity
      implements d_2, View.OnClickListener {
  public c.e.a.b.i.b_2 map;
  public ImageView backButton;
  public LinearLayout remarksLayout;
  public TextView remarksText;

  public HelpHistory helpHistory = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_history_detail);

    if (getIntent() != null) helpHistory = (HelpHistory) getIntent().getSerializableExtra("help");

    remarksLayout = findViewById(R.id.ll_remarks);
    remarksText = findViewById(R.id.tv_remarks);

    backButton = findViewById(R.id.iv_back);
    backButton.setOnClickListener(this);

    SupportMapFragment supportMapFragment =
          (SupportMapFragment) l().b(R.id.map);
    supportMapFragment.a((d_2) this);

    if (helpHistory == null
          || helpHistory.getRemarks() == null
          || helpHistory.getRemarks().equalsIgnoreCase("")) {
      remarksLayout.setVisibility(View.GONE);
    } else {
      remarksText.setText(helpHistory.getRemarks());
    }
  }

  @Override
  public void a(c.e.a.b.i.b_2 googleMap) {
    this.map = googleMap;
    if (helpHistory != null
          && helpHistory.getLatitude() != null
          && helpHistory.getLongitude() != null) {
      double lat = Double.parseDouble(helpHistory.getLatitude());
      double lng = Double.parseDouble(helpHistory.getLongitude());

      LatLng latLng = new LatLng(lat, lng);

      String title = "Emergency";

      if (helpHistory.getCategoryName() != null) title = helpHistory.getCategoryName();

      c_2 markerOptions = new c_2();
      markerOptions.b_4 = latLng;
      // marker icon created from a drawable through the maps bitmap descriptor factory
      c.e.a.b.i.i.a_2 icon;
      try {
        c.e.a.b.g.i.d_2 descriptorFactory = y.j_2;
        y.a((Object) descriptorFactory, (Object) "IBitmapDescriptorFactory is not initialized");
        c.e.a.b.g.i.a_2 factoryProxy = (f_2) descriptorFactory;
        Parcel request = factoryProxy.a();
        request.writeInt(R.drawable.ic_current_location);
        Parcel reply = factoryProxy.a(1, request);
        c.e.a.b.e.b_2 wrapper = c.e.a.b.e.b_2.a_2.a(reply.readStrongBinder());
        reply.recycle();
        icon = new c.e.a.b.i.i.a_2(wrapper);
      } catch (RemoteException e) {
        throw new c.e.a.b.i.i.d_2(e);
      }
      markerOptions.e = icon;
      markerOptions.c_4 = title;
      map.a(markerOptions);

      map.a(y.a(latLng, 17f));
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
