/*
 * Controls app entry with a stored PIN and an optional fingerprint check, after first routing
 * launches that come from notifications. onCreate reads the saved PIN and calls initActivity.
 * initActivity either leaves at once (store page, a URL, the friend list or home) or inflates the
 * lock layout and, after an optional splash animation, reaches startAll. startAll runs a
 * version-gated data upgrade, then either shows the PIN pad and starts biometric auth or, when no
 * lock is enabled, unlocks straight away. The PIN listener and the biometric callbacks both end in
 * activateSuccessUnlock. The cancellationSignal field is shared, so the running scan can be
 * stopped on pause, on destroy or before a new attempt.
 */
package in.daltafen.app.daltafen;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.BiometricCallback;
import in.daltafen.app.daltafen.classes.BiometricCallbackV28;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.FingerprintHandler;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;
import in.daltafen.app.daltafen.external_libraries.pinlockview.IndicatorDots;
import in.daltafen.app.daltafen.external_libraries.pinlockview.PinLockListener;
import in.daltafen.app.daltafen.external_libraries.pinlockview.PinLockView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Objects;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class PhoneLockActivity extends AppBaseActivity {
    public static final String TAG = "PinLockView";
    private PinLockView mPinLockView;
    /**
     * Read once in onCreate; its length sets both the pad and the dot count, and a completed entry
     * must equal it exactly.
     */
    private String unlockPin;
    private IndicatorDots mIndicatorDots;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Copied from the launch extras and passed on unchanged to HomeActivity by goToHome.
     */
    private boolean isInAppPromo;
    /**
     * Set from the add-friend extra only on the lock-screen path, so a correct unlock still opens
     * the friend list when the app is locked.
     */
    private boolean openFriendListOnUnlock;

    RelativeLayout main, splashLayout, loader;
    ImageView splashImage;
    BiometricPrompt biometricPrompt;
    /**
     * Signal of the fingerprint or biometric attempt now running; each attempt replaces it, and it
     * is cancelled on pause, on destroy, on cancel and before a new attempt.
     */
    CancellationSignal cancellationSignal;
    /**
     * The keyStore and cipher fields are filled by generateKey and cipherInit and are used only on
     * the pre-Android-P fingerprint path.
     */
    KeyStore keyStore;
    Cipher cipher;
    /**
     * True when launched with the isResume extra; it skips the splash and makes a successful
     * unlock go back instead of opening home.
     */
    private Boolean isResume = false;
    /**
     * Keeps the first onResume from starting biometric auth, which leaves that first prompt to
     * startAll; onResume clears it on every path.
     */
    private Boolean isFirstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(this, false);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read before initActivity because startAll sizes the PIN pad from this value whenever the
        // lock is enabled.
        unlockPin = db.getData("PhoneLockPin");

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        initActivity();

    }

    /**
     * On Android 11 and later, asks for READ_PHONE_STATE and returns, so
     * onRequestPermissionsResult continues to initActivity. If the permission is already granted,
     * or on older versions, initActivity is called directly.
     */
    private void checkForPhoneStatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_CODE_ASK_PERMISSIONS);
                return;
            }
            initActivity();
        } else {
            initActivity();
        }

    }

    /**
     * Reads the launch flags, then the first matching route wins, in this order: update notice,
     * URL, add-friend with no lock, document notice with no lock, otherwise the lock screen.
     * Example: addFriendNotification true with the lock enabled skips the third branch and reaches
     * the lock screen with openFriendListOnUnlock set.
     */
    private void initActivity() {
        String url = "";
        boolean isUpdateNotification = false;
        boolean isUrl = false;
        boolean addFriendNotification = false;
        boolean docSharedNotification = false;
        boolean docUpdateNotification = false;
        Intent intent = getIntent();

        // Every flag defaults to false when there are no extras, so a plain launch falls through
        // to the lock-screen branch.
        if (intent != null && intent.getExtras() != null) {
            isUpdateNotification = Objects.requireNonNull(intent.getExtras()).getBoolean("isUpdateNotification", false);
            isUrl = Objects.requireNonNull(intent.getExtras()).getBoolean("isUrl", false);
            addFriendNotification = Objects.requireNonNull(intent.getExtras()).getBoolean("addFriendNotification", false);
            docSharedNotification = Objects.requireNonNull(intent.getExtras()).getBoolean("docSharedNotification", false);
            docUpdateNotification = Objects.requireNonNull(intent.getExtras()).getBoolean("docUpdateNotification", false);
            isResume = Objects.requireNonNull(intent.getExtras()).getBoolean("isResume", false);
            isInAppPromo = Objects.requireNonNull(intent.getExtras()).getBoolean("isInAppPromo", false);
        }

        if (isUpdateNotification) {
            goToPlayStore();
        } else if (isUrl) {
            if (intent != null && intent.getExtras() != null) {
                // The URL defaults to an empty string when the extra is missing.
                url = intent.getExtras().getString("url", "");
            }
            goToUrl(url);
        } else if (addFriendNotification && !Utils.isPhoneLockEnabled(db)) {
            goToFriendList();
        } else if((docSharedNotification || docUpdateNotification) && !Utils.isPhoneLockEnabled(db)) {
            goToHome();
            finish();
        } else {
            // Recorded only here, where the lock will be shown, so activateSuccessUnlock can still
            // honour the add-friend notification after the PIN or fingerprint is accepted.
            openFriendListOnUnlock = addFriendNotification;
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_phone_lock);
            splashImage = findViewById(R.id.splash);
            main = findViewById(R.id.main);
            splashLayout = findViewById(R.id.splash_layout);
            loader = findViewById(R.id.loader_layout);

            // The splash runs only when the start animation is not disabled and this is not a
            // resume. It waits 500 ms, then animateSplash adds 700 ms and nextAnimation 300 ms, so
            // startAll runs about 1.5 s after this post.
            if (!db.getDataBoolean("disableStartAnimation") && !isResume) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashImage.setVisibility(View.VISIBLE);
                        animateSplash();

                    }
                }, 500);
            } else {
                startAll();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // grantResults[0] is the single permission that checkForPhoneStatePermission
                // requests.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:

                                    checkForPhoneStatePermission();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:

                                    break;
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The dialog can't be dismissed by tapping outside, so one of the two buttons
                    // must be chosen; the positive button asks for the permission again.
                    builder.setCancelable(false);
                    builder.setMessage("DaltaFen needs read phone state permission to work properly. Please give permissions to continue.").setPositiveButton("Go to permissions", dialogClickListener)
                            .setNegativeButton("Quit", dialogClickListener).show();

                    // Returns so that initActivity runs only after the permission is granted.
                    return;
                }
                initActivity();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showLoader() {
        // Swaps the lock content for the loader view; hideLoader reverses this.
        main.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        main.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();

        try {

            // On each resume after the first, the prompt starts again, because onPause cancelled
            // the previous signal.
            if (db.getDataBoolean(Constants.fingerPrintAuthEnabled) && !isFirstStart) {
                callBiometric();
                findViewById(R.id.fingerprint).setVisibility(View.VISIBLE);

            }

            isFirstStart = false;
        }catch (Exception e) {
            isFirstStart = false;
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Stops any pending fingerprint or biometric attempt so it can't call back into a
        // destroyed activity.
        if (cancellationSignal != null) cancellationSignal.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cancels the running scan on pause; onResume starts a fresh one if fingerprint auth is
        // enabled.
        if (cancellationSignal != null) cancellationSignal.cancel();
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void displayBiometricPrompt(BiometricCallback biometricCallback) {
        // The Cancel button sends its click to onAuthenticationCancelled on the main executor;
        // BiometricCallbackV28 wraps the same shared callback that the pre-P path uses.
        biometricPrompt = new BiometricPrompt.Builder(this)
                .setTitle("Unlock")
                .setSubtitle("")
                .setDescription("Use finger print scanner to unlock")
                .setNegativeButton("Cancel", this.getMainExecutor(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                biometricCallback.onAuthenticationCancelled();
                            }
                        }).build();

        // A fresh signal is stored in the field so that onPause, onDestroy and callBiometric can
        // cancel this prompt.
        cancellationSignal = new CancellationSignal();
        biometricPrompt.authenticate(cancellationSignal, this.getMainExecutor(), new BiometricCallbackV28(biometricCallback));
    }

    private void goToFriendList() {
        Intent intent = new Intent(this, FriendsActivity.class);
        intent.putExtra("fromNotification", true);
        startActivity(intent);
        // Finishing here keeps back navigation from returning to the lock screen.
        finish();
    }

    private void animateSplash() {
        // Zooms in the splash image, then after 700 ms hides the app icon and hands off to the
        // fade in nextAnimation.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom_in_anim);
        splashImage.startAnimation(anim);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.app_icon).setVisibility(View.GONE);
                nextAnimation();
            }
        }, 700);

    }

    private void nextAnimation() {
        // Looks up the splash view again before the fade, then starts startAll 300 ms later.
        splashImage = findViewById(R.id.splash);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein);
        splashImage.startAnimation(anim);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAll();
            }
        }, 300);
    }

    /**
     * Picks the destination by priority: the friend list when launched from an add-friend notice,
     * back to the previous screen when isResume is set, otherwise home. Example: isResume true and
     * openFriendListOnUnlock false leads to onBackPressed and then finish.
     */
    private void activateSuccessUnlock() {
        if (openFriendListOnUnlock) {
            if (cancellationSignal != null) cancellationSignal.cancel();
            goToFriendList();
        } else if (isResume) {
            onBackPressed();
            if (cancellationSignal != null) cancellationSignal.cancel();
            finish();
        } else {

            goToHome();

        }
    }

    private void startAll() {
        // When the stored loginVersion is below 115, triggers the SQLite update and regroups date
        // keys before the lock appears, with the loader swapped in around that work.
        if (db.getInt("loginVersion") < 115) {
            showLoader();
            showDbUpgrade();
            upgradeMultiDocKeys();
            hideLoader();
        }

        if (Utils.isPhoneLockEnabled(db)) {
            splashImage.setVisibility(View.GONE);
            splashLayout.setVisibility(View.GONE);
            main.setVisibility(View.VISIBLE);

            mPinLockView = findViewById(R.id.pin_lock_view);
            mIndicatorDots = findViewById(R.id.indicator_dots);
            // The dots and the pad both take the stored PIN length, so with a 4-digit PIN
            // onComplete fires as the fourth digit is entered.
            mIndicatorDots.setPinLength(unlockPin.length());
            mPinLockView.attachIndicatorDots(mIndicatorDots);
            mPinLockView.setPinLockListener(mPinLockListener);

            mPinLockView.setPinLength(unlockPin.length());
            mPinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));

            mIndicatorDots.setIndicatorType(2);
            // The prompt starts and the fingerprint icon appears only when fingerprint auth is
            // enabled, but the icon's click listener below is set in every case.
            if (db.getDataBoolean(Constants.fingerPrintAuthEnabled)) {
                callBiometric();
                findViewById(R.id.fingerprint).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.fingerprint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBiometric();
                }
            });
            findViewById(R.id.forgotPassword).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows a two-button warning; only Reset Passcode acts, by opening a mail
                    // draft through openMailForPinReset.
                    utils.showWarningNew(PhoneLockActivity.this, null, "Forgot passcode?",
                            "To reset your passcode, please send an email from your registered account to support@mailbox.example. Our support team will process your request and reset the passcode within 24 hours.",
                            new Brick[]{new Brick("Reset Passcode", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
                                @Override
                                public void doThis() {
                                    openMailForPinReset();
                                }
                            }, true),
                            new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
                                @Override
                                public void doThis() {

                                }
                            }, true)}
                    );
                }
            });
        } else {
            // With no lock enabled, the screen unlocks at once with the same routing as a correct
            // PIN.
            activateSuccessUnlock();
        }
    }

    private void openMailForPinReset() {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps. The subject and body
        // are passed through Uri.encode so that spaces and newlines survive in the query, and the
        // body carries the stored identifier between star lines.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        String body = "*****************************************\n" +
                " User ID: " + db.getData("identifier") + "\n" +
                "*****************************************\n\n";
        emailIntent.setData(Uri.parse("mailto:" + Uri.encode("support@mailbox.example") + "?subject=" + Uri.encode("Request to reset the passcode") + "&body=" + Uri.encode(body)));
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * For each date key that has non-empty stored data, adds the key to the string set under its
     * multi-doc key, and keys with empty data are skipped. Two date keys that share a multi-doc
     * key end up in one set, and re-adding a key leaves the set unchanged.
     */
    private void upgradeMultiDocKeys() {
        for (String key : db.getStringSet(Constants.dateKeys)) {
            if (!db.getData(key).equals("")) {
                String multiDocKey = utils.getMultiDocKey(key);
                Set<String> tempKeys = db.getStringSet(multiDocKey);
                tempKeys.add(key);
                db.setStringSet(multiDocKey, tempKeys);
            }
        }
    }

    private void showDbUpgrade() {
        sqlite.triggerUpdate();
    }

    /**
     * Android P and later use BiometricPrompt; older versions use FingerprintManager with a
     * keystore-backed cipher.
     */
    private void callBiometric() {
        // A prompt or listener still running, as after a failed scan, is stopped before the new one
        // takes the field.
        if (cancellationSignal != null) cancellationSignal.cancel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            callBiometric28();
        } else {
            callBiometric23();
        }
    }

    /**
     * Runs only when fingerprint is supported: it makes the key, initialises the cipher, wraps the
     * cipher in a CryptoObject and starts FingerprintHandler with a fresh signal. If cipherInit
     * returns false, no scan starts.
     */
    private void callBiometric23() {
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (utils.isFingerprintSupported(this, fingerprintManager)) {
            generateKey();
            if (cipherInit()) {
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                FingerprintHandler helper = new FingerprintHandler(this, utils, getBiometricCallback());
                cancellationSignal = new CancellationSignal();
                helper.startAuth(fingerprintManager, cryptoObject, cancellationSignal);
            }
        }
    }

    /**
     * Generates an AES/CBC/PKCS7 key under the alias "name" in AndroidKeyStore that can be used
     * only after user authentication; each call generates a new key under that same alias.
     * Failures to get the generator or to load and initialise are rethrown as RuntimeException.
     */
    protected void generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }


        try {
            // An AndroidKeyStore instance must be loaded before use, and null is the usual
            // parameter for it.
            keyStore.load(null);
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("name",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    // Initializes the cipher with the fingerprint-bound key
    public boolean cipherInit() {
        try {
            // The transformation must match the key's block mode and padding set in generateKey,
            // or cipher.init fails.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }


        try {
            keyStore.load(null);
            // Keys in AndroidKeyStore take no password, so null is passed.
            SecretKey key = (SecretKey) keyStore.getKey("name", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Only onComplete acts: an exact match with unlockPin unlocks, and a mismatch does nothing
     * here; the other two callbacks only log.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {

        @Override
        public void onComplete(String pin) {
            Log.d(TAG, "Pin complete");

            if (pin.equals(unlockPin)) {
                activateSuccessUnlock();
            }
        }

        @Override
        public void onEmpty() {
            Log.d(TAG, "Pin empty");
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            Log.d(TAG, "Pin changed, new length " + pinLength);
        }
    };


    /**
     * A new callback is built for each attempt and shared by both API paths. Failure and help
     * start a new attempt through callBiometric, which first cancels the current signal; cancel
     * only cancels, and success unlocks.
     */
    private BiometricCallback getBiometricCallback() {
        return new BiometricCallback() {
            @Override
            public void onAuthenticationFailed() {
                utils.showMsg("Failed", PhoneLockActivity.this, ToastCode.ERROR);
                callBiometric();
            }

            @Override
            public void onAuthenticationCancelled() {
                utils.showMsg("Cancelled", PhoneLockActivity.this, ToastCode.INFO);
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
            }

            @Override
            public void onAuthenticationSuccessful() {
                utils.showMsg("Fingerprint Authentication succeeded.", PhoneLockActivity.this, ToastCode.SUCCESS);
                activateSuccessUnlock();
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                utils.showMsg("help", PhoneLockActivity.this, ToastCode.SUCCESS);
                callBiometric();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {

            }
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void callBiometric28() {
        displayBiometricPrompt(getBiometricCallback());

    }

    private void initColors() {
        db.setData("default:colorPrimary", "#009688");
        db.setData("default:colorPrimaryDark", "#00796B");
        db.setData("default:lightPrimary", "#fefcf6");
        db.setData("default:colorAccent2", "#4CAF50");
        db.setData("default:savedPage", "#DCDCF0");
        db.setData("default:todaysDate", "#dfb6b7");
        db.setData("default:colorAccent", "#27cdca");
        db.setData("default:lightestColorAccent", "#f4fbf9");
        db.setData("default:middleColorAccent", "#d1f9ed");
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no activity handles
     * it; the screen finishes either way.
     */
    private void goToPlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        finish();
    }

    private void goToUrl(String url) {
        // Opens the URL from the extras, which is an empty string when the extra is missing.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void goToHome() {
        Intent intent = new Intent(PhoneLockActivity.this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK makes home the only activity in its task, and NO_ANIMATION
        // together with overridePendingTransition(0, 0) suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isInAppPromo", isInAppPromo);
        intent.putExtra("showAppStartAd", utils.showHeaveAds(db));
        // finishAffinity also closes the other activities of this affinity below this one before
        // home starts.
        finishAffinity();
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

}
