/*
 * Posts a fixed reminder notification each time this receiver gets a broadcast, building a fresh
 * Db and a Utils around it from the incoming context, with every type flag passed as false.
 */
package in.daltafen.app.daltafen.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReminderReceiver extends BroadcastReceiver {
    Utils utils;

    @Override
    public void onReceive(Context context, Intent intent) {
        Db db = new Db(context);
        utils = new Utils(db, context);
        String title = "DaltaFen";
        String content = "It's time to write DaltaFen";
        utils.createNotification(title, content, null, false, false, false, false, "", false, false, "{}", context);
    }
}
