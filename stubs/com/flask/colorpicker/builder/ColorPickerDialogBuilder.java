// Stand-in for the flask colour picker's dialog builder, which no registry here serves: a plain
// AlertDialog offering black, white and as many hues as the density asks for, one swatch each; the
// positive button hands the picked colour to its listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * The wheel type is ignored, and the density sets the number of hues: density 8 gives black, white
 * and a hue every 45 degrees, ten rows in all. Black starts checked and picked, so confirming
 * without a tap hands over black, and allColors holds only the picked colour.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private int density = 8;
    private int selectedColor = Color.BLACK;
    private OnColorSelectedListener colorSelectedListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, selectedColor, new Integer[]{selectedColor}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        final int[] colors = new int[density + 2];
        CharSequence[] swatches = new CharSequence[colors.length];
        colors[0] = Color.BLACK;
        colors[1] = Color.WHITE;
        for (int i = 0; i < density; i++) {
            colors[i + 2] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        for (int i = 0; i < colors.length; i++) {
            SpannableString swatch = new SpannableString("\u3000\u3000\u3000  " + String.format("#%06X", colors[i] & 0xFFFFFF));
            swatch.setSpan(new BackgroundColorSpan(colors[i]), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            swatches[i] = swatch;
        }
        builder.setSingleChoiceItems(swatches, 0, (dialog, which) -> {
            selectedColor = colors[which];
            if (colorSelectedListener != null) {
                colorSelectedListener.onColorSelected(selectedColor);
            }
        });
        return builder.create();
    }
}
