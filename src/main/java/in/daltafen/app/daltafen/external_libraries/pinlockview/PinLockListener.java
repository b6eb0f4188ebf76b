/*
 * Callbacks that PinLockView sends as its typed PIN changes, empties or fills.
 */
package in.daltafen.app.daltafen.external_libraries.pinlockview;

public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
