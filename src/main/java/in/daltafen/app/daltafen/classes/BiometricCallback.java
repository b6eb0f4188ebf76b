package in.daltafen.app.daltafen.classes;

/**
 * BiometricCallback interface
 * Implements the authentication lifecycle to authenticate using Fingerprint
 */


public interface BiometricCallback {

    // When the fingerprint used for authentication does not match the stored ones
    void onAuthenticationFailed();

    // An unrecoverable error has been encountered and the operation is complete
    void onAuthenticationError(int errorCode, CharSequence errString);

    // Minor Errors - Same Finger Fingerprint Detected, Partial Fingerprint Detected, Too Fast, Too Slow
    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    // When the Fingerprint used for authentication matches one of the stored ones in the internal storage
    void onAuthenticationSuccessful();

    // When the user cancels the authentication
    void onAuthenticationCancelled();
}
