// Stand-in for the flask colour picker's button listener, which no registry here serves: told the
// picked colour when the user confirms.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
