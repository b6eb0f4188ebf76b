/*
 * Builds a three-column keypad in code and keeps the typed PIN as a string. Digit and delete keys
 * change that string, then refresh the attached IndicatorDots and report to the listener. Both the
 * dots and the listener are optional and may be attached at any time.
 */
package in.daltafen.app.daltafen.external_libraries.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import in.daltafen.app.daltafen.databinding.LayoutDeleteItemBinding;
import in.daltafen.app.daltafen.databinding.LayoutNumberItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric keypad in four rows (1-9, then 0 and delete). A digit typed after a full PIN starts a
 * new one.
 */
public class PinLockView extends LinearLayout {
    /**
     * Read three per row: -1 makes an empty cell under 7 and -2 the delete key under 9, so 0 sits
     * in the middle.
     */
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -2};

    private final List<Button> numberButtons = new ArrayList<>();
    private ImageView deleteImage;
    private String pin = "";
    private int pinLength = 4;
    private PinLockListener pinLockListener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Every third key opens a new row, giving four rows for twelve keys.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int key = KEYS[i];
            View keyView;
            if (key >= 0) {
                LayoutNumberItemBinding binding = LayoutNumberItemBinding.inflate(inflater, row, false);
                binding.button.setText(String.valueOf(key));
                binding.button.setOnClickListener(v -> onNumberClicked(key));
                numberButtons.add(binding.button);
                keyView = binding.getRoot();
            } else if (key == -2) {
                LayoutDeleteItemBinding binding = LayoutDeleteItemBinding.inflate(inflater, row, false);
                binding.button.setOnClickListener(v -> onDeleteClicked());
                deleteImage = binding.buttonImage;
                keyView = binding.getRoot();
            } else {
                keyView = new View(context);
            }
            // Width 0 with weight 1 splits each row into three equal columns.
            row.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onNumberClicked(int digit) {
        // With length 4, a fifth digit after 1234 clears it, and the PIN becomes that digit alone.
        if (pin.length() >= pinLength) {
            pin = "";
        }
        pin = pin + digit;
        updateDots();
        if (pinLockListener != null) {
            // onPinChange reports every digit, including the last, before onComplete.
            pinLockListener.onPinChange(pin.length(), pin);
            if (pin.length() == pinLength) {
                pinLockListener.onComplete(pin);
            }
        }
    }

    private void onDeleteClicked() {
        if (pin.isEmpty()) {
            return;
        }
        pin = pin.substring(0, pin.length() - 1);
        updateDots();
        if (pinLockListener != null) {
            // Deleting the last digit reports onEmpty instead of onPinChange.
            if (pin.isEmpty()) {
                pinLockListener.onEmpty();
            } else {
                pinLockListener.onPinChange(pin.length(), pin);
            }
        }
    }

    private void updateDots() {
        if (indicatorDots != null) {
            indicatorDots.updateDots(pin.length());
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        // Syncs the dots with any PIN typed before they were attached.
        updateDots();
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    /**
     * Changes only the keypad's length; IndicatorDots has its own setPinLength. If the typed PIN
     * is already this long or longer, the next digit clears it.
     */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void setTextColor(int color) {
        for (Button button : numberButtons) {
            button.setTextColor(color);
        }
        // deleteImage is set in the constructor, since KEYS holds the delete key.
        deleteImage.setColorFilter(color);
    }
}
