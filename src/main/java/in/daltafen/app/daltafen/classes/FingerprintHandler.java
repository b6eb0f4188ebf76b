/*
 * Starts a fingerprint authentication and relays each of its four outcomes (error, help, failure,
 * success) to the BiometricCallback given at construction. After startAuth, FingerprintManager
 * calls back into this object, which forwards each event unchanged. On success the
 * AuthenticationResult is dropped and only the notice is passed on.
 */
package in.daltafen.app.daltafen.classes;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.core.app.ActivityCompat;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private Utils utils;
    private BiometricCallback biometricCallback;

    public FingerprintHandler(Context context,Utils utils, BiometricCallback biometricCallback){
        this.context = context;
        this.utils = utils;
        this.biometricCallback = biometricCallback;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, CancellationSignal cancellationSignal){

        // Without the fingerprint permission the method returns before authenticate, so no
        // callback of any kind is delivered.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The caller keeps the cancellation signal, so it can stop this authentication.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);

    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        biometricCallback.onAuthenticationError(errMsgId,errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        biometricCallback.onAuthenticationHelp(helpMsgId,helpString);

    }

    @Override
    public void onAuthenticationFailed() {
        biometricCallback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {
        biometricCallback.onAuthenticationSuccessful();
    }
}
