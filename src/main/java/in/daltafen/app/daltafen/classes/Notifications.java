package in.daltafen.app.daltafen.classes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.R;

public class Notifications {
    Context mContext;
    NotificationCompat.Builder mBuilder;

    /**
     * The builder is reused, so each notification overwrites title, text and intent on the same
     * instance.
     */
    public Notifications(Context context){
        mContext = context;
        mBuilder = new NotificationCompat.Builder(mContext, mContext.getString(R.string.default_notification_channel_id));
    }
    public void showNotification(int id){
        mBuilder.setSmallIcon(R.drawable.fb_logo);
        mBuilder.setContentTitle("Notification Alert, Click Me!");
        mBuilder.setContentText("Hi, This is Android Notification Detail!");

        // Creates an Intent for the Activity
        Intent notifyIntent = new Intent(mContext, HomeActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // Adds the back stack
        stackBuilder.addParentStack(HomeActivity.class);
        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(notifyIntent);
        // Gets a PendingIntent containing the entire back stack
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager =
                (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later show a notification only on a channel, the same one Utils posts on.
        String channelId = mContext.getString(R.string.default_notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    mContext.getString(R.string.default_notification_channel_title), NotificationManager.IMPORTANCE_HIGH));
        }

        // Reusing an id replaces the existing notification.
        notificationManager.notify(id, mBuilder.build());
    }


}
