/*
 * Finds which locally stored boundary polygon contains the device's last known location and
 * records it on the ComplaintForm that owns this callback object. ComplaintForm.loadComplaintTypes
 * wraps it in a CallbackTask and executes it. Of the three callbacks, only runInBackground has a
 * body. It writes owner.boundaries and owner.selectedZone, and FeedbackTask later reads
 * selectedZone to add zone, sector and beat ids to a submitted complaint.
 */
package app.auth;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;

import app.callback.TaskCallbacks;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;

import org.json.JSONArray;

import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class BoundaryFinder implements TaskCallbacks {

    public final ComplaintForm owner;

    public BoundaryFinder(ComplaintForm form) {
        this.owner = form;
    }

    @Override
    public void onTaskStart() {
    }

    @Override
    public void runInBackground() {
        // A JSON error on any polygon ends the scan in the catch below, and zones matched before
        // it stay set.
        try {
            // Reads every Boundaries row from the Sugar ORM store and keeps the list on the owner
            // as well as scanning it here.
            owner.boundaries = SugarRecord.listAll(Boundaries.class);
            if (owner.boundaries != null && owner.boundaries.size() > 0) {
                LatLng myLocation = null;
                // Only a MotorwayHumsafarActivity context supplies a location. Any other context
                // leaves myLocation null, so no zone is chosen.
                if(owner.context instanceof MotorwayHumsafarActivity){
                    MotorwayHumsafarActivity activity = (MotorwayHumsafarActivity) owner.context;
                    if(activity!=null)
                        myLocation = activity.getLastLatLng();
                }
                if (myLocation != null) {
                    for (int index = 0; index < owner.boundaries.size(); index++) {
                        Log.d("PolyGon ", "No. " + (index + 1));
                        ArrayList<LatLng> listOfPoints = new ArrayList<>();
                        // The stored polygon is a JSON array whose first element is the ring of
                        // points. For example, [[[73.0,33.6],[73.1,33.6],[73.1,33.7]]] yields
                        // three points.
                        JSONArray actualPoints = new JSONArray(owner.boundaries.get(index).getPolygon()).getJSONArray(0);
                        if (actualPoints != null && actualPoints.length() > 0) {
                            for (int k = 0; k < actualPoints.length(); k++) {
                                // each point is stored as [longitude, latitude], whole or not
                                LatLng point = new LatLng(actualPoints.getJSONArray(k).getDouble(1), actualPoints.getJSONArray(k).getDouble(0));
                                listOfPoints.add(point);
                            }
                        }
                        // The true flag makes PolyUtil treat edges as geodesic. Each match
                        // overwrites selectedZone, so when polygons overlap, the last one in list
                        // order wins.
                        if (PolyUtil.containsLocation(myLocation, listOfPoints,true)) {
                            owner.selectedZone = owner.boundaries.get(index);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFinish() {
    }
}
