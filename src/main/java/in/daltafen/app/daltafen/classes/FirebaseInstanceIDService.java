package in.daltafen.app.daltafen.classes;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.FirebaseMessagingService;

@SuppressLint("Registered")
public class FirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String mToken) {
        super.onNewToken(mToken);
        Db db = new Db(getApplicationContext());
        db.setDataBoolean("syncNotificationToken",true);
        db.setData("PushNotificationToken",mToken);
    }
}
