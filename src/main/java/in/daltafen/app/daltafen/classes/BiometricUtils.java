package in.daltafen.app.daltafen.classes;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Checks done before offering fingerprint login.
 */
public class BiometricUtils {

    /**
     * BiometricPrompt is supported only on API LEVEL 28 and higher
     * @return boolean value represents whether biometric prompt is enabled or not
     */
    public static boolean isBiometricPromptEnabled() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }


    /**
     * checkSensorState
     * @param context represents the current context
     * @return boolean value represents whether fingerprint hardware is enabled or not
     */
    public static boolean isHardwareSupported(Context context) {
        // Hardware present says nothing about enrolment; isFingerprintAvailable checks that.
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.isHardwareDetected();
    }

    /**
     * checkFingerprintCompatibility
     * @return boolean, always true
     */
    public static boolean isSdkVersionSupported() {return true;
    }


    /**
     * isFingerprintAvailable
     * @param context represents the current context
     * @return boolean value represents, whether we have atleast one fingerprint enrolled, or not
     */
    public static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * isPermissionGranted
     * @param context represents the current context
     * @return boolean value represents whether the permission Manifest.permission.USE_FINGERPRINT has been granted or not
     */
    public static boolean isPermissionGranted(Context context) {
        // USE_FINGERPRINT is an install-time permission, so this is normally granted whenever it
        // is declared in the manifest.
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED;
    }
}
