/*
 * Adapts the platform BiometricPrompt callback, available from Android P, to the app's
 * BiometricCallback. Each of the four events is forwarded with its codes and strings, and the
 * success result object is dropped.
 */
package in.daltafen.app.daltafen.classes;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.P)
public class BiometricCallbackV28 extends BiometricPrompt.AuthenticationCallback {

    /**
     * Receives every forwarded event; it is set once in the constructor and never null-checked.
     */
    private BiometricCallback biometricCallback;

    public BiometricCallbackV28(BiometricCallback biometricCallback) {
        this.biometricCallback = biometricCallback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        biometricCallback.onAuthenticationSuccessful();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        biometricCallback.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        biometricCallback.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        biometricCallback.onAuthenticationFailed();
    }
}
