// Stand-in for FancyToast, which no registry here serves: a plain Toast with the text, whatever
// the type.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        // androidIcon is ignored; in the real toast, true shows an icon.
        return Toast.makeText(context, message, duration);
    }
}
