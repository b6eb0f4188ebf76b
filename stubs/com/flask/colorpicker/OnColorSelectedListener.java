// Stand-in for the flask colour picker's listener, which no registry here serves: told each
// colour the user picks in the dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
