package in.daltafen.app.daltafen.classes;

import android.graphics.Color;

import in.daltafen.app.daltafen.Colors.Colors;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;

/**
 * Holds one dialog button: its message, colours, action and whether pressing it closes the dialog.
 */
public class Brick {
    Object message;
    WarningButtonStyle style;
    int bgColor;
    int textColor;
    Boolean dismissDialog;
    Actionable actionable;


    /**
     * bgColor and textColor are unboxed, so passing null throws. A value of -1 means use the
     * default for the style.
     */
    public Brick(Object message, WarningButtonStyle style, Integer bgColor, Integer textColor, Colors colors, Actionable actionable, Boolean dismissDialog) {
        this.message = message;
        this.style = style;
        this.bgColor = bgColor;
        this.actionable = actionable;
        this.dismissDialog = dismissDialog;
        this.textColor = textColor;

        // Only -1 asks for the default: an opaque colour has the alpha bit set and is negative as
        // an int, so it is kept. Color.WHITE is -1 too and gets the default.
        if(style==WarningButtonStyle.DEFAULT) {
            if (bgColor == -1)
                this.bgColor = Color.WHITE;

            if (textColor == -1)
                this.textColor = Color.GRAY;
        }

        else if(style==WarningButtonStyle.NEGATIVE) {
            if (bgColor == -1)
                this.bgColor = Color.RED;

            if (textColor == -1)
                this.textColor = -9;
        }

        else if(style==WarningButtonStyle.POSITIVE){
            if (bgColor == -1)
                this.bgColor = colors.getColorPrimary();

            if (textColor == -1)
                this.textColor = -9;
        }

        // The style is reset to DEFAULT after it has chosen the colours, so the value stored never
        // shows the style that was passed.
        this.style=WarningButtonStyle.DEFAULT;

    }

}
