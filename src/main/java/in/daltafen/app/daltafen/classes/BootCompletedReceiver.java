/*
 * Shows a short toast with a fixed text on any broadcast it receives; the intent and its action
 * are not inspected.
 */
package in.daltafen.app.daltafen.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "qwkdvqksjdbkajsbdkjqwbdkjabqksj", Toast.LENGTH_SHORT).show();


    }
}
