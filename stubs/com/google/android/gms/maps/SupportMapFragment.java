package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Maps SDK's fragment (the real one needs the Google Play services app, which no
 * machine here has; see README). Its view holds the zoom controls (id 1) and, beside them in one
 * RelativeLayout, the my-location button (id 2, showing the app's ic_current_location), as the
 * real map view does; getMapAsync hands over one GoogleMap on the main thread.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RelativeLayout controls = new RelativeLayout(inflater.getContext());
        View zoom = new View(inflater.getContext());
        zoom.setId(1);
        // This button always shows, while the Maps SDK shows it only with my-location enabled.
        ImageView myLocation = new ImageView(inflater.getContext());
        myLocation.setId(2);
        myLocation.setImageResource(pk.valletia.gov.motorwayhumsafar.R.drawable.ic_current_location);
        myLocation.setOnClickListener(v -> {
            if (map.myLocationButtonClickListener != null) {
                // The result is ignored and the camera never moves, while the Maps SDK centres on
                // the device when it is false.
                map.myLocationButtonClickListener.onMyLocationButtonClick();
            }
        });
        controls.addView(zoom, new RelativeLayout.LayoutParams(48, 96));
        controls.addView(myLocation, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(controls);
        return root;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
