/*
 * Receives Firebase push messages and passes their body on inside the app. For a message with a
 * data payload, the body entry is logged and sent as a local broadcast. The broadcast uses action
 * action_notification_receiver and extra request_body, which DashboardFragment registers for. A
 * message without data is ignored, and a new token is only passed to the superclass.
 */
package pk.valletia.gov.motorwayhumsafar.firebase;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is read, so a message carrying only a notification part does
        // nothing here.
        if (remoteMessage.getData().size() > 0) {
            // If the data has no body key, this is null and a null extra is still broadcast.
            String requestBody = remoteMessage.getData().get("body");
            Log.i("Motorway Humsafar Push", " message => " + requestBody);

            Intent intent = new Intent("action_notification_receiver");
            intent.putExtra("request_body",requestBody);
            // The application instance serves as the context, so no activity needs to be running.
            LocalBroadcastManager.getInstance(MotorwayHumsafarApplication.instance).sendBroadcast(intent);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
