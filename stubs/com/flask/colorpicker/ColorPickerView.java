// Stand-in for the flask colour picker's wheel view, which no registry here serves: only its wheel
// types are named by the app; the dialog of ColorPickerDialogBuilder shows swatches instead.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER
    }
}
