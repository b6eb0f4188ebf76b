/*
 * Gathers the app's helper routines around one Db key-value store and one Context that the
 * constructor receives, together with theme colors read once from Colors. Most helpers build or
 * parse colon-separated keys, such as the date doc key "<date>:<type>:<millis><identifier>" that
 * saveMultiDocKey files under "<date>:MultiDoc" and that getTypeOfDocument and
 * getTimeFromDateDocKey read back. Document bodies are kept as "<key>.data" files in the DaltaFen
 * folder under the app's files directory, read from disk first and from Db second. Text is
 * encrypted with AESCrypt under the stored "cryptKey" value, and getEncryptedText and
 * getDecryptedText open a fresh Db from the application context for it. The other methods show
 * toasts, dialogs, ads, notifications and permission prompts, several of which cast the Context to
 * Activity, and check plan limits through Config.
 */
package in.daltafen.app.daltafen.classes;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.cunoraz.gifview.library.GifView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.scottyab.aescrypt.AESCrypt;
import com.shashank.sony.fancytoastlib.FancyToast;

import in.daltafen.app.daltafen.App;
import in.daltafen.app.daltafen.Colors.Colors;
import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.PhoneLockActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.CallableData;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;
import in.daltafen.app.daltafen.external_libraries.CFAlertDialog.CFAlertDialog;
import in.daltafen.app.daltafen.models.PaidPlans;
import in.daltafen.app.daltafen.utils.FolderUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class Utils {
    /**
     * Store used by every instance method that takes no Db argument, such as the key builders, the
     * display-name helpers and the count and limit checks; methods that take a Db parameter read
     * that one instead.
     */
    private Db db;
    /**
     * Gives the files directory for every storage path, the resources and the application context;
     * showMsg and the permission helpers take their own Context argument, which shadows this one.
     */
    private Context context;
    /**
     * The resource ids here are only initial values: the constructor replaces all four with what
     * Colors returns, and the ad views later pass colorPrimary and colorAccent straight to
     * setBackgroundColor.
     */
    public int colorPrimary = R.color.colorPrimary, colorPrimaryDark = R.color.colorPrimaryDark, colorAccent = R.color.colorAccent, middleColorAccent = R.color.middleColorAccent;
    public Drawable button;
    /**
     * Package-private and filled by the constructor from Colors; no shown method in this class
     * reads it.
     */
    Drawable roundShape;

    private Colors colors;

    /**
     * Builds Colors from the same Db and Context first, because every theme value below is read
     * from it; a Utils is therefore never left with the resource-id defaults after construction.
     */
    public Utils(Db db, Context context){
        this.db = db;
        this.context = context;
        colors = new Colors(this.db, context);
        colorPrimary = colors.getColorPrimary();
        colorPrimaryDark = colors.getColorPrimaryDark();
        colorAccent = colors.getColorAccent();
        middleColorAccent = colors.getMiddleColorAccent();
        button = colors.getButtonDrawable();
        roundShape = colors.getRoundShapeDrawable();
    }

    /**
     * The cast means the context must be an Activity, or a ClassCastException is thrown before
     * anything is shown. Posting through runOnUiThread lets network and other background callbacks
     * call this without touching views off the main thread.
     */
    public void showMsg(String msg, Context context, int toastCode){
        ((Activity) context).runOnUiThread(new Runnable()
        {
            @Override public void run()
            {
                FancyToast.makeText(context, msg, FancyToast.LENGTH_SHORT, toastCode, false).show();
            }
        });
    }

    /**
     * addFriend stores each contact as "identifier;name;email;id" under "contact:<id>", so field 1
     * is the "first last" name; for the entry "u1;First Last;mail;42" this returns "First Last".
     * Any stored value with fewer than two ';'-separated fields gives "friendNotFound".
     */
    public String getNameFromId(String id, Db db){
        String contactData[] = db.getData("contact:"+id).split(";");
        String name = "friendNotFound";
        if(contactData.length > 1){
            name = contactData[1];
        }
        return name;
    }

    /**
     * Keeps the text before the first divider "___---___---"; "Trip___---___---5" becomes "Trip",
     * and a name without the divider comes back whole.
     */
    public String getDocumentNameForShowingNotebookPage(String fullName){
        String docName[] = fullName.split(divider());
        return docName[0];
    }

    /**
     * Prefers the name saved by setDisplayName; when none is stored, getDisplayName answers
     * Constants.UNTITLED and the page key's part before the divider is used instead.
     */
    public String getDisplayNameOfPage(String pageName){
        String displayName = getDisplayName(pageName);
        if(Constants.UNTITLED.equals(displayName)){
            displayName = getDocumentNameForShowingNotebookPage(pageName);
        }
        return displayName;
    }

    /**
     * The prefix is 17 characters long, so a string of exactly 17 characters keeps it. With
     * fullName, anything over 22 characters is cut to 20 plus "...", so 23 characters become 23.
     */
    public String getControlledDisplayName(String data, Boolean fullName){
        // Strips the "DaltaFenTemplate:" prefix only when something follows it, so
        // "DaltaFenTemplate:Plan" becomes "Plan".
        if(data.length() > 17 && data.substring(0, 17).equals("DaltaFenTemplate:")){
            data = data.substring(17);
        }
        // Only the part before Constants.divider() is kept, so any suffix a page key carries after
        // that separator is dropped from the display.
        data = data.split(Constants.divider())[0];
        if(fullName && data.length() > 22){
            return data.substring(0, 20)+"...";
        }
        return data;
    }

    /**
     * A null name gives "" so callers can set it on a view directly. For a 25-character name the
     * result is its first 20 characters plus "...", 23 characters in all.
     */
    public String getControlledDisplayNameFromName(String name){
        if(name == null){
            return "";
        }
        if(name.length() > 22){
            return name.substring(0, 20)+"...";
        }else{
            return name;
        }
    }

    /**
     * Keeps the last 30 characters so the deepest folder names stay visible; a 40-character path
     * becomes "..." followed by characters 10 to 39, 33 characters in all.
     */
    public String getDisplayFolderPath(String folderPath){
        String refactored = folderPath;
        int length = folderPath.length();
        if(length > 30){
            refactored = "..."+folderPath.substring(length-30);
        }
        return refactored;
    }

    /**
     * The arguments come year, day, month and the key reads year-month-day; for example
     * (2024, 15, 3) gives "2024-3-15". Callers must build keys the same way.
     */
    public String getContentKey(int year, int day, int month){
        return year+"-"+month+"-"+day;
    }

    /**
     * Walks the set stored under "<date>:MultiDoc" and stops at the first key getTypeOfDocument
     * reports as Constants.DOCS, in whatever order the set yields its entries; when no such key
     * exists the result is "".
     */
    public String getFirstDocNameForDate(String date){
        Set<String> allDocs = db.getStringSet(getMultiDocKey(date));
        String firstDoc = "";
        for (String docName :
                allDocs) {
            if(getTypeOfDocument(docName).equals(Constants.DOCS)){
                firstDoc = docName;
                break;
            }
        }
        return firstDoc;
    }

    public int byteCount(Bitmap bitmap){
        return bitmap.getByteCount();
    }


    /**
     * Decrypts with the stored key before base64-decoding, so the input must be encrypted base64
     * image data, not the plain base64 that toBase64 returns. Any exception along the way yields
     * null instead of a bitmap.
     */
    public Bitmap stringToBitMap(String encodedString, Context context){
        try {
            byte [] encodeByte=Base64.decode(getDecryptedText(encodedString, context),Base64.DEFAULT);
            InputStream inputStream  = new ByteArrayInputStream(encodeByte);
            return BitmapFactoryInstrumentation.decodeStream(inputStream);
        } catch(Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect; NO_WRAP keeps the text on one
     * line. The output is not encrypted, so stringToBitMap cannot read it back directly.
     */
    String toBase64(Bitmap inputBitmap) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        byte[] byteArray = byteStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * The match is exact and case-sensitive, so only the stored text "Enabled" turns the lock on.
     */
    public static boolean isPhoneLockEnabled(Db db) {
        return (db.getData("phoneLock").equals("Enabled"));
    }

    /**
     * Reads "yyyy-MM-dd" and writes English "MMM d, yyyy": "YYYY-03-05" becomes "Mar 5, YYYY" with
     * the year digits kept. Numeric fields also parse with one digit, so "YYYY-3-5" gives the same
     * output. On a parse failure the input string is returned unchanged.
     */
    public static String getNicelyFormatedDate(String theDate){
        DateFormat inFormat=new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outFormat=new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
        String goal = theDate;
        try {
            Date date =inFormat.parse(theDate);
            goal=outFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return goal;
    }

    /**
     * Only the contact list key is cleared before the loop; "contact:<id>" entries from earlier
     * calls stay in the store and are overwritten when the same id comes back. An entry that is
     * not a JSON object is logged and skipped, and the rest are still added.
     */
    public void addFriends(JSONArray friends, Db db){
        db.deleteData(Constants.contactsListKey);
        for(int i = 0; i < friends.length(); i++){
            try {
                JSONObject friend = friends.getJSONObject(i);
                addFriend(friend, db);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * List entries have the form "identifier;name;email;id", so the argument is compared with
     * field 0 and the per-contact entry removed is "contact:" plus field 3. Kept entries are
     * copied into a new set because removing from the set being iterated would throw
     * ConcurrentModificationException.
     */
    public void deleteFriend(Db db, String deletedFriendId){
        Set<String> contactIds = db.getStringSet(Constants.contactsListKey);
        Set<String> temp = new HashSet<>();
        for (String contactId :
                contactIds) {
            String contactInfo[] = contactId.split(";");
            if(!contactInfo[0].equals(deletedFriendId)){
                temp.add(contactId);
            }else{
                db.deleteData("contact:"+contactInfo[3]);
            }
        }

        db.setStringSet(Constants.contactsListKey, temp);
    }

    /**
     * A contact is added only when the exact same line is not already in the list and the JSON
     * does not say "alreadyAdded": true; the list is written back in every case.
     */
    public void addFriend(JSONObject friend, Db db){
        Set<String> contactIds = db.getStringSet(Constants.contactsListKey);
        String data = null, id = null;
        boolean alreadyAdded = false;
        try {
            // For identifier "u1", firstname "First", lastname "Last", email "mail" and id "42"
            // this builds "u1;First Last;mail;42", the layout getNameFromId and deleteFriend split
            // on ';'.
            data = friend.getString("identifier") + ";" + friend.getString("firstname") + " " + friend.getString("lastname") + ";" + friend.getString("email") + ";" + friend.getString("id");
            if(friend.has("alreadyAdded")){
                alreadyAdded = friend.getBoolean("alreadyAdded");
            }
            id = friend.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(!contactIds.contains(data) && !alreadyAdded) {
            contactIds.add(data);
            db.setData("contact:"+id, data);
        }

        db.setStringSet(Constants.contactsListKey, contactIds);

    }

    public static boolean categoryDataInQueue(Db db, String category){
        Set categoryDataQueue = db.getStringSet(Constants.categoryDataQueue);
        return categoryDataQueue.contains(category);
    }

    public static boolean isDateSaved(Db db, String date){
        Set savedDates = db.getStringSet(Constants.dateKeys);
        return savedDates.contains(date);
    }

    /**
     * A BitmapDrawable already holds a bitmap, so it is returned as is; any other drawable is
     * drawn onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    Bitmap toBitmap(Drawable drawable){
        if( drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();

        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no natural
            // size, such as a plain color, and Bitmap.createBitmap throws on a zero or negative
            // size, so both are raised to 1.
            if(intrinsicWidth <= 0){
                intrinsicWidth = 1;
            }
            if(intrinsicHeight <= 0){
                intrinsicHeight = 1;
            }

            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;

        }
    }

    Bitmap decodeResource(Context context, int id){

        return BitmapFactoryInstrumentation.decodeResource(context.getResources(), id);
    }

    long getCurrentTime(){
        return System.currentTimeMillis();
    }

    /**
     * A folderType of "default" writes into DaltaFen; any other value writes into
     * DaltaFenBackup. An existing file is overwritten. IO failure is only logged.
     */
    public void createAFileFromByteArray(String fileName, byte[] fileData, String folderType) {
        try {
            File file;
            if(folderType.equals("default")) {
                file = new File(context.getFilesDir() + "/DaltaFen", fileName);
            }else{
                file = new File(context.getFilesDir() + "/DaltaFenBackup", fileName);
            }
            // The DaltaFen or DaltaFenBackup folder may not exist yet; if it cannot be created the
            // write is skipped with only a log line.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                Log.e("ReadWriteFile", "Unable to create parent dir for " + fileName);
                return;
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            // FileOutputStream truncates the file, so the new bytes replace any earlier content
            // rather than being appended.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(fileData);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            Log.e("ReadWriteFile", "Unable to write to " + fileName);
        }
    }

    /**
     * The same folderType rule as the writers applies: "default" reads DaltaFen and any other
     * value reads DaltaFenBackup. Null marks both a missing file and a read error, which
     * getDocumentDataFromDB uses to fall back to the Db value.
     */
    public String readFile(String fileName, String folderType){
        StringBuilder textBuilder = new StringBuilder();
        try {
            File file;
            if(folderType.equals("default")) {
                file = new File(context.getFilesDir() + "/DaltaFen", fileName);
            }else{
                file = new File(context.getFilesDir() + "/DaltaFenBackup", fileName);
            }
            if (!file.exists()) {
                Log.e("ReadFile", "File not found: " + fileName);
                return null;
            }
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;

            while ((line = reader.readLine()) != null) {
                textBuilder.append(line).append("\n");
            }
            reader.close();
            // Each line gets "\n" back, so "\r\n" endings come back as "\n", and the final trim
            // removes the trailing newline along with any leading or trailing whitespace of the
            // whole text.
            return textBuilder.toString().trim();
        } catch (IOException e) {
            Log.e("ReadFile", "Error reading file: " + fileName, e);
            return null;
        }
    }

    /**
     * Writes text instead of bytes, with the same folder choice and parent-folder creation as
     * createAFileFromByteArray; FileWriter replaces any earlier content. setDocumentDataInDB
     * stores every document body through this method.
     */
    public void createAFile(Context context, String fileName, String fileData, String folderType) {
        try {
            File file;
            if(folderType.equals("default")) {
                file = new File(context.getFilesDir() + "/DaltaFen", fileName);
            }else{
                file = new File(context.getFilesDir() + "/DaltaFenBackup", fileName);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                Log.e("ReadWriteFile", "Unable to create parent dir for " + fileName);
                return;
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write(fileData);
            writer.close();
            // Asks the media scanner to index the new file path once the writer is closed; no
            // completion callback is given.
            MediaScannerConnection.scanFile(context, new String[] {file.toString()}, null, null);
        } catch (IOException e) {
            Log.e("ReadWriteFile", "Unable to write to " + fileName);
        }
    }


    /**
     * Keys whose ":::" type field is Constants.FOLDER get their name from FolderUtils; all others
     * use the name saved by setDisplayName. Either way an UNTITLED result falls back to the key's
     * text before the divider.
     */
    public String getDisplayNameForListingDocsInCollections(String key, FolderUtils folderUtils){
        String displayName = "";
        if(getTypeOfDocumentNotebook(key).equals(Constants.FOLDER)) {
            displayName = folderUtils.getFolderDisplayNameFromKeyForNoteBook(key);
        }else{
            displayName = getDisplayName(key);
        }
        if(Constants.UNTITLED.equals(displayName)){
            displayName = getDocumentNameForShowingNotebookPage(key);
        }
        return displayName;
    }

    /**
     * From API 26 java.util.Base64 writes unbroken text; on older versions Base64.DEFAULT inserts
     * a line break every 76 characters, so the same bytes give different strings on different
     * devices.
     */
    public String byteArrayToString(byte[] data){
        String base64EncodedStr = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            base64EncodedStr = java.util.Base64.getEncoder().encodeToString(data);
        }else{
            base64EncodedStr = android.util.Base64.encodeToString(data, android.util.Base64.DEFAULT);
        }
        return base64EncodedStr;
    }

    /**
     * On API 26 and up the basic java.util.Base64 decoder rejects line breaks and other
     * non-alphabet characters with IllegalArgumentException, so the input must be unwrapped base64
     * text there.
     */
    public byte[] stringToByteArray(String data){
        byte[] encodeByte= null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            encodeByte = java.util.Base64.getDecoder().decode(data);
        }else{
            encodeByte =  android.util.Base64.decode(data, android.util.Base64.DEFAULT);
        }
        return encodeByte;
    }

    /**
     * Same path that readTextFromFile opens, DaltaFen/recorded_audio.mp3 under the app's files
     * directory.
     */
    public String getAudioFilePath(){
        return context.getFilesDir() + "/DaltaFen/recorded_audio.mp3";
    }

    /**
     * Saves the bitmap as a JPEG at quality 100 in DaltaFen under the given name, replacing any
     * earlier file. Unlike createAFile it creates no parent folder, so DaltaFen must already exist
     * or the IOException is only printed.
     */
    public void createImageFile(Bitmap bitmap, String filename){
        try {
            File filesDir = new File(context.getFilesDir()+"/DaltaFen", filename);
            if(!filesDir.exists()) {
                filesDir.createNewFile();
            }
            FileOutputStream fos;
            fos = new FileOutputStream(filesDir);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getFileFromMainFolder(String filename) {
        return  new File(context.getFilesDir()+"/DaltaFen/"+filename);
    }

    /**
     * The test is contains, not endsWith, so ".pdf" also matches "a.pdf.old". listFiles returns
     * null when the folder is missing or not a directory, and that case deletes nothing.
     */
    public void deleteAllFilesWithExtentionInPath(File folder, String extension){
        if(folder != null && folder.listFiles() != null) {
            for (File file : Objects.requireNonNull(folder.listFiles())) {
                if (file.isFile()) {
                    if (file.getName().contains(extension)) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Only a regular file under DaltaFen is removed; a missing name or a directory is left alone
     * without error.
     */
    public void deleteAFileInStorage(String filename){
        File fileToDelete = new File(context.getFilesDir()+"/DaltaFen/"+filename);
        if (fileToDelete.isFile()) {
            fileToDelete.delete();
        }
    }

    /**
     * Hashes the platform-default encoding of the string and returns 32 lowercase hex digits, two
     * per digest byte; "" comes back only if MD5 is unavailable.
     */
    public final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, which prints as
                // "ff" instead of "ffffffff"; the loop below pads values under 16, so 0x0a becomes
                // "0a".
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only missing permissions are requested, write first, each with its own request code, so a
     * caller's permission result handler may get two separate results.
     */
    private void checkPermissionsRun(Context context, boolean finalHasWritePermission, boolean finalHasReadPermissions){
        if(!finalHasWritePermission){
            requestForWriteExternalStoragePermission(context);
        }
        if(!finalHasReadPermissions){
            requestForReadExternalStoragePermission(context);
        }
    }

    /**
     * Brings up the home screen; the current Activity is not finished, only sent to the
     * background.
     */
    public void quit(Context context){
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(homeIntent);
    }

    /**
     * Reads the boolean stored by setIsPro; removeAllAds sets the same flag, and showAds,
     * maxCategories, isLifeTimePro and the plan checks all depend on it.
     */
    public boolean isPaidUser(Db db){
        return db.getDataBoolean("isPro");
    }
    public int maxCategories(Db db){return isPaidUser(db) ? Constants.maxProCategories : Constants.getMaxBasicCategories; }

    /**
     * Ads need both an active account, the text "true" under "isActiveUser", and no paid flag;
     * every ad loader in this class checks this again before loading.
     */
    public boolean showAds(Db db){
        return isActiveUser(db) && !isPaidUser(db);
    }

    /**
     * Heavy ads additionally need the stored "showHeavyAds" flag on top of the rules of showAds.
     */
    public boolean showHeaveAds(Db db){
        return showAds(db) && db.getDataBoolean("showHeavyAds");
    }

    private boolean isActiveUser(Db db){
        return db.getData("isActiveUser").equals("true");
    }

    /**
     * Hides the ad when "hideHomePageAd" is "true".
     */
    public boolean showHomePageAd(Db db){
        return showAds(db) && !db.getData("hideHomePageAd").equals("true");
    }

    public void setIsPro(Db db, boolean isPro){
        db.setDataBoolean("isPro", isPro);
    }

    /**
     * On API 33 and later only the notification permission is checked, since storage permissions
     * are skipped there. Below 33, showWarning false requests missing storage permissions at once;
     * true first shows a dialog that cannot be cancelled, whose positive button requests them and
     * whose negative button leaves for the home screen. If both are granted no dialog appears.
     */
    public void checkPermissions(Context context, boolean showWarning){
        int SDK_INT = Build.VERSION.SDK_INT;
        checkNotificationPermission(SDK_INT, context);
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            final boolean finalHasWritePermission = checkIfAlreadyhaveWriteExternalPermission(context);
            final boolean finalHasReadPermissions = checkIfAlreadyhaveReadExternalPermission(context);
            if (!showWarning) {
                checkPermissionsRun(context, finalHasWritePermission, finalHasReadPermissions);
            } else {
                if (!finalHasWritePermission || !finalHasReadPermissions){
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    //Yes button clicked
                                    checkPermissionsRun(context, finalHasWritePermission, finalHasReadPermissions);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No button clicked
                                    quit(context);

                                    break;
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setMessage("DaltaFen needs storage permissions to store your encrypted documents in your local storage so that you can write and read your diary without internet. This app will only be able to access DaltaFen folder in your storage. Please give permissions to continue.").setPositiveButton("Go to permissions", dialogClickListener)
                            .setNegativeButton("Quit", dialogClickListener).show();
                }
            }
        }
    }

    /**
     * Requests POST_NOTIFICATIONS only on API 33 or later and only when not granted yet; the
     * context must be an Activity for the cast.
     */
    private void checkNotificationPermission(int SDK_INT, Context context){
        // Notification permissions
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[] { Manifest.permission.POST_NOTIFICATIONS }, 101);
        }
    }

    /**
     * Agrees with checkPermissions: from API 33 storage permissions are not asked for, so nothing
     * counts as missing.
     */
    public boolean anyPermissionMissing(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return false;
        }
        return !checkIfAlreadyhaveWriteExternalPermission(context) || !checkIfAlreadyhaveReadExternalPermission(context);
    }

    private boolean checkIfAlreadyhaveReadExternalPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkIfAlreadyhaveWriteExternalPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkIfAlreadyhaveRecordAudioPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestForReadExternalStoragePermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
    }

    private void requestForWriteExternalStoragePermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
    }

    /**
     * Removes earlier exported pdf and image files first, so only the new file is left in
     * DaltaFen. The share intent always says application/pdf, whatever the file type.
     */
    public void shareFile(String url, Context context, byte[] byteArr){
        // All seven extension passes clear the same DaltaFen folder by substring match before the
        // new file is written.
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".pdf");
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".jpg");
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".jpeg");
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".gif");
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".webp");
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".bmp");
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".png");
        // createFile turns an IOException into a RuntimeException, so a failed write stops this
        // method before any share sheet opens.
        createFile(byteArr, url, context);
        // Rebuilds the same DaltaFen path createFile wrote to, since FileProvider needs a File to
        // build the content URI.
        File pdfFile = new File(context.getFilesDir()+"/DaltaFen", url);
        startShareForFile(pdfFile, context);
    }

    /**
     * Writes the bytes to DaltaFen/<name>, replacing an existing file; a write failure is rethrown
     * unchecked instead of being logged.
     */
    private void createFile(byte[] byteArr, String name, Context context) {
        try {
            writePdfFile(byteArr, context.getFilesDir() + "/DaltaFen/" + name);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writePdfFile(byte[] bytes, String path) throws IOException {
        FileOutputStream fos = new FileOutputStream(new File(path));
        fos.write(bytes);
        fos.close();
    }

    /**
     * Prints the WebView to an A4 page at 600 dpi with no margins, as DaltaFen/<fileName>.pdf. On
     * success the callback runs before the share chooser opens.
     */
    public void createWebPrintJob(final String fileName, final Context context, WebView webView, Callback.fileCreateCompleteCallback callbackComplete) {

        // Unlike shareFile, only .pdf and .jpg files are cleared here before printing.
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".pdf");
        deleteAllFilesWithExtentionInPath(new File(context.getFilesDir()+"/DaltaFen/"), ".jpg");
        //set print configurations
        String jobName = context.getString(R.string.app_name) + " Document";
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

        //create object of print utils class
        File path = context.getFilesDir();
        PdfPrint pdfPrint = new PdfPrint(attributes);

        //start print process
        pdfPrint.print(webView.createPrintDocumentAdapter(jobName), path, "DaltaFen", fileName+".pdf", new Callback.fileCreateCallback() {
            @Override
            public void onComplete(boolean status, File file) {
                if(status){// for sharing pdf and calling complete callback
                    callbackComplete.onComplete(true, file);
                    startShareForNewlyCreatedPdf(file, context);
                }else{// for showing unable to create pdf message
                    callbackComplete.onComplete(false, file);
                    showUnableToGeneratePfdError(context);
                }
            }
        });
    }

    /**
     * Sets today's date with the given time and repeats every day. The request code 0 and the same
     * Intent give a matching PendingIntent, so each call replaces the previous alarm rather than
     * adding one. A time that has already passed today fires at once, since AlarmManager runs past
     * trigger times immediately.
     */
    public void setAlarmManager(Context context, int hour, int minute, int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, seconds);
        Intent intent = new Intent(context, ReminderReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
            // API 31 and later requires a mutability flag on every PendingIntent; immutable is
            // enough because the receiver Intent carries no extras that need to change.
            pendingIntent = PendingIntent.getBroadcast(context,0,intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * Posts one notification that opens PhoneLockActivity with all flags and the shared data as
     * extras. inboxMessages with two or more entries give an inbox style whose title is entry 1
     * and whose lines are entries 2 onward; entry 0 is not shown. With exactly one entry
     * hasDetailsContent stays false, so the BigTextStyle branch with the body is used.
     */
    public void createNotification(String title, String body, String inboxMessages[], boolean showUpdateDialog, boolean inAppPromo, boolean addFriendNotification, boolean isUrl, String url, boolean docSharedNotification, boolean docUpdateNotification, String sharedData, Context context) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        String channelTitle = context.getString(R.string.default_notification_channel_title);
        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.InboxStyle detailsNotificationStyle = new NotificationCompat.InboxStyle();
        boolean hasDetailsContent = false;
        if(inboxMessages != null && inboxMessages.length>1){
            hasDetailsContent = true;
            detailsNotificationStyle.setBigContentTitle(inboxMessages[1]);
            for(int i = 2; i < inboxMessages.length; i++){
                CharSequence messageLine = CharBuffer.wrap(inboxMessages[i]);
                detailsNotificationStyle.addLine(messageLine);
            }
        }else if(inboxMessages != null && inboxMessages.length == 1){
            CharSequence messageLine = CharBuffer.wrap(inboxMessages[0]);
            detailsNotificationStyle.addLine(messageLine);
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is created only once; later calls find it and keep its importance and
            // vibration, because Android ignores changes to those after creation.
            NotificationChannel mChannel = notifManager.getNotificationChannel(channelId);
            if (mChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                mChannel = new NotificationChannel(channelId, channelTitle, importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, channelId);

            Intent intent = new Intent(context, PhoneLockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            Log.d("isUpdateNotification", String.valueOf(showUpdateDialog));
            intent.putExtra("isUpdateNotification", showUpdateDialog);
            intent.putExtra("isInAppPromo", inAppPromo);
            intent.putExtra("addFriendNotification", addFriendNotification);
            intent.putExtra("docSharedNotification", docSharedNotification);
            intent.putExtra("docUpdateNotification", docUpdateNotification);
            intent.putExtra("sharedData", sharedData);
            intent.putExtra("isUrl", isUrl);
            intent.putExtra("url", url);

            // A request code that changes each call keeps each notification's PendingIntent
            // separate, so the extras of an earlier notification are not reused. The 0xfffffff
            // mask keeps the low 28 bits of the millisecond clock, which always fits in a
            // non-negative int.
            int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
            PendingIntent resultPendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                resultPendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_launcher_notify);
            Bitmap largeIcon = null;
            if (icon != null) {
                // The cast holds only when the notification icon resource decodes to a
                // BitmapDrawable; the null check covers only a missing resource.
                largeIcon = ((BitmapDrawable) icon).getBitmap();
            }

            builder.setContentTitle(title).setContentText(body)
                    .setSmallIcon(R.drawable.ic_launcher_notify)
                    .setColor(context.getResources().getColor(R.color.colorAccent))
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)
                    .setTicker(body)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            if (hasDetailsContent) {
                builder.setStyle(detailsNotificationStyle);
            }else{
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(body);
                builder.setStyle(bigTextStyle);
            }

            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }

        } else {
            // Before API 26 there are no channels, so the channel id is ignored and setPriority
            // below controls how the notification is shown instead.
            builder = new NotificationCompat.Builder(context, channelId);

            Intent intent = new Intent(context, PhoneLockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.putExtra("isUpdateNotification", showUpdateDialog);
            intent.putExtra("isInAppPromo", inAppPromo);
            intent.putExtra("addFriendNotification", addFriendNotification);
            intent.putExtra("docSharedNotification", docSharedNotification);
            intent.putExtra("docUpdateNotification", docUpdateNotification);
            intent.putExtra("sharedData", sharedData);
            intent.putExtra("isUrl", isUrl);
            intent.putExtra("url", url);

            int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
            PendingIntent resultPendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                resultPendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            builder.setContentTitle(title).setContentText(body)
                    .setSmallIcon(R.drawable.ic_launcher_notify)
                    .setColor(context.getResources().getColor(R.color.colorAccent))
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)
                    .setTicker(body)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            if(hasDetailsContent) {
                builder.setStyle(detailsNotificationStyle);
            }else{
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(body);
                builder.setStyle(bigTextStyle);
            }
        }
        // The id is always 0, so each new notification replaces the one still shown instead of
        // stacking beside it.
        notifManager.notify(0, builder.build());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as a print callback.
     * FileProvider turns the private file into a content URI under the authority from string
     * resources.
     */
    private void startShareForNewlyCreatedPdf(File file, Context context) {
        Intent pdfShareIntent = new Intent(Intent.ACTION_SEND);
        pdfShareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        pdfShareIntent.setType("application/pdf");
        Uri pdfUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        pdfShareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        context.startActivity(Intent.createChooser(pdfShareIntent, "share PDF with"));
    }

    /**
     * Same as the PDF share but for files written by shareFile; the type stays "application/pdf"
     * even for image files.
     */
    private void startShareForFile(File file, Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("application/pdf");
        Uri fileUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        context.startActivity(Intent.createChooser(shareIntent, "share File with"));
    }

    private void showUnableToGeneratePfdError(Context context) {
        showMsg("Unable to generate pdf", context, ToastCode.ERROR);
    }

    /**
     * Separator between a page's name and its suffix; getDocumentNameForShowingNotebookPage,
     * getOtherPageNameFromKey and isOtherPage all split on it.
     */
    public String divider(){
        return "___---___---";
    }

    /**
     * Appending the current millisecond time keeps two categories with the same name apart;
     * getCategoryDefaultDisplayName splits on the same delimiter to get the name back, so "Work" +
     * delimiter + "123" returns "Work".
     */
    public String generateCategoryNameKey(String categoryName){
        return categoryName+Constants.categoryDelim+getCurrentTime();
    }

    public String getCategoryDisplayName(String category, DbSQLite dbSQLite){
        return dbSQLite.getCategoryName(category);
    }

    public String getCategoryDefaultDisplayName(String category){
        // String.split takes a regular expression, so Constants.categoryDelim is matched as a
        // pattern, not as plain text.
        String categoryNameWithTime[] = category.split(Constants.categoryDelim);
        return categoryNameWithTime[0];
    }

    /**
     * Without a stored key, or when encryption throws, the result is "", so plain text is never
     * returned in place of ciphertext. The failure case also shows an error toast, which needs an
     * Activity context.
     */
    public String getEncryptedText(String decryptedText, Context context){
        Db db = new Db(context.getApplicationContext());
        String cryptKey = db.getData("cryptKey");
        if(!cryptKey.equals("")) {
            try {
                return AESCrypt.encrypt(cryptKey, decryptedText);
            } catch (GeneralSecurityException e) {
                showMsg("Some error occured", context, ToastCode.ERROR);
            }
        }
        return "";
    }

    /**
     * The identifier follows the time with no separator; getTimeFromDateDocKey strips it off again
     * before parsing the number.
     */
    public String getDrawKey(String date){
        return date + ":" + Constants.DRAW+ ":" + getCurrentTime()+ this.db.getData("identifier");
    }

    /**
     * New keys use the single-colon date key layout; other keys use ":::" separators and carry the
     * divider before the time, which isOtherPage counts as an other page.
     */
    public String getVoiceNoteKey(String date, Boolean isNew){
        if(isNew) {
            return date + ":" + Constants.VOICE + ":" + getCurrentTime() + this.db.getData("identifier");
        }else{
            return date + ":::" + Constants.VOICE + ":::" + divider() + getCurrentTime() + this.db.getData("identifier");
        }
    }

    /**
     * Content URIs report the provider's SIZE column; file URIs use File.length; any other scheme
     * gives 0.
     */
    public long getFileSizeFromUri(Context context, Uri fileUri) {
        long fileSizeInBytes = 0;

        if (fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(fileUri, null, null, null, null);

            if (cursor != null) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                fileSizeInBytes = cursor.getLong(sizeIndex);
                cursor.close();
            }
        } else if (fileUri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            File file = new File(fileUri.getPath());
            fileSizeInBytes = file.length();
        }

        return fileSizeInBytes;
    }

    /**
     * Sizes under 1024 KB are shown in KB, larger ones in MB, with at most one decimal and the
     * device locale's separators: 1536 bytes gives "1.5 KB", 500 bytes "0.5 KB", 2621440 bytes
     * "2.5 MB".
     */
    public String formatFileSize(long fileSizeInBytes) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");

        double fileSizeInKB = fileSizeInBytes / 1024.0;
        if (fileSizeInKB < 1024) {
            return decimalFormat.format(fileSizeInKB) + " KB";
        }

        double fileSizeInMB = fileSizeInKB / 1024.0;
        return decimalFormat.format(fileSizeInMB) + " MB";
    }

    /**
     * Builds "<date>:" + Constants.DOCS + ":<millis><identifier>", the form getTypeOfDocument,
     * getDateFromDateDocKey, saveMultiDocKey and getTimeFromDateDocKey all split on ':'.
     */
    public String getDateDocKey(String date){
        return date + ":" + Constants.DOCS+ ":" + getCurrentTime()+ this.db.getData("identifier");
    }

    /**
     * A page name with no ':' is a bare date that has no doc key yet: "YYYY-3-5" splits into one
     * part and gives true, while "YYYY-3-5:X:1" gives false.
     */
    public Boolean shouldCreateNewKey(String pageName){
        return pageName.split(":").length == 1;
    }

    private Uri getUriFromFile(String dataFilePath) {
        return Uri.fromFile(new File(dataFilePath));
    }

    /**
     * Reads DaltaFen/recorded_audio.mp3 from app storage and returns its bytes as line-wrapped
     * base64. If the file is missing, the stream stays null, the loop is skipped and the base64 of
     * zero bytes is returned.
     */
    public String readTextFromFile(String dataFilePath) {
        File file = new File(context.getFilesDir()+"/DaltaFen", "recorded_audio.mp3");
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        byte[] buffer = new byte[1024];
        int bufferLength = 0;
        byte[] audioBytesArray = new byte[0];
        try {
            while ( bufferedInputStream != null && (bufferLength=bufferedInputStream.read(buffer)) > 0 )
            {
                byteArrayOutputStream.write(buffer, 0, bufferLength);
                byteArrayOutputStream.flush();
                // The copy is refreshed after every chunk, so after the loop it holds all bytes
                // read.
                audioBytesArray = byteArrayOutputStream.toByteArray();
            }
            if (bufferedInputStream != null) bufferedInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String audioDecodedString = Base64.encodeToString(audioBytesArray, Base64.DEFAULT);

        return audioDecodedString;
    }

    /**
     * Sets the same paid flag as a purchase, so showAds turns false and maxCategories uses the pro
     * limit.
     */
    public void removeAllAds(){
        setIsPro(db, true);
    }

    /**
     * Reads through the ContentResolver with a file URI and joins the lines with nothing between
     * them, so line breaks from the file are dropped.
     */
    public String readTextFromFileOld(String dataFilePath) {

        Uri uri = getUriFromFile(dataFilePath);
        StringBuilder text = new StringBuilder();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getContentResolver().openInputStream(uri)));

            String line = "";

            while((line = reader.readLine()) != null){
                text.append(line);
            }


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return text.toString();
    }

    /**
     * Key of the set that holds every document key saved for a date; saveMultiDocKey adds to it
     * and getDiaryCount sums the sizes.
     */
    public String getMultiDocKey(String date){
        return date + ":MultiDoc";
    }

    public void saveMultiDocKey(String key){
        // The date is the part before the first ':', which fits keys from getDateDocKey,
        // getDrawKey and both getVoiceNoteKey forms.
        String date = key.split(":")[0];
        String multiDocKey = getMultiDocKey(date);
        Set<String> allDocs = db.getStringSet(multiDocKey);
        allDocs.add(key);
        db.setStringSet(multiDocKey, allDocs);
    }

    public Boolean isEntryAddedForDate(String date){
        Set<String> pages = db.getStringSet(Constants.dateKeys);
        return pages.contains(date);
    }

    /**
     * True when the date has two or more documents, or a single one that is not a DOCS entry such
     * as a drawing or voice note; an empty set gives false.
     */
    public Boolean doesDateHaveMultiDoc(String date){
        Set<String> docs = db.getStringSet(getMultiDocKey(date));
        if(docs.size() > 1){
            return true;
        }else{
            for (String docName :
                    docs) {
                if(!getTypeOfDocument(docName).equals(Constants.DOCS)){
                    return true;
                }
            }
            return false;
        }
    }

    public String getDateFromDateDocKey(String key){
        return key.split(":")[0];
    }

    public Boolean isSubscriptionSKU(String sku){
        String proStr[] = sku.split(".");
        boolean isSubscriptionSku = false;
        if(proStr.length>0) {
            isSubscriptionSku = proStr[proStr.length - 1].equals("lifetime");
        }
        return isSubscriptionSku;
    }

    /**
     * The "File:::" test must come first: "File:::X:::1" split on ':' gives {"File", "", "", "X",
     * ...}, whose field 1 is empty. For "<date>:VOICE:123id" the type is "VOICE"; a key without
     * ':' counts as DOCS.
     */
    public String getTypeOfDocument(String docKey){
        if(docKey.contains("File:::")){
            return Constants.FILE;
        }
        String docs[] = docKey.split(":");
        if(docs.length < 2){
            return Constants.DOCS;
        }
        return docs[1];
    }

    /**
     * Same idea for notebook keys separated by ":::": "F:::FOLDER:::1" gives "FOLDER", and a key
     * without ":::" counts as DOCS.
     */
    public String getTypeOfDocumentNotebook(String docKey){
        String docs[] = docKey.split(":::");
        if(docs.length < 2){
            return Constants.DOCS;
        }
        return docs[1];
    }

    /**
     * The third ':' field is the time followed by the user's identifier, as getDateDocKey builds
     * it; the identifier is taken off before the time is read.
     */
    public Long getTimeFromDateDocKey(String key){
        String docs[] = key.split(":");
        long time = 0;
        if(docs.length >= 3){
            String identifier = this.db.getData("identifier");
            String timeText = docs[2].endsWith(identifier) ? docs[2].substring(0, docs[2].length() - identifier.length()) : docs[2];
            // Long.valueOf throws NumberFormatException when the field is not a plain number once
            // the identifier is removed, so the key must come from getDateDocKey or an equal
            // layout.
            time = Long.valueOf(timeText);
        }
        return time;
    }

    /**
     * The key comes from string resources rather than the user's stored key, so every install can
     * decrypt text made here with getDecryptedTextWithDefaultKey.
     */
    public String getEncryptedTextWithDefaultKey(String originalText, Context context){
        String defaultKey = context.getResources().getString(R.string.sharedContentKey);
        if(!defaultKey.equals("")) {
            try {
                return AESCrypt.encrypt(defaultKey, originalText);
            } catch (GeneralSecurityException e) {
                showMsg("Some error occured", context, ToastCode.ERROR);
            }
        }
        return "";
    }

    /**
     * Both a missing key and a failed decryption give "", with no toast, so callers cannot tell a
     * wrong key from empty text.
     */
    public String getDecryptedText(String encryptedTxt, Context context){
        Db db = new Db(context.getApplicationContext());
        String cryptKey = db.getData("cryptKey");
        if(!cryptKey.equals("")) {
            try {
                return AESCrypt.decrypt(cryptKey, encryptedTxt);
            } catch (GeneralSecurityException e) {
            }
        }
        return "";
    }

    /**
     * Returns the date's only key when the date has exactly one document and it is a DOCS entry;
     * any other count or type gives "".
     */
    public String shouldShowWebViewDoc(String dateStr){
        String allDocs = "";
        Set<String> docKeys = db.getStringSet(getMultiDocKey(dateStr));
        if(docKeys.size() == 1){
           for (String key : docKeys) {
              if(getTypeOfDocument(key).equals(Constants.DOCS)){
                  allDocs = key;
                  break;
                }
           }
        }
        return allDocs;
    }

    public String getDecryptedTextWithDefaultKey(String encryptedTxt, Context context){
        String defaultKey = context.getResources().getString(R.string.sharedContentKey);
        if(!defaultKey.equals("")) {
            try {
                return AESCrypt.decrypt(defaultKey, encryptedTxt);
            } catch (GeneralSecurityException e) {
            }
        }
        return "";
    }

    /**
     * Null is treated as ""; text equal to defaultStr or empty is used as is, anything else is
     * decrypted with the stored key. When includeScripts is set and there is content, a script is
     * appended whose checkboxHandler flips the checked and defaultChecked state of the element
     * with the event target's id.
     */
    public String getHtmlDisplayContent(String content, String defaultStr, Context context, boolean includeScripts){
        if(content == null){
            content = "";
        }

        String contentHtml = content;
        if(!content.equals(defaultStr) && !content.equals("")) {
            contentHtml = getDecryptedText(content, context);
        }
        String clickHandler = "";
        if(includeScripts && !content.equals("")) {
            clickHandler = "<script type=\"text/javascript\">\n" +
                    "    function checkboxHandler(e) {\n" +
                    "        var checkboxTab = document.getElementById(e.target.id);\n" +
                    "        if(!checkboxTab.checked){\n" +
                    "        \tcheckboxTab.checked = true;\n" +
                    "        \tcheckboxTab.defaultChecked = true;\n" +
                    "        }else{\n" +
                    "        \tcheckboxTab.defaultChecked = false;\n" +
                    "        \tcheckboxTab.checked = false;\n" +
                    "        }\n" +
                    "    }\n" +
                    "</script>";
        }
        return contentHtml+clickHandler;
    }

    /**
     * Editor ads also need the stored text "true" under "showEditorAds" besides the rules of
     * showAds.
     */
    public boolean showAdsOnEditor(Db db){
        return showAds(db) && db.getData("showEditorAds").equals("true");
    }

    /**
     * Inflates the quit dialog body, fills its message with adFor, and adds an ad only when
     * adExists; the stored "adsType" value "fb" picks the Facebook rectangle, any other value the
     * AdMob one.
     */
    public View initBannerAdOnQuit(Context context, Db db, boolean adExists, String adFor){
        View view = View.inflate(context, R.layout.quit_app_with_ads, null);
        if(adExists) {
            RelativeLayout adLayout = view.findViewById(R.id.adLayout);
            if(db.getData("adsType").equals("fb")){
                fbInitBannerAdOnQiut(db, context, adLayout);
            }else {
                googleInitBannerAdOnQiut(db, context, adLayout);
            }
        }
        TextView desAlert = view.findViewById(R.id.desAlert);
        desAlert.setText(adFor);
        return view;
    }

    /**
     * A medium-rectangle AdMob banner, using the test unit id in development mode; it is added to
     * the layout only when showAds passes.
     */
    private void googleInitBannerAdOnQiut(Db db, Context context, RelativeLayout adLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        if (Constants.isDevelopmentMode) {
            adView.setAdUnitId(Constants.adMobBannerAdIdTest);
        } else {
            adView.setAdUnitId(Constants.adMobBannerAdId);
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if(showAds(db)){
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
            adLayout.addView(adView);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    private void fbInitBannerAdOnQiut(Db db, Context context, RelativeLayout adLayout) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, "YOUR_FB_RECTANGLE_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);

        if(showAds(db)){
            adView.setVisibility(View.VISIBLE);
            adView.loadAd();
            adLayout.addView(adView);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the layout first keeps repeated calls from stacking ads. "adsType" selects the
     * network and a per-network setting selects native or plain banner, giving four loader paths.
     */
    public void initBannerAd(LinearLayout adLayout, Db db, Context context) {
        adLayout.removeAllViews();
        if(db.getData("adsType").equals("fb")){
            if(db.getData("fbBannerAdsType").equals("native")) {
                fbInitNativeBannerAd(db, adLayout, context);
            }else{
                fbInitBannerAd(db, adLayout, context);
            }
        }else{
            if(db.getData("googleBannerAdsType").equals("native")){
                googleInitNativeBannerAd(db, adLayout, context);
            }else{
                googleInitBannerAd(db, adLayout, context);
            }
        }
    }

    private void googleInitBannerAd(Db db, LinearLayout adLayout, Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        if (Constants.isDevelopmentMode) {
            adView.setAdUnitId(Constants.adMobBannerAdIdTest);
        } else {
            adView.setAdUnitId(Constants.adMobBannerAdId);
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The ad is attached only when showAds passes; otherwise the unused view is only hidden.
        if(showAds(db)){
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                } });
            adLayout.addView(adView);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is added until the native ad arrives, so on failure the layout stays empty after
     * initBannerAd cleared it.
     */
    private void googleInitNativeBannerAd(Db db, LinearLayout adLayout, Context context) {
        if(showAds(db)){
            String adId = Constants.adMobNativeBannerAdId;
            if(Constants.isDevelopmentMode){
                adId = Constants.adMobNativeBannerAdIdTest;
            }
            AdLoader adLoader = new AdLoader.Builder(context, adId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            inflateGoogleNativeBannerAd(nativeAd, adLayout, context);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {

                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The view is built only in onAdLoaded; the other callbacks are empty, so a failed load leaves
     * the layout empty.
     */
    private void fbInitNativeBannerAd(Db db, LinearLayout adLayout, Context context) {
        if(showAds(db)) {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    inflateNativeBannerAd(nativeBannerAd, adLayout, context);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // Load the Native ad
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

    /**
     * Clears the container again because the load callback can arrive after something else was
     * added to it.
     */
    private void inflateGoogleNativeBannerAd(NativeAd nativeAd, LinearLayout adLayout, Context context) {
        adLayout.removeAllViews();
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_banner_ad_layout_google, null);
        populateNativeAdView(nativeAd, adView);
        adLayout.addView(adView);
    }

    /**
     * Each asset view must be registered with the NativeAdView before setNativeAd so the SDK can
     * track clicks on it.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        // The headline is guaranteed to be in every native ad.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            String body = nativeAd.getBody();
            // Bodies over 100 characters are cut to their first 100 characters to fit the banner
            // layout.
            if (body.length() > 100) {
               body =  body.substring(0, 100);
            }
            ((TextView) adView.getBodyView()).setText(body);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            ((Button) adView.getCallToActionView()).setBackgroundColor(colorAccent);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((MaterialRatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Unregisters earlier views before registering new ones, then builds the layout inside a
     * NativeAdLayout that the AdOptionsView needs.
     */
    private void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd, LinearLayout adLayout, Context context) {
        adLayout.removeAllViews();

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        nativeAdIconView.setBackgroundColor(colorPrimary);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setBackgroundColor(colorAccent);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ?  View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button react to clicks; the icon goes in as the
        // MediaView.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);

        // Add the Ad view into the ad container.
        adLayout.addView(nativeAdLayout);
    }

    /**
     * The banner view is added to the layout before loading, so space is taken even before the ad
     * arrives; the listener only logs.
     */
    private void fbInitBannerAd(Db db, LinearLayout adLayout, Context context) {
        if(showAds(db)) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("okokoktest", "error");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("okokoktest", "loaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("okokoktest", "clicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("okokoktest", "impression");
                }
            };

            adLayout.addView(adView);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

    /**
     * Returns docKey when the page text is null, empty, not JSON or has no "contentHtml", since
     * getString throws JSONException for a missing key and it is caught.
     */
    public static String getContentHtml(String notebookPage, String docKey) {
        String contentHtml = docKey;
        if (notebookPage != null && !notebookPage.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(notebookPage);
                contentHtml = jsonObject.getString("contentHtml");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return contentHtml;
    }

    /**
     * Returns the deflated bytes as base64 text, which decompress reads back.
     */
    public String compress(String uncompressedString) throws IOException {
        byte[] input = uncompressedString.getBytes(Charset.forName("UTF-8"));

        // Compress the bytes
        Deflater compresser = new Deflater();
        compresser.setInput(input);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length);
        // finish() marks the end of input, which lets finished() turn true once everything has
        // been deflated.
        compresser.finish();

// Write the compressed bytes to the output stream
        byte[] buffer = new byte[1024];
        while (!compresser.finished()) {
            int bytesWritten = compresser.deflate(buffer);
            baos.write(buffer, 0, bytesWritten);
        }
        try {
            baos.close();
        } catch (IOException e) {
        }

        byte[] output = baos.toByteArray();

        // Base64.DEFAULT wraps long output in lines; decompress decodes with the same flag, so the
        // pair round-trips.
        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    /**
     * File entries count as other pages at once; otherwise a name with the divider does, so
     * "Trip___---___---5" is true and "Trip" is false.
     */
    public boolean isOtherPage(String pageName){
        String type = getTypeOfDocument(pageName);
        boolean otherPage = false;
        if(Constants.FILE.equals(type)){
            return true;
        }else{
            otherPage = pageName.split(divider()).length > 1;
        }
        return otherPage;
    }

    /**
     * Pads month and day to two digits, so "YYYY-3-5:X" becomes "YYYY-03-05"; the year text is
     * copied untouched and only month and day are parsed as integers.
     */
    public static String getMySqlFormatedDateFromPageName(String pageName) {
        String date[] = pageName.split(":")[0].split("-");
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String month = decimalFormat.format(Integer.parseInt(date[1]));
        String day = decimalFormat.format(Integer.parseInt(date[2]));
        String mysqlDateFormat = date[0]+"-"+month+"-"+day;
        return mysqlDateFormat;
    }

    /**
     * Does the reverse of getMySqlFormatedDateFromPageName, "YYYY-03-05" to "YYYY-3-5", the form
     * getContentKey builds; an unparsable input comes back unchanged.
     */
    public static String getDaltaFenDateFormat(String theDate) {
        DateFormat inFormat=new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outFormat=new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
        String goal = theDate;
        try {
            Date date =inFormat.parse(theDate);
            goal=outFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return goal;
    }

    /**
     * Inflates the base64 text that compress returns. If the input needs more data, inflate
     * returns 0 and the loop never ends.
     */
    public String decompress(String compressedString) throws IOException, DataFormatException {
        // DataFormatException is thrown for data that is not valid deflate output, and the decoded
        // bytes are read back as UTF-8, matching compress.
        byte[] output = Base64.decode(compressedString, Base64.DEFAULT);
        // Decompress the bytes
        Inflater decompresser = new Inflater();
        decompresser.setInput(output, 0, output.length);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(output.length);
        byte[] buffer = new byte[1024];
        while (!decompresser.finished()) {
            int bytesWritten = decompresser.inflate(buffer);
            baos.write(buffer, 0, bytesWritten);
        }
        try {
            baos.close();
        } catch (IOException e) {
        }
        byte[] decompressedData = baos.toByteArray();
        return new String(decompressedData, Charset.forName("UTF-8"));
    }

    public static String lastAppUpdateData(Db db){
        return db.getData("lastUpdate");
    }

    public static void setLastAppUpdateData(Db db, String version){
        db.setData("lastUpdate", version);
    }

    /**
     * The MD5 hex makes the key a fixed 42 characters no matter how long the page name is or which
     * characters it holds.
     */
    public String getOtherPageDbKey(String pageName){
        return "otherpage-"+md5(pageName);
    }

    public int getTotalDocumentCountForCategory(String categoryName, DbSQLite dbSQLite, String nbKey, String folderKey){
        return dbSQLite.getTotalCountOfCategory(categoryName, nbKey, folderKey);
    }

    /**
     * The "int" entry is truncated by integer division, while "float" is rounded to one decimal.
     * Both are 0 when there are no dates. The value is formatted with '.' as the decimal mark,
     * whatever the device's locale, so it parses back.
     */
    public Map<String, String> getCategoryPercentage(String categoryName, Db db, DbSQLite dbSQLite, String nbKey, String folderKey){
        int totalVal = dbSQLite.getTotalValOfCategory(categoryName, nbKey, folderKey);
        int totalDates = dbSQLite.getTotalDates(nbKey, folderKey);
        float percentage = 0;
        if(totalDates > 0) {
            // The float cast makes this real division: 7 over 2 gives 3.5 here while the "int"
            // entry gets 3.
            percentage = (float) totalVal / totalDates;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // "#.#" keeps one decimal, so 10 over 3 gives "3.3"; English symbols keep '.' so
        // Float.valueOf can parse the text back.
        float percentageRounded = Float.valueOf(decimalFormat.format(percentage));
        Map<String, String> map = new HashMap();
        int mapInt = 0;
        if(totalDates > 0){
            mapInt = totalVal/totalDates;
        }
        map.put("int", String.valueOf(mapInt));
        map.put("float", String.valueOf(percentageRounded));

        return map;
    }

    public String getCategoryKey(String pageName){
        return pageName+":category";
    }

    /**
     * After the call the page is in the delete queue and not in the upload queue; each set is
     * written back only when it changed.
     */
    public void addPageInDeleteQueue(String pageName){
        Set<String> pageQueue = db.getStringSet(Constants.pageQueue);
        //delete page from page queue if exists
        if(pageQueue.contains(pageName)){
            pageQueue.remove(pageName);
            db.setStringSet(Constants.pageQueue, pageQueue);
        }

        Set<String> pageDeleteQueue = db.getStringSet(Constants.pageDeleteQueue);
        if(!pageDeleteQueue.contains(pageName)){
            pageDeleteQueue.add(pageName);
            db.setStringSet(Constants.pageDeleteQueue, pageDeleteQueue);
        }
    }

    /**
     * Files share the page delete queue; only their pending entry comes from the separate file
     * queue.
     */
    public void addFileInDeleteQueue(String fileName){
        Set<String> fileQueue = db.getStringSet(Constants.fileQueue);
        //delete file from file queue if exists
        if(fileQueue.contains(fileName)){
            fileQueue.remove(fileName);
            db.setStringSet(Constants.fileQueue, fileQueue);
        }

        Set<String> pageDeleteQueue = db.getStringSet(Constants.pageDeleteQueue);
        if(!pageDeleteQueue.contains(fileName)){
            pageDeleteQueue.add(fileName);
            db.setStringSet(Constants.pageDeleteQueue, pageDeleteQueue);
        }
    }

    public String getCategoryListDataKey(String pageName){
        return pageName+":list";
    }

    /**
     * A page starts with one entry: Constants.noCategory joined to "100" by
     * Constants.categoryValueDelim.
     */
    public Set<String> getDefaultCategoryData(){
        Set<String> data = new HashSet<String>();
        data.add(Constants.noCategory+Constants.categoryValueDelim+"100");
        return data;
    }

    /**
     * Drops the entry named name and adds subtractVal to the noCategory entry. With entries "A" at
     * 30 and noCategory at 70, removing "A" with "30" leaves noCategory at 100. Both numbers must
     * parse as int. Passing noCategory as name removes that entry itself.
     */
    void deleteCategoryFromPage(String date, String name, String subtractVal, Context context) {
        Db db = new Db(context);
        String key = this.getCategoryKey(date);
       Set<String> categoryData = db.getStringSet(key);
       Set<String> newCategoryData = new HashSet<>();
        for (String data :
                categoryData) {
            String categoryValueArr[] = data.split(Constants.categoryValueDelim);
            if(!categoryValueArr[0].equals(name)){
                if(categoryValueArr[0].equals(Constants.noCategory)){
                    int updateValue = Integer.parseInt(categoryValueArr[1]) + Integer.parseInt(subtractVal);
                    data = categoryValueArr[0] + Constants.categoryValueDelim + updateValue;
                }
                newCategoryData.add(data);
            }
        }
        db.setStringSet(key, newCategoryData);
    }

    /**
     * A one-button information dialog whose action does nothing; the button closes the dialog.
     */
    public void showWarningMsgOnly(String warningMsg, Context context){
        showWarningNew(context, null, "Information", warningMsg,new Brick[]{new Brick("Ok", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {

            }
        }, true)});
    }

    /**
     * Same one-button dialog with a header view; pressing Ok hands "" to callableData.
     */
    public void showBannerView(String warningMsg, String title, Context context, View headerView, CallableData callableData){
        showWarningNew(context, headerView, title, warningMsg,new Brick[]{new Brick("Ok", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
            @Override
            public void doThis() {
                callableData.data("");
            }
        }, true)});
    }

    public void goToPlayStore(Context context){
        /**
         * This block check if there is google play installed, then it opens app page using google play else it opens page using default browser
         * **/
        ((HomeActivity) context).waitingForLockAuth = true;
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void registerNewrelicEvent(String eventName, Map<String, Object> eventAttributes){
        NewRelic.recordCustomEvent(eventName, eventAttributes);
    }

    public void registerNewrelicException(Exception e){
        NewRelic.recordHandledException(e);
    }

    /**
     * Parses "yyyy-MM-dd" and formats in the device's long date style; any parse failure or empty
     * result returns the input as given.
     */
    public String getFormatedDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date dateObject = sdf.parse(date);
            String formatedDate = android.text.format.DateFormat.getLongDateFormat(context).format(dateObject);
            if(formatedDate==null || formatedDate.equals("")){
                formatedDate = date;
            }
            return formatedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Title and message are cast to CharSequence, so passing another type throws
     * ClassCastException, while button titles go through String.valueOf. A negative button is
     * added only when negativeTitle is not null, and each button dismisses before calling back.
     */
    public void showWarning(Context context, Object title, Object msg, Object positiveTitle, Object negativeTitle, CallableService callableService){
        boolean neg = negativeTitle != null;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(context)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle((CharSequence) title)
                .setMessage((CharSequence) msg)
                .addButton(String.valueOf(positiveTitle), -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callableService.positive();
                    }
                });
        if(neg) {
            builder.addButton(String.valueOf(negativeTitle), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callableService.negative();
                }
            });
        }
        builder.create();
        builder.show();
    }

    /**
     * Buttons appear in the order of the bricks array; a header view, when given, goes above the
     * message.
     */
    public void showWarningNew(Context context, View headerView, Object title, Object msg, Brick bricks[]){
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(context)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle((CharSequence) title)
                .setMessage((CharSequence) msg);
        if(headerView != null) {
            builder.setHeaderView(headerView);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        }
        for (Brick brick : bricks) {
            buildBuilder(builder, brick);
        }
        builder.create();
        builder.show();
    }

    /**
     * Not cancelable by back or outside taps, so closeDialogView, when given, is the way to close
     * it besides the buttons; its listener is set after show since it needs the created dialog.
     */
    public void showWarningNew(Context context, View headerView, View closeDialogView, Object title, Object msg, Brick bricks[]){
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(context)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle((CharSequence) title)
                .setMessage((CharSequence) msg);
        if(headerView != null) {
            builder.setHeaderView(headerView);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        }

        for (Brick brick : bricks) {
            buildBuilder(builder, brick);
        }

        builder.setCancelable(false);
        CFAlertDialog alertDialog = builder.create();
        alertDialog.show();
        if(closeDialogView != null) {
            closeDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Same as the first showWarningNew but not cancelable, so only a button can close it.
     */
    public void showWarningNonRemovable(Context context, View headerView, Object title, Object msg, Brick bricks[]){
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(context)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle((CharSequence) title).setCancelable(false)
                .setMessage((CharSequence) msg);
        if(headerView != null) {
            builder.setHeaderView(headerView);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        }

        for (Brick brick : bricks) {
            buildBuilder(builder, brick);
        }
        builder.create();
        builder.show();
    }

    /**
     * Maps the app's button style to the dialog library's; any value not listed falls back to
     * DEFAULT.
     */
    private CFAlertDialog.CFAlertActionStyle getStyle(WarningButtonStyle style){
        CFAlertDialog.CFAlertActionStyle actionStyle;
        switch (style){
            case DEFAULT:
                actionStyle =  CFAlertDialog.CFAlertActionStyle.DEFAULT;
                break;
            case NEGATIVE:
                actionStyle =  CFAlertDialog.CFAlertActionStyle.NEGATIVE;
                break;
            case POSITIVE:
                actionStyle =  CFAlertDialog.CFAlertActionStyle.POSITIVE;
                break;
                default:
                    actionStyle =  CFAlertDialog.CFAlertActionStyle.DEFAULT;
        }
        return actionStyle;
    }

    private CFAlertDialog.CFAlertActionAlignment getAlignment(){
        return CFAlertDialog.CFAlertActionAlignment.JUSTIFIED;
    }

    /**
     * Adds one full-width button per brick, using its text, text color, background color and
     * style.
     */
    public void buildBuilder(CFAlertDialog.Builder builder, Brick brick){
        builder.addButton(String.valueOf(brick.message), brick.textColor, brick.bgColor, getStyle(brick.style), getAlignment(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog stays open when dismissDialog is false, but the action still runs.
                if(brick.dismissDialog) {
                    dialog.dismiss();
                }
                brick.actionable.doThis();
            }
        });
    }

    /**
     * Checks hardware, then permission, then enrolled fingerprints, then a secure lock screen,
     * stopping at the first failure with a toast that needs an Activity context. Any exception,
     * such as from a null manager, gives false with only a log line.
     */
    public boolean isFingerprintSupported(Context context, FingerprintManager fingerprintManager) {
        boolean supported = true;
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

            if (!fingerprintManager.isHardwareDetected()) {
                //Check if Device Has a Fingerprint Sensor
                supported = false;
                showMsg("Your Device does not have a Fingerprint Sensor", context, ToastCode.ERROR);

            }else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) { // Check for Fingerprint Permission
                supported = false;
                showMsg("Fingerprint authentication permission not enabled", context, ToastCode.ERROR);
            }else{
                if (!fingerprintManager.hasEnrolledFingerprints()) { // Check if at least One Fingerprint is Registered
                    supported = false;
                    showMsg("Register at least one fingerprint in Settings", context, ToastCode.ERROR);
                }else{
                    if(!keyguardManager.isKeyguardSecure()) { // Checks if Lock Screen is Setup
                        supported = false;
                        showMsg("Lock screen security not enabled in Settings", context, ToastCode.ERROR);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Error", "Finger print not supported, giving exception");
            supported = false;
            e.printStackTrace();
        }
        return supported;
    }

    /**
     * Returns the first key of the given type in the set's iteration order, or "" when none match.
     */
    public String getFirstDocTypeFromMultiSet(Set<String> allDocs, String type){
        String filteredDocKey = "";
        for (String docKey : allDocs) {
            if(type.equals(getTypeOfDocument(docKey))){
                filteredDocKey = docKey;
                break;
            }
        }
        return filteredDocKey;
    }

    /**
     * "DisplayName::" keys hold page names written by setDisplayName and read by getDisplayName.
     */
    private String getDisplayNameKeyForDate(String pageName){
        return "DisplayName::"+pageName;
    }

    /**
     * getLocationDisplayNameFromKey builds this same "Location:dn:" string itself, so the two must
     * stay equal.
     */
    private String getDisplayNameKeyForLocation(String locationId){
        return "Location:dn:"+locationId;
    }

    public void setDisplayName(String pageName, String displayName){
       String key = getDisplayNameKeyForDate(pageName);
       db.setData(key, displayName);
    }

    /**
     * An empty or missing name becomes Constants.UNTITLED, which the display-name helpers test to
     * choose their fallback.
     */
    public String getDisplayName(String pageName){
        String displayName = db.getData(getDisplayNameKeyForDate(pageName));
        if(TextUtils.isEmpty(displayName)){
            displayName = Constants.UNTITLED;
        }
        return displayName;
    }

    public String getDisplayNameForLocation(String locationId){
        String displayName = db.getData(getDisplayNameKeyForLocation(locationId));
        if(TextUtils.isEmpty(displayName)){
            displayName = Constants.UNTITLED;
        }
        return displayName;
    }

    public String getOtherPageNameFromKey(String key){
        return key.split(divider())[0];
    }

    /**
     * A null callback makes this a no-op; when the application object is not App the callback gets
     * negative at once. Otherwise the key and callback are queued on App.
     */
    public void loadFileIfNotLoaded(String documentKey, CallableService callback) {
        if(callback == null){
            return;
        }
        Context appContext = context.getApplicationContext();
        if(!(appContext instanceof App)){
            callback.negative();
            return;
        }
        ((App) appContext).enqueueDocumentLoad(documentKey, callback);
    }

    /**
     * The response is not cached; an empty body counts as failure, and a non-empty one is stored
     * as the document's data file before positive is called.
     */
    private void loadDataFormS3(String documentKey, String s3url, CallableService callback) {
        AndroidNetworking.get(s3url)
                .setPriority(Priority.HIGH)
                .doNotCacheResponse()
                .setMaxAgeCacheControl(0, TimeUnit.MICROSECONDS)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response okHttpResponse, String response) {
                        if(response == null || response.length() <= 0){
                            callback.negative();
                        }else{
                            setDocumentDataInDB(documentKey, response);
                            callback.positive();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        callback.negative();
                    }
                });
    }

    public int getLocationsCount(){
        return db.getStringSet(Constants.locationsListKey).size();
    }

    /**
     * Returns the stored location ids as a new list in the set's iteration order.
     */
    public List<String> getLocations(String date){
        Set<String> locationsData = db.getStringSet(Constants.locationsListKey);
        List<String> locationsDataList = new ArrayList<>(locationsData);
        return locationsDataList;
    }

    public String getLocationDisplayNameFromKey(String locationId){
        return db.getData("Location:dn:"+locationId);
    }

    /**
     * Keeps three things per location: its id in the list, "lat:long" under the id itself, and its
     * display name; 1.5 and 2.25 are stored as "1.5:2.25".
     */
    public void addLocation(YDLocation ydLocation, String displayName){
        Set<String> locations = db.getStringSet(Constants.locationsListKey);
        locations.add(ydLocation.id);
        db.setStringSet(Constants.locationsListKey, locations);
        db.setData(ydLocation.id, String.valueOf(ydLocation.latitude)+":"+String.valueOf(ydLocation.longitude));
        db.setData(getDisplayNameKeyForLocation(ydLocation.id), displayName);
    }

    /**
     * Each server entry carries encrypted coordinates that are decrypted with the stored key
     * before being saved; a JSONException skips that entry and the loop goes on.
     */
    public void initLocationsAfterLogin(JSONArray locations){
        for (int i = 0; i < locations.length(); i++) {
            try {
                JSONObject locationData = locations.getJSONObject(i);
                String locationId = locationData.getString("locationKey");
                String displayName = locationData.getString("name");
                String encLocationData = locationData.getString("encLocationData");
                String decryptedLocation = getDecryptedText(encLocationData, context);
                YDLocation ydLocation = getYDLocationFromStringData(locationId, decryptedLocation);
                addLocation(ydLocation, displayName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getStringifiedLocationData(String locationId){
        return db.getData(locationId);
    }

    public YDLocation getLocation(String locationId){
        String locationData = db.getData(locationId);
        return getYDLocationFromStringData(locationId, locationData);
    }

    /**
     * Returns the LCS length, which is in a[0][0]. The walk only prints the characters.
     */
    public int LCS(String str1, String str2){
        int len1 = str1.length();
        int len2 = str2.length();
        int[][] a = new int[len1 + 1][len2 + 1];
        // a[i][j] holds the LCS length of str1 from i and str2 from j, filled from the ends
        // backwards so each cell's neighbors are already set; "ABCB" and "BDCAB" give 3, for
        // "BCB".
        for (int i = len1 - 1; i >= 0; i--) {
            for (int j = len2 - 1; j >= 0; j--) {
                if (str1.charAt(i) == str2.charAt(j)) {
                    a[i][j] = a[i + 1][j + 1] + 1; // position this char
                } else {
                    a[i][j] = Math.max(a[i + 1][j], a[i][j + 1]); // skip 'str1[i]' or 'str2[j]'
                }
            }
        }
        int i = 0, j = 0;
        while ((i < len1) && (j < len2)) {
            if (str1.charAt(i) == str2.charAt(j)) {
                System.out.print(str1.charAt(i));
                i++;
                j++;
            } else if (a[i + 1][j] >= a[i][j + 1]) {
                i++; // skip 'str1[i]'
            } else {
                j++; // skip 'str2[j]'
            }
        }
        return a[0][0];
    }

    /**
     * Reads back "lat:long" as addLocation stores it.
     */
    public YDLocation getYDLocationFromStringData(String locationId, String locationData){
        // Double.toString output round-trips through parseDouble exactly and holds no ':', even in
        // forms like "1.0E-5", so the split is safe for what addLocation writes.
        String parts[] = locationData.split(":");
        double latitude = Double.parseDouble(parts[0]);
        double longitude = Double.parseDouble(parts[1]);
        return new YDLocation(locationId, latitude, longitude);
    }

    /**
     * Removes the same three entries addLocation writes: coordinates, display name and list
     * membership.
     */
    public void deleteLocation(String locationId){
        db.deleteData(locationId);
        db.deleteData(getDisplayNameKeyForLocation(locationId));
        Set<String> locations = db.getStringSet(Constants.locationsListKey);
        locations.remove(locationId);
        db.setStringSet(Constants.locationsListKey, locations);
    }

    public void registerAnalyticsEvent(Context context, Db db, String eventName) {
        registerAnalyticsEventWithParams(context, db, eventName, null);
    }

    /**
     * An empty ydid or the text "null" clears the analytics user id. The pro flag and app version
     * are put first and the caller's params after, so a caller key with the same name wins.
     */
    public void registerAnalyticsEventWithParams(Context context, Db db, String eventName, Bundle eventParams) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        String ydid = db.getData("ydid");
        if (ydid == null || ydid.isEmpty() || ydid.equalsIgnoreCase("null")) {
            analytics.setUserId(null);
        } else {
            analytics.setUserId(ydid);
        }
        Bundle mergedParams = new Bundle();
        mergedParams.putString(Constants.isProUser, isPaidUser(db) ? "true" : "false");
        mergedParams.putInt("app_version", getAppVersionCode(context));
        if (eventParams != null) {
            mergedParams.putAll(eventParams);
        }
        analytics.logEvent(eventName, mergedParams);
    }

    /**
     * Uses the int versionCode field and answers 0 when the package lookup fails.
     */
    private int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The flag is set before logging, so the first-save event is sent at most once per stored
     * flag.
     */
    public void registerFirstSaveCompletedIfNeeded(Context context, Db db, String contentType) {
        if (db.getDataBoolean("analytics:first_save_completed")) {
            return;
        }
        db.setDataBoolean("analytics:first_save_completed", true);
        Bundle params = new Bundle();
        params.putString("content_type", contentType);
        registerAnalyticsEventWithParams(context, db, AnalyticsEvents.firstSaveCompleted, params);
    }

    /**
     * Only JSON objects count; a valid array such as "[1]" gives false.
     */
    public boolean isValidJSON(String jsonString){
        boolean isValid = true;
        try{
            new JSONObject(jsonString);
        } catch(JSONException e){
            isValid = false;
        }
        return isValid;
    }

    /**
     * Despite the name, the body goes to a file "<key>.data" in DaltaFen, not into the Db store.
     */
    public void setDocumentDataInDB(String documentKey, String documentData){
        String fileName = documentKey+".data";
        createAFile(context, fileName, documentData, "default");
    }

    /**
     * Clears both places getDocumentDataFromDB reads, the Db entry and the data file.
     */
    public void deleteDocumentDataFromDB(String documentKey){
        db.deleteData(documentKey);
        deleteAFileInStorage(documentKey+".data");
    }

    /**
     * The file wins; the Db value is used only when readFile returns null for a missing or
     * unreadable file. File text comes back trimmed.
     */
    public String getDocumentDataFromDB(String documentKey){
        String documentData = readFile(documentKey+".data", "default");
        if(documentData == null){
            documentData = db.getData(documentKey);
        }
        return documentData;
    }

    public boolean hasSubstantialDocumentPayloadOnDisk(String documentKey) {
        final long minBytes = 220L;
        // Same DaltaFen/<key>.data path setDocumentDataInDB writes; a file shorter than 220 bytes
        // counts as absent.
        File f = new File(context.getFilesDir(), "DaltaFen" + File.separator + documentKey + ".data");
        return f.exists() && f.length() >= minBytes;
    }

    public boolean isLifeTimePro(Db db) {
        return isPaidUser(db) && db.getDataBoolean("isLifeTimePro");
    }

    /**
     * Content URIs map their MIME type to an extension, which is null when the type is unknown;
     * other URIs take it from the path, giving "" when there is none.
     */
    public String getFileExtension(Uri uri){
        String extension = "";
        if (Objects.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(Objects.requireNonNull(uri.getPath())))
                    .toString());
        }
        return extension;
    }

    /**
     * For type Constants.FILE with "pdf" the key is "File:::" + type +
     * ":::<millis>:::<identifier>:::pdf". With an empty extension the key ends at the identifier,
     * and getEntityExtention then returns the identifier.
     */
    public String getNewEntityName(String type, String fileExtension) {
        String pageKey = "";
        if(Objects.equals(type, Constants.FILE)){
            pageKey+="File:::";
        }
        pageKey += type+":::"+ System.currentTimeMillis() + ":::" + db.getData("identifier");
        String extension = "";
        if(!fileExtension.isEmpty()){
            extension = ":::"+fileExtension;
        }
        pageKey+=extension;
        return pageKey;
    }

    /**
     * Returns the last ":::" field, which is the extension only for keys built with one.
     */
    public String getEntityExtention(String pageKey) {
        String parts[] = pageKey.split(":::");
        String ext = "";
        if(parts.length > 0){
            ext = parts[parts.length-1];
        }
        return ext;
    }

    /**
     * Writes the body file first, then adds the key to the "pages" set that getNotebookCount
     * counts.
     */
    public void savePageDocument(String documentData, String pageKey) {
        setDocumentDataInDB(pageKey, documentData);
        Set<String> pages = db.getStringSet("pages");
        pages.add(pageKey);
        db.setStringSet("pages", pages);
    }

    /**
     * GifView and ImageView get the image; any other view is left as it is. loaderMessage must be
     * a TextView when text is given, and an empty or null text hides it.
     */
    public void setLoaderIcon(View loaderIcon, View loaderMessage, int loaderImageId, String loaderMessageText){
        if (loaderIcon instanceof GifView) {
            ((GifView) loaderIcon).setGifResource(loaderImageId);
        } else if (loaderIcon instanceof ImageView) {
            ((ImageView) loaderIcon).setImageResource(loaderImageId);
        }
        if(loaderMessageText!=null && !loaderMessageText.isEmpty()) {
            ((TextView) loaderMessage).setText(loaderMessageText);
        }else{
            loaderMessage.setVisibility(View.GONE);
        }
    }

    /**
     * The guide closes on a tap outside the target, and the callback's positive runs on that
     * dismissal.
     */
    public void showGuide(Context mContext, View view, String title, String description, CallableService callback) {
        // generate a new GuideView and show it to user!
        new GuideView.Builder(mContext)
                .setPointerType(PointerType.arrow)
                .setCircleIndicatorSize(10)
                .setCircleInnerIndicatorSize(10)
                .setTitle(title)
                .setContentText(description)
                .setDismissType(DismissType.outside)
                .setTargetView(view)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View v) {
                        callback.positive();
                    }
                }).build().show();
    }

    public void setMainButtonViewDrawable(View buttonView, AppBaseActivity listener) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(listener.getColorPrimaryDark());
        shape.setCornerRadius(0);

        GradientDrawable pressedShape = new GradientDrawable();
        pressedShape.setColor(listener.getResources().getColor(R.color.grey));
        pressedShape.setCornerRadius(0);

        // Create a StateListDrawable to handle both states
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable takes the first matching state, and the empty set matches
        // everything, so the pressed state must be added first or it would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        stateListDrawable.addState(new int[]{}, shape);

        buttonView.setBackground(stateListDrawable);
    }

    /**
     * Matching is exact and lowercase, so "JPG" gives false.
     */
    public boolean isImageExtension(String ext){
        return (ext != null && (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif") || ext.equals("webp") || ext.equals("bmp") || ext.equals("png")));
    }

    public boolean isVideoExtension(String ext){
        return (ext != null && (ext.equals("mp4") || ext.equals("mkv") || ext.equals("webm") || ext.equals("3gpp") || ext.equals("avi") || ext.equals("wmv") || ext.equals("mov")));
    }

    /**
     * The array is sized from File.length and filled with a single read, then the stream is closed
     * even when reading throws.
     */
    public byte[] filePathToByteArray(String path) throws IOException {
        byte[] bytes = null;
        File file = new File(path);
        bytes = new byte[(int) file.length()];
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            fis.read(bytes);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        return bytes;
    }

    public String getPaidPlan() {
        return db.getData(Constants.paidPlanKey);
    }

    /**
     * A paid user with no stored plan counts as premium; otherwise a paid user must have the
     * PREMIUM name stored. Unpaid users always get false.
     */
    public boolean isPremiumPlan() {
        String paidPlan = getPaidPlan();

        if (isPaidUser(db) && paidPlan.isEmpty()) {
            return true;
        }
        if(isPaidUser(db)) {
            return PaidPlans.PREMIUM.toString().equals(getPaidPlan());
        }
        return false;
    }

    public boolean isEssentialPlan(){
        if(isPaidUser(db)) {
            return PaidPlans.ESSENTIAL.toString().equals(getPaidPlan());
        }
        return false;
    }

    public long getUsedData(){
        return db.getLong(Constants.dataUsedKey);
    }

    /**
     * Each band divides by its unit: 1023 gives "1023 Bytes" and 1536 gives "1.5 KB". The TB bound
     * uses 1024L because 1024 to the fourth overflows an int. String.format uses the device
     * locale, so the decimal mark may be a comma.
     */
    public String getDataTextFromBytes(long memory){
        String dataText = "";
        if (memory < 1024) {
             dataText = memory + " Bytes";
        } else if (memory < 1024 * 1024) {
            double kb = (double) memory / 1024;
            dataText = String.format("%.1f KB", kb);
        } else if (memory < 1024 * 1024 * 1024) {
            double mb = (double) memory / (1024 * 1024);
            dataText = String.format("%.1f MB", mb);
        } else if (memory < 1024L * 1024 * 1024 * 1024) {
            double gb = (double) memory / (1024 * 1024 * 1024);
            dataText = String.format("%.1f GB", gb);
        } else {
            double tb = (double) memory / (1024L * 1024 * 1024 * 1024);
            dataText = String.format("%.1f TB", tb);
        }
        return dataText;
    }

    /**
     * The limit comes from Config for this user and plan; reaching it exactly already counts as
     * full.
     */
    public boolean isDataLimitReached(){
        long used = getUsedData();
        long total = Config.getCloudStorageLimit(db, this);
        boolean isReached = false;
        if(used >= total){
            isReached = true;
        }
        return isReached;
    }

    /**
     * The default folder has no item limit; other folders are full once their count reaches the
     * Config limit.
     */
    public boolean isFolderContentLimitReached(String folderKey, FolderUtils folderUtils){
        if(FolderUtils.DEFAULT_FOLDER_PAGE.equals(folderKey)){
            return false;
        }else{
            int contentCount = folderUtils.getFolderContentCount(folderKey);
            int maxContent = Config.getContentLimitForFolders(db, this);
            return contentCount >= maxContent;
        }
    }

    /**
     * Counters are stored as long and narrowed to int; the limit checks below compare them with
     * Config limits.
     */
    public int getFileCount(){
        return (int) db.getLong(Constants.fileCountKey);
    }

    public int getDiaryDocumentCount(){
        return (int) db.getLong(Constants.diaryDocumentCountKey);
    }

    public int getCollectionDocumentCount(){
        return (int) db.getLong(Constants.collectionDocumentCountKey);
    }

    public int getDiaryAudioCount(){
        return (int) db.getLong(Constants.diaryAudioCountKey);
    }

    public int getCollectionAudioCount(){
        return (int) db.getLong(Constants.collectionAudioCountKey);
    }

    public int getDiaryDrawingCount(){
        return (int) db.getLong(Constants.diaryDrawingCountKey);
    }

    public int getCollectionDrawingCount(){
        return (int) db.getLong(Constants.collectionDrawingCountKey);
    }

    public boolean isFileCountLimitReached(){
        int fileCount = getFileCount();
        int maxFile = Config.getFileCountLimit(db,this);
        return fileCount >= maxFile;
    }

    /**
     * Diary and collection audio share one limit, so their counts are added before comparing;
     * drawings and documents below work the same way.
     */
    public boolean isAudioCountLimitReached(){
        int audioCount = getDiaryAudioCount() + getCollectionAudioCount();
        int maxAudio = Config.getAudioCountLimit(db,this);
        return audioCount >= maxAudio;
    }

    public boolean isDrawingCountLimitReached(){
        int drawingCount = getDiaryDrawingCount() + getCollectionDrawingCount();
        int maxDrawing = Config.getDrawingCountLimit(db,this);
        return drawingCount >= maxDrawing;
    }

    public boolean isDocumentCountLimitReached(){
        int docCount = getDiaryDocumentCount() + getCollectionDocumentCount();
        int maxDoc = Config.getDocumentLimit(db,this);
        return docCount >= maxDoc;
    }


    /**
     * Adds up the multi-doc set size of every saved date, so a date with a note and a drawing
     * counts as 2.
     */
    public int getDiaryCount(){
        int count = 0;
        for (String date : db.getStringSet(Constants.dateKeys)) {
            count += db.getStringSet(getMultiDocKey(date)).size();
        }
        return count;
    }

    public int getLocationCount(){
        return getLocationsCount();
    }

    /**
     * Counts the keys savePageDocument has added to the "pages" set.
     */
    public int getNotebookCount(){
        return db.getStringSet("pages").size();
    }


}
