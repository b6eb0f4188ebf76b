/*
 * Builds the settings screen, where each control writes to Db as soon as it changes, with no
 * separate save step. Header rows expand or collapse their options. Themes store a name and
 * restart Home, text sizes move a single marker view, and switches mirror Db booleans. The
 * reminder switch schedules or cancels an alarm through a time picker, the lock switch asks for a
 * PIN, and fingerprint lock turns on only where the device supports it. onCreateView sets home, db
 * and utils before the init calls that use them.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Locale;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.ReminderReceiver;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.databinding.FragmentSettingsBinding;
import in.daltafen.app.daltafen.databinding.SavePhoneLockPinBinding;

public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;
    private HomeActivity home;
    private Db db;
    private Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        home = (HomeActivity) getActivity();
        home.showActionBar();
        db = home.db;
        utils = home.utils;
        initThemes();
        initTextSizes();
        // Each bindSwitch pairs a switch with its Db boolean key.
        bindSwitch(binding.disableAnimation, "disableStartAnimation");
        toggle(binding.notification, binding.notificationList);
        bindSwitch(binding.documentSharingSwitch, Constants.sharedDocNotification);
        bindSwitch(binding.documentSharingUpdateSwitch, Constants.sharedDocUpdateNotification);
        bindSwitch(binding.newContactSwitch, Constants.newContactNotification);
        initReminder();
        initLock();
        binding.templates.setOnClickListener(v -> home.viewTemplateFragment());
        binding.aboutUs.setOnClickListener(v -> openWebsite("/about-us"));
        binding.faqs.setOnClickListener(v -> openWebsite("/faqs"));
        binding.logout.setOnClickListener(v -> home.logout(db));
        return binding.getRoot();
    }

    private void initThemes() {
        binding.savedTheme.setBackgroundColor(home.getColorPrimary());
        toggle(binding.theme, binding.themeoptions);
        setThemeOnClick(binding.defaultTheme, "");
        setThemeOnClick(binding.cocoaTheme, "AppCocoaTheme");
        setThemeOnClick(binding.forestTheme, "AppForestTheme");
        setThemeOnClick(binding.yellowTheme, "AppYellowTheme");
        setThemeOnClick(binding.lavenderTheme, "AppLavenderTheme");
        setThemeOnClick(binding.midnightTheme, "AppMidnightTheme");
        setThemeOnClick(binding.indigoTheme, "AppIndigoTheme");
        setThemeOnClick(binding.girlTheme, "AppBeigeTheme");
        setThemeOnClick(binding.peachTheme, "AppPeachTheme");
        setThemeOnClick(binding.darkTheme, "AppDarkTheme");
        setThemeOnClick(binding.oceanTheme, "AppOceanTheme");
        setThemeOnClick(binding.softTheme, "AppSoftTheme");
        setThemeOnClick(binding.sunsetTheme, "AppSunsetTheme");
        setThemeOnClick(binding.rubyTheme, "AppRubyTheme");
        setThemeOnClick(binding.mintTheme, "AppMintTheme");
        setThemeOnClick(binding.slateTheme, "AppSlateTheme");
    }

    /**
     * The theme is applied when an activity is created, so Home is started again on this page.
     */
    private void setThemeOnClick(View tile, final String theme) {
        tile.setOnClickListener(v -> {
            // Saved before the restart, so the new activity reads the chosen name.
            db.setData("yd:theme", theme);
            Intent intent = new Intent(home, HomeActivity.class);
            intent.putExtra("fragment", "settings");
            // Clearing the task and finishing every activity in the affinity means no screen
            // survives with the old theme.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            home.finishAffinity();
            startActivity(intent);
            // Zero animation resources make the restart show no transition.
            home.overridePendingTransition(0, 0);
        });
    }

    /**
     * The sizes are the editor's font sizes 2 to 7, the same that its heading buttons set.
     */
    private void initTextSizes() {
        toggle(binding.defaultTextSize, binding.defaultTextSizeOptions);
        RelativeLayout[] sizes = {binding.twelve, binding.fourteen, binding.sixteen, binding.eighteen, binding.twenty, binding.twentytwo};
        for (int i = 0; i < sizes.length; i++) {
            // Index 0 stores size 2 and index 5 stores size 7; for example, tapping
            // binding.sixteen (index 2) stores 4.
            final int fontSize = i + 2;
            final RelativeLayout size = sizes[i];
            // Only the row matching the stored size gets the marker; a stored value outside 2 to 7
            // leaves it where the layout put it.
            if (db.getLong("defaultTextSize") == fontSize) {
                markSavedTextSize(size);
            }
            size.setOnClickListener(v -> {
                db.setLong("defaultTextSize", fontSize);
                markSavedTextSize(size);
            });
        }
    }

    /**
     * One marker view is moved between rows. A View can have only one parent, so it is removed
     * from its current parent before addView.
     */
    private void markSavedTextSize(RelativeLayout size) {
        ((ViewGroup) binding.savedTxtSize.getParent()).removeView(binding.savedTxtSize);
        size.addView(binding.savedTxtSize);
    }

    private void toggle(View header, final View options) {
        // Each tap flips the options between VISIBLE and GONE.
        header.setOnClickListener(v -> options.setVisibility(options.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    private void bindSwitch(Switch toggle, final String key) {
        // Checked before the listener is attached, so setting the initial state does not write
        // back to Db.
        toggle.setChecked(db.getDataBoolean(key));
        toggle.setOnCheckedChangeListener((button, checked) -> db.setDataBoolean(key, checked));
    }

    private void initReminder() {
        binding.reminder.setChecked(db.getDataBoolean("reminder"));
        binding.reminderTime.setText(db.getData("reminderTime"));
        binding.reminder.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // Turning the switch on saves nothing yet; pickReminderTime saves only once a time
                // is chosen.
                pickReminderTime();
            } else {
                db.setDataBoolean("reminder", false);
                binding.reminderTime.setText("");
                AlarmManager alarmManager = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
                // cancel removes only an alarm whose PendingIntent matches this one, with request
                // code 0 and an equal intent to ReminderReceiver.
                alarmManager.cancel(PendingIntent.getBroadcast(home, 0, new Intent(home, ReminderReceiver.class), PendingIntent.FLAG_IMMUTABLE));
            }
        });
    }

    private void pickReminderTime() {
        Calendar now = Calendar.getInstance();
        TimePickerDialog picker = new TimePickerDialog(home, (view, hour, minute) -> {
            // The alarm is scheduled first, then the flag and the time text are stored.
            utils.setAlarmManager(home, hour, minute, 0);
            db.setDataBoolean("reminder", true);
            // Zero-padded 24-hour time, for example 7:05 becomes "07:05"; Locale.US keeps the
            // digits ASCII.
            db.setData("reminderTime", String.format(Locale.US, "%02d:%02d", hour, minute));
            binding.reminderTime.setText(db.getData("reminderTime"));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        // Unchecking fires the switch listener's off branch, which clears the flag and cancels any
        // alarm.
        picker.setOnCancelListener(dialog -> binding.reminder.setChecked(false));
        picker.show();
    }

    private void initLock() {
        binding.enableLock.setChecked(Utils.isPhoneLockEnabled(db));
        binding.enableLock.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) {
                // Turning the lock off sets only the state; the stored PIN stays.
                db.setData("phoneLock", "Disabled");
            } else if (!Utils.isPhoneLockEnabled(db)) {
                showPinDialog();
            }
        });
        final FingerprintManager fingerprintManager = (FingerprintManager) home.getSystemService(Context.FINGERPRINT_SERVICE);
        // The fingerprint block is hidden when the service is missing or reports no hardware.
        boolean hasSensor = fingerprintManager != null && fingerprintManager.isHardwareDetected();
        binding.fingerprintBlock.setVisibility(hasSensor ? View.VISIBLE : View.GONE);
        binding.enableFingerLock.setChecked(db.getDataBoolean(Constants.fingerPrintAuthEnabled));
        binding.enableFingerLock.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !utils.isFingerprintSupported(home, fingerprintManager)) {
                // Re-entering the listener with false stores false, so Db never keeps an
                // unsupported fingerprint setting.
                button.setChecked(false);
                return;
            }
            db.setDataBoolean(Constants.fingerPrintAuthEnabled, checked);
        });
    }

    private void showPinDialog() {
        final SavePhoneLockPinBinding pinView = SavePhoneLockPinBinding.inflate(getLayoutInflater());
        // The dialog cannot be dismissed by tapping outside it, so it closes only through Save or
        // Cancel.
        final AlertDialog dialog = new AlertDialog.Builder(home).setView(pinView.getRoot()).setCancelable(false).create();
        pinView.save.setOnClickListener(v -> {
            String pin = pinView.pin.getText().toString();
            // An empty PIN and a mismatch both show the mismatch message and keep the dialog open.
            if (pin.isEmpty() || !pin.equals(pinView.pinConfirm.getText().toString())) {
                utils.showMsg("The two PINs do not match", home, ToastCode.ERROR);
                return;
            }
            // The PIN is stored before the state becomes Enabled.
            db.setData("PhoneLockPin", pin);
            db.setData("phoneLock", "Enabled");
            dialog.dismiss();
        });
        pinView.cancel.setOnClickListener(v -> {
            // Unchecking runs the lock listener, which stores "Disabled".
            binding.enableLock.setChecked(false);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void openWebsite(String page) {
        // The page path is appended to the site's base URL and opened in a viewer app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.websiteBaseUrl + page)));
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
