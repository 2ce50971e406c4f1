/*
 * Runs as a started, unbound service. On each start it resets its response counter, prepares
 * request parameters through AppUtils and calls fetchData, then stops itself as soon as the first
 * success or failure callback arrives.
 */
package pk.valletia.gov.motorwayhumsafar.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.api.ApiResponseListener;
import app.ui.util.AppUtils;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class GetServerDataService extends Service implements ApiResponseListener {

    public String logTag = "Server data Service";
    public Context context = this;
    public int responseCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        Log.e(logTag, "Service started!");
    }

    @Override
    public void onDestroy() {
        Log.e(logTag, "Data fetched successfully");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        responseCount = 0;
        AppUtils.getRequestParams(context, false);
        fetchData();
        // START_STICKY asks the system to recreate the service if it is killed after starting.
        return Service.START_STICKY;
    }

    public void fetchData(){
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, the service stops and immediately starts a new instance
        // of itself.
        stopSelf();
        Intent serviceIntent = new Intent(this, GetServerDataService.class);
        startService(serviceIntent);
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        responseCount++;
        // Only the first response stops the service. Later ones just raise the count until the
        // next start resets it.
        if (responseCount == 1) {
            stopSelf();
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        responseCount++;
        if (responseCount == 1) {
            stopSelf();
        }
    }
}
