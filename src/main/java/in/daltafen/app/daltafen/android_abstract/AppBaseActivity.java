package in.daltafen.app.daltafen.android_abstract;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import in.daltafen.app.daltafen.Colors.Colors;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DbSQLite;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.utils.FolderUtils;

/**
 * Base of the app's screens. setActivityContext builds the stores and helpers and applies the
 * stored theme (through Colors), so it runs before the content view is set; a screen that does
 * not call it gets it in onCreate. colorSystemBars paints the status bar in the theme's dark
 * primary colour; the full-screen lock screen passes false.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    public Db db;
    public Utils utils;
    public DbSQLite sqlite;
    public Colors colors;
    public FolderUtils folderUtils;
    public String ydId;
    public int appVersion;
    public Drawable positiveButton;
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (db == null) {
            setActivityContext(this, true);
        }
        super.onCreate(savedInstanceState);
    }

    public void setActivityContext(Activity activity, String activityName, boolean colorSystemBars) {
        setActivityContext(activity, colorSystemBars);
    }

    public void setActivityContext(Activity activity, boolean colorSystemBars) {
        db = new Db(activity);
        colors = new Colors(db, activity);
        utils = new Utils(db, activity);
        sqlite = new DbSQLite(activity);
        folderUtils = new FolderUtils(db);
        ydId = db.getData("ydid");
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = 0;
        }
        positiveButton = colors.getButtonDrawable();
        if (colorSystemBars) {
            activity.getWindow().setStatusBarColor(getColorPrimaryDark());
        }
    }

    public int getColorPrimary() {
        return colors.getColorPrimary();
    }

    public int getColorPrimaryDark() {
        return colors.getColorPrimaryDark();
    }

    public int getColorAccent() {
        return colors.getColorAccent();
    }

    public int getBackgroundColor() {
        return colors.getColorBackground();
    }

    public Drawable getButtonDrawable() {
        return colors.getButtonDrawable();
    }

    public Drawable getNegativeButton() {
        return colors.getNegativeButtonDrawable();
    }

    public void startSync() {
    }

    public void acknowledgePayment(Actionable actionable) {
    }
}
