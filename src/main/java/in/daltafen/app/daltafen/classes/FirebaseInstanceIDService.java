/*
 * Runs when Firebase issues a new push token: stores it under PushNotificationToken in Db and sets
 * syncNotificationToken to true.
 */
package in.daltafen.app.daltafen.classes;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.FirebaseMessagingService;

@SuppressLint("Registered")
public class FirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Db db = new Db(getApplicationContext());
        db.setDataBoolean("syncNotificationToken",true);
        db.setData("PushNotificationToken",token);
    }
}
