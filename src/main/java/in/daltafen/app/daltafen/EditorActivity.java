/*
 * An Android screen for writing and editing one diary document in a rich HTML editor, which is a
 * date entry, a collection page or a template depending on the "type" extra. onCreate runs
 * customOnCreate, which reads the launch extras, wires every toolbar button in initViews and fixes
 * date and pageName in that order. Pressing save leads through an optional name dialog into
 * startSave and saveContent, which register the document's keys, queues and tags by type before
 * writing the content and returning to HomeActivity. Tag choices build up in the shared
 * selectedCategories map, fed by CategoryListAdapter checkboxes. saveCurrentCategory turns that
 * map into percentage shares under the current-category key, and saveCategoryData copies those
 * shares to the document when it is saved.
 */
package in.daltafen.app.daltafen;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.podcopic.animationlib.library.AnimationType;
import com.podcopic.animationlib.library.StartSmartAnimation;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.RichEditor;
import in.daltafen.app.daltafen.classes.TextviewListAdapter;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.CallableData;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;
import in.daltafen.app.daltafen.ocr.OcrCaptureActivity;
import in.daltafen.app.daltafen.utils.FolderUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * db, sqlite, utils, colors and positiveButton are used here without being declared, so they come
 * from AppBaseActivity or one of its ancestors.
 */
public class EditorActivity extends AppBaseActivity {

    /**
     * Parallel lists filled by setCategoryListData, where one index names the same category in all
     * three.
     */
    ArrayList<String> categoryKeys, categoryNames, categoryValues;
    ListView categoryList;
    /**
     * Maps a category key to its share text, parsed from the current-category entries.
     */
    HashMap<String, String> savedCategoryValues;
    /**
     * Index of the no-category entry in categoryNames and categoryValues, which
     * setCategoryListData places last.
     */
    int noCategoryIndex;
    TextView fontStyleText;
    Spinner fonts;
    CardView defaultMenu1;
    CardView defaultMenu2;
    CardView textSizeMenu;
    ObjectAnimator ocrAnimator;
    /**
     * Delay in ms before the text size menu is shown. It is 400 for the first open and drops to 0
     * once showTextSizeSelector has finished, so later opens show the menu at once.
     */
    int animationDelay = 400;
    Uri imageUriOCR;
    int first = 0;
    /**
     * Starts true, so the first onResume after creation skips the phone lock and clears it. A
     * later resume with the flag false opens PhoneLockActivity and sets it true again, so the
     * resume after returning from the lock is let through. The OCR button also sets it, so coming
     * back from OCR capture does not ask for the lock.
     */
    Boolean waitingForLockAuth = true;
    /**
     * Keys are the currently ticked category keys. saveCurrentCategory reads only the key set and
     * the size, so the stored value 100 is never used.
     */
    Map<String, Integer> selectedCategories;
    RichEditor mEditor;
    TextView mPreview;
    /**
     * Overwritten with the editor text on every change. The save path reads mEditor.getHtml()
     * instead.
     */
    String contentHtml = "";
    String type;
    String fileName;
    LinearLayout tagsMenu;
    String date;
    ImageView saveButton;
    LinearLayout insertTemplate;
    String folderKey;
    FolderUtils folderUtils;
    String pageName;
    Set<String> oldCategoryData;
    View view;
    String docNewOldType;
    /**
     * Counts retries of customOnCreate after an OutOfMemoryError, which limits onCreate to one
     * retry.
     */
    int outOfMemoryTry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(this, true);
        setContentView(R.layout.activity_editor);
        super.onCreate(savedInstanceState);
        try {
            selectedCategories = new HashMap<String, Integer>();
            // Seeding the no-category key means that, when nothing is ticked, saveCurrentCategory
            // stores that key with a share of 100 (size 1 gives 100 / 1 = 100, remainder 0).
            selectedCategories.put(Constants.noCategory, 100);
            customOnCreate();
        } catch (OutOfMemoryError error) {
            // After one OutOfMemoryError the heap is collected and setup is tried once more. A
            // second error inside this catch is not caught and leaves onCreate.
            Runtime.getRuntime().gc();
            if (outOfMemoryTry == 0) {
                outOfMemoryTry++;
                customOnCreate();
            }
        }
        // textSizeMenu is assigned in initViews, so this line relies on customOnCreate having got
        // past initViews.
        textSizeMenu.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lock screen is shown only when lock is enabled and this resume was not marked as
        // expected through waitingForLockAuth. The early return skips the keyboard scheduling.
        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth) {
            waitingForLockAuth = true;
            goToPhoneLock();
            return;
        }
        waitingForLockAuth = false;
        // The keyboard is opened 500 ms later on a single-thread executor, not on the main thread.
        // A new executor is created on every resume and shut down, so its thread ends once the
        // task has run.
        ScheduledThreadPoolExecutor ste = new ScheduledThreadPoolExecutor(1);
        ste.schedule(new Runnable() {
            @Override
            public void run() {
                openKeyboard();
            }
        }, 500, TimeUnit.MILLISECONDS);
        ste.shutdown();
    }

    private void openKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInputFromWindow flips the keyboard state, so it shows the keyboard only if it
        // is hidden at that moment.
        imm.toggleSoftInputFromWindow(mEditor.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    private void closeKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // view is assigned at the end of customOnCreate, so this must not run before setup has
        // finished.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void customOnCreate() {
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // Check permission and show warning
        if(utils.anyPermissionMissing(this)){
            // goToHome starts HomeActivity and calls finish, and the setup below still runs in
            // this same call.
            goToHome("Today", false);
        }

        // Holds the name of the editor's backing file. setTemplate later switches the stored value
        // to editor.html.
        fileName = db.getData("currentFile");

        Intent i = getIntent();
        // requireNonNull throws when the activity is started with no extras at all. A missing type
        // falls back to "date".
        type = Objects.requireNonNull(i.getExtras()).getString("type", "date");
        folderKey = i.getExtras().getString("folderKey", null);
        // The extra is read under the key "docOldNewType", and later code compares the value with
        // Constants.newDocument to tell new documents from reopened ones.
        docNewOldType = i.getExtras().getString("docOldNewType", "NewDocument");
        // Snapshot of the tag set at open time. saveCategoryData compares it with the set being
        // saved to decide whether to queue the document.
        oldCategoryData = db.getStringSet(Constants.currentCategoryKey);
        folderUtils = new FolderUtils(db);

        initViews();
        initBottomAd();

        // Page and template documents have no date and no tags, so the tag button is hidden and
        // date stays null for them.
        if (type.equals("page") || type.equals("template")) {
            tagsMenu.setVisibility(View.GONE);
        } else {
            setDate();
        }

        // setPage must come after setDate, because a missing pageName falls back to a key built
        // from date.
        setPage(i);
        setDeafultFontFace();

        mEditor.focusEditor();
        mEditor.getSettings().setBuiltInZoomControls(true);
        mEditor.getSettings().setDisplayZoomControls(false);

        addCategoryButton();
        // A stored default size is applied as a heading level only for new documents. A value of 0
        // or less leaves the editor's own size.
        long defaultTextSize = db.getLong("defaultTextSize");
        if (defaultTextSize > 0L && docNewOldType.equals(Constants.newDocument)) {
            mEditor.setHeading((int) defaultTextSize);
        }

        // closeKeyboard needs a View for its window token. If nothing has focus, a new unattached
        // View stands in.
        view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        initShowCase();
    }

    private void initShowCase(){
        // The tutorial runs only for date documents and only until the last step (tags) sets
        // editor_activity_showcase_done.
        boolean showShowCase = db.getDataBoolean("show_tutorial");
        boolean alreadyDone = db.getDataBoolean("editor_activity_showcase_done");
        if(showShowCase && type.equals("date") && !alreadyDone){
            showTextOptions1Guide();
        }
    }

    private void showTextOptions1Guide() {
        utils.showGuide(this, defaultMenu1, "Text Formatting Options", "", new CallableService() {
            @Override
            public void positive() {
                showTextOptions2Guide();
            }

            @Override
            public void negative() {
            }
        });
    }

    private void showTextOptions2Guide() {
        utils.showGuide(this, defaultMenu2, "Text Formatting Options", "", new CallableService() {
            @Override
            public void positive() {
                showTemplateGuide();
            }

            @Override
            public void negative() {
            }
        });
    }

    private void showTemplateGuide() {
        utils.showGuide(EditorActivity.this, insertTemplate, "Templates", "Use this option to create a document using a predefined templates.", new CallableService() {
            @Override
            public void positive() {
                showTagsGuide();
            }

            @Override
            public void negative() {

            }
        });
    }

    private void showTagsGuide(){
        // This is a second guard: initShowCase already limits the tour to date documents.
        if(type.equals("page") || type.equals("template")) return;
        utils.showGuide(EditorActivity.this, tagsMenu, "Tags", "Use this option to tag your document, making it easier to search for later in the diary.", new CallableService() {
            @Override
            public void positive() {
                db.setDataBoolean("editor_activity_showcase_done", true);
            }

            @Override
            public void negative() {

            }
        });
    }

    /**
     * The isResume extra tells PhoneLockActivity it was opened from a resume rather than from app
     * launch.
     */
    private void goToPhoneLock() {
        Intent i = new Intent(this, PhoneLockActivity.class);
        i.putExtra("isResume", true);
        startActivity(i);
    }


    private void setDeafultFontFace() {
        mEditor.setEditorFontFace("sans-serif");
    }

    private void initBottomAd() {
        // The banner is set up only when utils.showAds allows it. Otherwise the banner container
        // is left untouched.
        boolean showAd = utils.showAds(db);
        if (showAd) {
            LinearLayout ll = findViewById(R.id.banner_container);
            utils.initBannerAd(ll, db, this);
        }
    }

    /**
     * Builds parallel lists categoryKeys, categoryNames and categoryValues that share one
     * index. The no-category key is moved to the end so noCategoryIndex points at the last slot.
     */
    private void setCategoryListData() {
        savedCategoryValues = new HashMap<>();
        Set<String> categoryListKeys = db.getStringSet(Constants.categoryListKey);
        categoryKeys = new ArrayList<>();
        categoryValues = new ArrayList<>();
        categoryNames = new ArrayList<>();
        categoryKeys.addAll(categoryListKeys);
        // Removing the key and adding it again moves the no-category key to the end. If it was
        // absent it is simply appended, so the last slot is always the no-category key.
        categoryKeys.remove(Constants.noCategory);
        categoryKeys.add(Constants.noCategory);
        Set<String> currData = db.getStringSet(Constants.currentCategoryKey);
        for (String dataItem : currData) {
            // Each stored entry has the form key, delimiter, share. An entry without the delimiter
            // makes splits[1] throw ArrayIndexOutOfBoundsException.
            String[] splits = dataItem.split(Constants.categoryValueDelim);
            Log.d("this",splits[0]+" "+splits[1]);
            savedCategoryValues.put(splits[0], splits[1]);
        }

        for (int i = 0; i < categoryKeys.size(); i++) {
            String catName = utils.getCategoryDisplayName(categoryKeys.get(i), sqlite);
            categoryNames.add(i, catName);
            if (categoryKeys.get(i).equals(Constants.noCategory)) {
                noCategoryIndex = i;
            }
            if (savedCategoryValues.containsKey(categoryKeys.get(i))) {
                categoryValues.add(i, savedCategoryValues.get(categoryKeys.get(i)));
            } else {
                // A category that is not in the document's current data gets a share of "0", so
                // every index has a value.
                categoryValues.add(i, "0");
            }
        }

        // After the parallel lists are filled, the no-category key is dropped from categoryKeys
        // only. categoryNames and categoryValues keep one more element than categoryKeys.
        categoryKeys.remove(Constants.noCategory);
    }

    private void setPage(Intent i) {
        // An empty or missing pageName means a date document, so its key is derived from date.
        pageName = i.getExtras().getString("pageName", "");
        if (pageName.equals("")) {
            pageName = utils.getDateDocKey(date);
        }
    }

    private String getFileNameForCurrentDocSaving() {
        return date + ".html";
    }

    /**
     * Reads the "Date" extra with a capital D. It is null if the extra is absent, and it is only
     * called for date documents.
     */
    private void setDate() {
        Intent i = getIntent();
        date = i.getExtras().getString("Date");
    }

    private void addCategoryButton() {
        tagsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so it does not cover the tag dialog.
                closeKeyboard();
                showCategoryMenu();
            }
        });
    }

    private void showCategoryMenu() {

        // The dialog and its adapter are rebuilt on each call. The new adapter reloads tags from
        // db and adds those already tagged to selectedCategories.
        View categoryView = View.inflate(this, R.layout.category_list, null);

        categoryList = categoryView.findViewById(R.id.list);
        categoryView.findViewById(R.id.category_heading).setBackgroundColor(getColorPrimary());

        Button save = categoryView.findViewById(R.id.save);
        Button cancel = categoryView.findViewById(R.id.cancel);
        EditText newTagBox = categoryView.findViewById(R.id.newTagBox);
        ImageView addTag = categoryView.findViewById(R.id.addTag);

        cancel.setBackground(getNegativeButton());
        save.setBackground(positiveButton);

        categoryList.setAdapter(new CategoryListAdapter(getApplicationContext()));

        //Create alert for checking category list
        AlertDialog.Builder catBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so it closes only through save, cancel or adding a tag. Cancel leaves
        // any ticks already put into selectedCategories in place, and only save writes them to db.
        catBuilder.setCancelable(false).setView(categoryView);
        AlertDialog alertDialog = catBuilder.create();
        alertDialog.show();

        addTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredCategoryName = newTagBox.getText().toString();
                // An empty name and a name longer than 100 characters are both rejected before a
                // key is made. In each case the dialog stays open.
                if(enteredCategoryName.equals("")){
                    utils.showMsg("Tag name cannot be empty!!", EditorActivity.this, ToastCode.WARNING);
                    return;
                }
                if (enteredCategoryName.length() > 100) {
                    utils.showMsg("Name cannot be more than 100 characters", EditorActivity.this, ToastCode.WARNING);
                    return;
                }


                String key = utils.generateCategoryNameKey(enteredCategoryName);

                saveCategory(key);

                // Adding a tag closes the dialog and opens a new one, so the list is rebuilt with
                // the new tag. selectedCategories is a field and keeps its entries across the
                // reopen.
                alertDialog.dismiss();

                showCategoryMenu();

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCurrentCategory();
                alertDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void saveCategory(String enterredCategory) {

        // The stored tag list may hold at most maxCategories keys, and the message reports one
        // fewer. For example, if maxCategories returns 11 and 11 keys are stored, the tag is
        // refused with "Maximum 10".
        if(db.getStringSet(Constants.categoryListKey).size() >= utils.maxCategories(db)) {
            utils.showMsg("Maximum " + (utils.maxCategories(db) - 1) + " tags are allowed. Delete old tags to add new one", EditorActivity.this, ToastCode.WARNING);
            return;
        }

        Set<String> cat = db.getStringSet(Constants.categoryListKey);
        // Duplicates are detected by the generated key, so two names that map to the same key
        // count as the same tag.
        if (cat.contains(enterredCategory)) {
            utils.showMsg("Category already exists", this, ToastCode.WARNING);
            return;
        }
        cat.add(enterredCategory);

        String defaultDisplayName = utils.getCategoryDefaultDisplayName(enterredCategory);
        db.setStringSet(Constants.categoryListKey, cat);
        // The new tag goes to three places: the key set in db, the sqlite category table with a
        // default display name, and the category save queue.
        sqlite.addCategory(enterredCategory, defaultDisplayName);
        addCategoryInSaveQueue(enterredCategory, defaultDisplayName);
    }
    private void addCategoryInSaveQueue(String key, String name) {
        // Queue entries join key and name with delimCategoryQueue. An identical entry already in
        // the queue is not added again.
        String dataString = key + Constants.delimCategoryQueue + name;
        Set<String> categoryQueueData = db.getStringSet(Constants.categoryQueue);
        if (!categoryQueueData.contains(dataString)) {
            categoryQueueData.add(dataString);
            db.setStringSet(Constants.categoryQueue, categoryQueueData);
        }
    }

    /**
     * Splits 100 evenly across the selected categories and stores the result as the
     * current category data of the document.
     */
    private void saveCurrentCategory() {
        // keySet is a live view of the HashMap, so removing the no-category key here removes it
        // from selectedCategories itself. The size used below then excludes it, and the key does
        // not come back even if every tag is later unticked.
        Set<String> mCatMapKey = selectedCategories.keySet();
        if(mCatMapKey.size() > 1){
            mCatMapKey.remove(Constants.noCategory);
        }
        // Worked split: with three tags, divide = 33 and addOne = 1, so one tag gets 34 and two
        // get 33, for a total of 100. Which tag gets the extra point follows HashMap iteration
        // order. An empty map stores an empty set.
        int divide = !selectedCategories.isEmpty() ? (100 / selectedCategories.size()) : 0;
        int addOne = 100 - (divide * selectedCategories.size());
        Set<String> finalCategoriesData = new HashSet<>();
        for (String eachSelectedCategory : mCatMapKey) {
            int divideValue;
            if (addOne > 0) {
                divideValue = divide + 1;
                addOne--;
            } else {
                divideValue = divide;
            }
            finalCategoriesData.add(eachSelectedCategory + Constants.categoryValueDelim + divideValue);
        }
        Log.d("current", String.valueOf(finalCategoriesData));
        db.setStringSet(Constants.currentCategoryKey, finalCategoriesData);
        ((BaseAdapter)categoryList.getAdapter()).notifyDataSetChanged();
    }

    private void goToHome(String fragment, Boolean showAd) {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("fragment", fragment);
        i.putExtra("showSaveAd", showAd);
        // Only the collection-pages screen gets folderKey and pageName. Only "Today" gets the real
        // date, and every other screen gets an empty date.
        if (fragment.equals("OtherPages")) {
            i.putExtra("folderKey", folderKey);
            i.putExtra("pageName", pageName);
        }
        if(fragment.equals("Today")){
            i.putExtra("date", date);
        } else {
            i.putExtra("date", "");
        }
        startActivity(i);
        finish();
        // Passing 0 for both animations removes the activity transition.
        overridePendingTransition(0, 0);
    }

    private String getDataInStorageFormat(String data) {
        // The HTML is wrapped as {"contentHtml": data}. On a JSONException the object stays empty
        // and its empty JSON text is returned.
        JSONObject documentData = new JSONObject();
        try {
            documentData.put("contentHtml", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONObjectInstrumentation.toString(documentData);
    }

    private int saveContent(String nameOfDocument) {
        // The unencrypted HTML decides whether anything is saved. The encrypted JSON form decides
        // the size limit and is what gets stored for pages and dates.
        String content = getHtmlContent();
        if(content == null) content = ""; // getHTML can return null in the time of error
        String modifiedContent = utils.getEncryptedText(content, this);
        String contentForStorage = getDataInStorageFormat(modifiedContent);
        // The limit is checked against the stored form, so encryption and JSON escaping count
        // towards it. Nothing is written when it is exceeded.
        if (contentForStorage.length() > Constants.docLimit) {
            return SaveContentCodes.SIZE_LIMIT_REACHED;
        }

        // Tag data for date documents is written before the empty-content check. An empty date
        // document therefore still updates its tags and then returns NOTHING_CHANGED.
        if (type.equals("date")) {
            saveCategoryData(date);
        }
        // Empty content registers no keys and writes no document, so "nothing changed" here means
        // the editor is empty.
        if (!content.equals("")) {
            switch (type) {
                case "template": {
                    // For templates pageName is itself the template key. The typed document name
                    // is not used.
                    saveTemplateKey(pageName);
                    break;
                }
                case "page": {
                    // For pages the typed name becomes the display name, and the page is linked to
                    // folderKey.
                    savePageKey(pageName, nameOfDocument);
                    // Save folder key and doc in db
                    folderUtils.saveDocInFolderForPage(pageName, folderKey);
                    break;
                }
                default:
                    // Date documents are registered under their date, with pageName as the
                    // document key.
                    saveKeyIfNotSaved(date, pageName, nameOfDocument);
                    break;
            }
            switch (type) {
                case "template": {
                    // Templates are stored as plain HTML under the "DaltaFenTemplate:" prefix.
                    // Pages and date documents store the encrypted JSON form instead, and
                    // showTemplateMenu reads templates back with that prefix.
                    utils.setDocumentDataInDB("DaltaFenTemplate:" + pageName, content);
                    break;
                }
                case "page": {
                    utils.setDocumentDataInDB(utils.getOtherPageDbKey(pageName), contentForStorage);
                    break;
                }
                default:
                    utils.setDocumentDataInDB(pageName, contentForStorage);
                    break;
            }
            return SaveContentCodes.SAVED;
        }
        return SaveContentCodes.NOTHING_CHANGED;
    }

    /**
     * startSave compares saveContent's result with these codes. Any code other than SAVED,
     * SIZE_LIMIT_REACHED or NOTHING_CHANGED ends in its error branch.
     */
    private static class SaveContentCodes {
        public static int SAVED = 1;
        public static int SIZE_LIMIT_REACHED = 2;
        public static int ERROR = 3;
        public static int NOTHING_CHANGED = 4;
    }
    private void saveCategoryData(String date) {
        // The current tag shares are copied to a key for this document, so they survive later
        // edits of the current-category key.
        String dbKey = utils.getCategoryKey(pageName);
        Set<String> value = db.getStringSet(Constants.currentCategoryKey);
        db.setStringSet(dbKey, value);

        Set<String> docQueue = db.getStringSet(Constants.categoryDataQueue);
        // The != compares object identity, not set contents. The rest of the condition stops the
        // document from being queued twice.
        if(!docQueue.contains(pageName) && value != oldCategoryData) {
            docQueue.add(pageName);
        }
        db.setStringSet(Constants.categoryDataQueue, docQueue);

        // Each entry is split into category key and share, and one sqlite row is written per tag
        // for this date and page. An entry without the delimiter throws here.
        for (String name : value) {
            String[] splits = name.split(Constants.categoryValueDelim);
            String categoryKey = splits[0];
            String categoryVal = splits[1];
            sqlite.addCategoryTagValue(categoryKey, date, pageName, categoryVal);
        }
    }

    private void savePageKey(String dbKey, String customPageName) {
        savePageInQueue(dbKey);
        Set<String> pages = db.getStringSet("pages");
        if (!pages.contains(dbKey)) {
            pages.add(dbKey);
        }
        db.setStringSet("pages", pages);

        if (!customPageName.equals("")) {
            // The first letter is upper-cased before the display name is stored, so "notes"
            // becomes "Notes". The empty check above keeps substring from failing.
            customPageName = customPageName.substring(0, 1).toUpperCase() + customPageName.substring(1);
            utils.setDisplayName(pageName, customPageName);
        }
    }

    private void saveTemplateKey(String dbKey) {
        saveTemplateInQueue(dbKey);
        // Template keys live in one string set. Adding an existing key changes nothing, and the
        // set is always written back.
        Set<String> templates = db.getStringSet("DaltaFen:TemplateList:");
        if (!templates.contains(dbKey)) {
            templates.add(dbKey);

        }
        db.setStringSet("DaltaFen:TemplateList:", templates);
    }

    private void saveTemplateInQueue(String dbKey) {
        Set<String> templateQueueData = db.getStringSet(Constants.templateQueue);
        if (!templateQueueData.contains(dbKey)) {
            templateQueueData.add(dbKey);
        }
        db.setStringSet(Constants.templateQueue, templateQueueData);
    }

    private void savePageInQueue(String dbKey) {
        // Routing for a document that is not yet in pageQueue. If utils reports category data
        // queued for it, the key moves from categoryDataQueue to docCategoryDataQueue. Otherwise
        // it joins pageQueue. A key already in pageQueue leaves all three queues unchanged, and
        // all three are written back either way.
        Set<String> pageQueue = db.getStringSet(Constants.pageQueue);
        Set<String> pageCatQueue = db.getStringSet(Constants.docCategoryDataQueue);
        Set<String> docCatQueue = db.getStringSet(Constants.categoryDataQueue);
        if (!pageQueue.contains(dbKey)) {
            if(Utils.categoryDataInQueue(db, dbKey)) {
                if(!pageCatQueue.contains(dbKey)) {
                    pageCatQueue.add(dbKey);
                }
                if(docCatQueue.contains(dbKey)){
                    docCatQueue.remove(dbKey);
                }
            } else {
                pageQueue.add(dbKey);
            }
        }
        db.setStringSet(Constants.docCategoryDataQueue, pageCatQueue);
        db.setStringSet(Constants.pageQueue, pageQueue);
        db.setStringSet(Constants.categoryDataQueue, docCatQueue);
    }

    /**
     * Registers a date document: queues it, adds date to the date list, and adds the page key
     * under that date's multi-document key. Entries already present are not duplicated.
     */
    private void saveKeyIfNotSaved(String date, String dbKey, String customPageName) {
        savePageInQueue(dbKey);
        Set<String> dateKeys = db.getStringSet(Constants.dateKeys);
        if (!dateKeys.contains(date)) {
            dateKeys.add(date);
        }
        db.setStringSet(Constants.dateKeys, dateKeys);

        // Each date has its own set of document keys, so one date can hold several documents.
        String key = utils.getMultiDocKey(date);
        Set<String> datePageKeys = db.getStringSet(key);
        if (!datePageKeys.contains(dbKey)) {
            datePageKeys.add(dbKey);
        }
        db.setStringSet(key, datePageKeys);

        // The same rule as savePageKey applies: a non-empty name is capitalized and stored as the
        // display name of dbKey.
        if (!customPageName.equals("")) {
            customPageName = customPageName.substring(0, 1).toUpperCase() + customPageName.substring(1);
            utils.setDisplayName(dbKey, customPageName);
        }
    }

    private void setColor(final String type) {

        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Live selection is ignored, and the colour is applied only when OK is
                    // pressed.
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        switch (type) {
                            case "text":
                                mEditor.setEditorFontColor(selectedColor);
                                break;
                            case "bg":
                                mEditor.setEditorBackgroundColor(selectedColor);
                                break;
                            case "textbg":
                                mEditor.setTextBackgroundColor(selectedColor);
                                break;
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * May return null. Both callers treat null as empty content.
     */
    private String getHtmlContent() {
        return mEditor.getHtml();
    }

    private void initViews() {
        fontStyleText = findViewById(R.id.font_style_text);
        defaultMenu1 = findViewById(R.id.default_menu_1);
        defaultMenu2 = findViewById(R.id.default_menu_2);
        textSizeMenu = findViewById(R.id.text_size_menu);
        tagsMenu = findViewById(R.id.categories_add);
        saveButton = findViewById(R.id.save);
        insertTemplate = findViewById(R.id.insertTemplate);

        mEditor = findViewById(R.id.editor);
        // Default editor look for every document: height 200, font size 22, red text, 10 px
        // padding and a placeholder.
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(22);
        mEditor.setEditorFontColor(Color.RED);
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("Insert text here...");

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                contentHtml = text;
            }
        });

        findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.undo();
            }
        });

        findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.redo();
            }
        });

        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBold();
            }
        });

        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setItalic();
            }
        });

        findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setStrikeThrough();
            }
        });

        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setUnderline();
            }
        });

        findViewById(R.id.textsize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextSizeSelector();
            }
        });
        findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            // The heading buttons map in reverse: button N passes 8 − N, so heading1 passes 7 and
            // heading6 passes 2. Each button also closes the text size menu.
            @Override
            public void onClick(View v) {
                mEditor.setHeading(7);
                hideTextSizeSelector();
            }
        });

        findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(6);
                hideTextSizeSelector();
            }
        });

        findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(5);
                hideTextSizeSelector();
            }
        });

        findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(4);
                hideTextSizeSelector();
            }
        });

        findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(3);
                hideTextSizeSelector();
            }
        });

        findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(2);
                hideTextSizeSelector();
            }
        });

        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                setColor("text");
            }
        });

        findViewById(R.id.action_bg_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                setColor("textbg");
            }
        });

        findViewById(R.id.action_bg_color_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor("bg");
            }
        });

        findViewById(R.id.action_indent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setIndent();
            }
        });

        findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setOutdent();
            }
        });

        findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignLeft();
            }
        });

        findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignCenter();
            }
        });

        findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignRight();
            }
        });

        findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBullets();
            }
        });

        findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setNumbers();
            }
        });

        findViewById(R.id.action_ocr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
                // Records that OCR was used and sets waitingForLockAuth, so returning from the
                // capture screen does not trigger the phone lock.
                db.setDataBoolean("ocr_clicked", true);
                waitingForLockAuth = true;
                Intent intent = new Intent(EditorActivity.this, OcrCaptureActivity.class);
                intent.putExtra("AutoFocus", true);
                intent.putExtra("UseFlash", false);
                startActivityForResult(intent, TAKE_PICTURE_OCR);
            }
        });

        findViewById(R.id.addImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results come back in onActivityResult under SELECT_PHOTO, where the image is
                // shrunk and embedded inline.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, SELECT_PHOTO);
            }
        });

        findViewById(R.id.insertTemplate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTemplateMenu();
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();

                // Only date and page documents with content ask for a name first. Templates and
                // empty documents save at once with an empty name, which sets no display name.
                String content = getHtmlContent();
                if(content == null) content = ""; // mEditor.getHtml() can return null in the time of error
                if((type.equals("date") || type.equals("page")) && !content.equals("")){
                    String initPageName = utils.getDisplayName(pageName);
                    // For an existing page whose display name is still UNTITLED, the dialog is
                    // filled with a name derived from the page key instead.
                    if (type.equals("page") && initPageName.equals(Constants.UNTITLED) && !docNewOldType.equals(Constants.newDocument)) {
                        initPageName = utils.getDocumentNameForShowingNotebookPage(pageName);
                    }
                    showDocNameSaving(initPageName, type);
                }else{
                    startSave("");
                }
            }
        });
        findViewById(R.id.action_insert_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogBoxForInsertingLink();
            }
        });

        findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.insertTodo();
            }
        });
        findViewById(R.id.font_style).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontStyleChooser();
            }
        });

        db.getDataBoolean("ocr_clicked");

    }

    /**
     * SAVED shows a success toast, records analytics and leaves, with heavy ads as utils decides.
     * A size-limit failure keeps the user in the editor. An empty document leaves with no ad.
     */
    private void startSave(String nameOfDocument) {
        closeKeyboard();
        int isSaved = saveContent(nameOfDocument);
        if(isSaved == SaveContentCodes.SAVED){
            utils.showMsg("Saved Document Successfully", this, ToastCode.SUCCESS);
            utils.registerAnalyticsEvent(this, db, AnalyticsEvents.documentSaved);
            utils.registerFirstSaveCompletedIfNeeded(this, db, "document");

            goBack(utils.showHeaveAds(db));
        }
        else if(isSaved == SaveContentCodes.SIZE_LIMIT_REACHED){
            utils.showMsg("Document size limit reached", this, ToastCode.WARNING);
        }
        else if(isSaved == SaveContentCodes.NOTHING_CHANGED){
            utils.showMsg("Nothing changed in document", this, ToastCode.INFO);
            goBack(false);
        }
        else{
            utils.showMsg("Some error occurred", this, ToastCode.ERROR);
        }
    }
    /**
     * The name box is filled with the current name unless that name is UNTITLED. The dialog can
     * only be closed with its buttons.
     */
    private void showDocNameSaving(String currentDocName, final String type) {
        View v = View.inflate(this, R.layout.edit_box_with_save_cancel, null);
        final EditText docNameEditBox = v.findViewById(R.id.edit);
        docNameEditBox.setHint("Document Name");
        if (!currentDocName.equals(Constants.UNTITLED)) {
            docNameEditBox.setText(currentDocName);
        } else {
            docNameEditBox.setText("");
        }
        Button save = v.findViewById(R.id.save);
        Button cancel = v.findViewById(R.id.cancel);

        save.setBackground(getButtonDrawable());
        save.setTextColor(getResources().getColor(R.color.white));
        cancel.setTextColor(getResources().getColor(R.color.white));
        cancel.setBackground(getNegativeButton());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setView(v);
        final AlertDialog alertDialog = builder.create();
        // The animation style is set on the window before show so it applies when the dialog
        // opens.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
                String nameOfDocument = docNameEditBox.getText().toString();
                // An empty name is allowed for date documents but refused for collection pages.
                // Names over 200 characters are refused for both.
                if(nameOfDocument.equals("") && type.equals("page")) {
                    utils.showMsg("Name of collection page cannot be empty.", EditorActivity.this, ToastCode.WARNING);
                    return;
                }
                if(nameOfDocument.length() > 200) {
                    utils.showMsg("Name cannot be more than 200 characters", EditorActivity.this, ToastCode.WARNING);
                    return;
                }
                startSave(nameOfDocument);
                alertDialog.dismiss();
            }
        });
    }

    private void showFontStyleChooser() {

        // The values are font family names passed unchanged to setEditorFontFace.
        ArrayList<String> values = new ArrayList<>();
        values.add("sans-serif");
        values.add("cursive");
        values.add("sans-serif-thin");
        values.add("sans-serif-light");
        values.add("sans-serif-medium");
        values.add("sans-serif-black");
        values.add("sans-serif-condensed");
        values.add("sans-serif-condensed-light");
        values.add("serif");
        values.add("monospace");
        values.add("serif-monospace");
        values.add("casual");
        values.add("sans-serif-smallcaps");
        values.add("elegant");
        values.add("compact");

        View dateView = View.inflate(this, R.layout.text_view_list, null);
        TextView title = dateView.findViewById(R.id.heading);
        title.setBackgroundColor(getColorPrimary());
        ListView dateList = dateView.findViewById(R.id.list);

        ArrayList<String> contents = new ArrayList<>();
        ArrayList<String> elements = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            String font = values.get(i);
            // The label replaces hyphens with spaces and is drawn in its own face. For example,
            // "sans-serif-condensed-light" shows as "sans serif condensed light" in that font.
            String[] cont = font.split("-");
            StringBuilder content = new StringBuilder(cont[0]);
            for (int j = 1; j < cont.length; j++) {
                content.append(" " + cont[j]);
            }
            contents.add("<font face=\"" + font + "\">" + content + "</font>");
            elements.add(font);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setView(dateView);
        final AlertDialog alertDialog = builder.create();

        // elements holds the raw family name that the adapter passes back as id. That callback
        // applies the font, while a plain row click only closes the dialog.
        dateList.setAdapter(new TextviewListAdapter(this, contents, elements, new CallableData() {
            @Override
            public void data(String id) {
                mEditor.setEditorFontFace(id);
                alertDialog.dismiss();
            }
        }));

        dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    private void highlightOcr() {

        // ArgbEvaluator makes the int animation blend colours instead of counting between
        // integers. The button pulses white, red, white over 1500 ms and repeats until
        // onActivityResult ends it after a successful OCR.
        ocrAnimator = ObjectAnimator.ofInt(findViewById(R.id.action_ocr), "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        ocrAnimator.setDuration(1500);
        ocrAnimator.setEvaluator(new ArgbEvaluator());
        ocrAnimator.setRepeatMode(ValueAnimator.REVERSE);
        ocrAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ocrAnimator.start();
    }

    private Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // The longer side becomes maxSize and the other side keeps the ratio. With maxSize 200, an
        // 800x400 image becomes 200x100 and a 400x800 image becomes 100x200. A square image takes
        // the else branch and becomes 200x200. Smaller images are scaled up.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    private Bitmap getCompressedBitmap(Bitmap decodedByte) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // A JPEG round trip at quality 5 keeps the pixel size but discards most detail before
        // resizing.
        decodedByte.compress(Bitmap.CompressFormat.JPEG, 5, byteArrayOutputStream);
        return BitmapFactoryInstrumentation.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
    }

    /**
     * Request codes that onActivityResult uses to tell the photo picker from OCR capture.
     */
    final int SELECT_PHOTO = 1;
    final int TAKE_PICTURE_OCR = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri imageUri;
                    try {
                        // Pipeline: decode the picked image, degrade it through JPEG, fit the
                        // longer side to 200 px, encode it as PNG Base64, URL-encode it and insert
                        // it as a data URI. Any exception along the way shows one error toast.
                        imageUri = data.getData();
                        InputStream imageStream = getContentResolver().openInputStream(imageUri);
                        Bitmap decodedByte = BitmapFactoryInstrumentation.decodeStream(imageStream);
                        imageStream.close();
                        Bitmap compressedByte = getCompressedBitmap(decodedByte);
                        Bitmap resizedBitmap = getResizedBitmap(compressedByte, 200);
                        String base64Code = encodeToBase64(resizedBitmap);
                        // Base64.DEFAULT output has '+', '/', '=' and line breaks. URL encoding
                        // turns these into %xx escapes inside the data URI.
                        base64Code = URLEncoder.encode(base64Code, "UTF-8");
                        String value = "data:image/png;base64," + base64Code;
                        mEditor.insertImage(value, "image");
                    } catch (Exception e) {
                        e.printStackTrace();
                        utils.showMsg("Unable to insert this image", this, ToastCode.ERROR);
                    }
                }
                break;

            case TAKE_PICTURE_OCR:

                // Success is tested against CommonStatusCodes.SUCCESS rather than RESULT_OK. The
                // animation ends only on that result.
                if (resultCode == CommonStatusCodes.SUCCESS) {
                    if (data != null) {
                        String text = data.getStringExtra("String");
                        // Newlines become <br> so the captured lines stay separate once inserted
                        // as HTML.
                        text = text.replace("\n", "<br>");
                        mEditor.insertHtml(text);
                    } else {
                        utils.showMsg("No Text captured", this, ToastCode.INFO);
                    }
                    if (ocrAnimator != null) {
                        ocrAnimator.end();
                    }
                }
                break;
        }

    }

    /**
     * The document type decides which home screen to return to: templates, collection pages, or
     * Today for date documents.
     */
    private void goBack(Boolean showAdd){
        closeKeyboard();
        switch (type) {
            case "template":
                goToHome("templates", showAdd);
                break;
            case "page":
                goToHome("OtherPages", showAdd);
                break;
            default:
                goToHome("Today", showAdd);
                break;
        }
    }

    private void showTemplateMenu() {

        View v = View.inflate(this, R.layout.template_list, null);
        TextView heading = v.findViewById(R.id.heading);
        heading.setBackgroundColor(getColorPrimary());
        ListView listView = v.findViewById(R.id.templateList);
        Set<String> templateList = db.getStringSet("DaltaFen:TemplateList:");
        final ArrayList<String> keys = new ArrayList<>();
        final ArrayList<String> name = new ArrayList<>();

        for (String key : templateList) {
            // The storage key carries the "DaltaFenTemplate:" prefix under which saveContent wrote
            // the template HTML. The shown name is the part of the key before utils.divider(),
            // which String.split treats as a regular expression.
            keys.add("DaltaFenTemplate:" + key);

            String[] cont = key.split(utils.divider());
            name.add(cont[0]);
        }

        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, name));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setView(v);
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String templateKey = keys.get(position);
                String contentHtml = getHtmlContent();
                // Non-empty editor content triggers a confirmation first. Otherwise the template
                // loads at once, and the picker is closed in both cases.
                if(contentHtml != null && !contentHtml.equals("")) {
                    //show alert
                    showAlertForDataLoss(templateKey);
                }
                else {
                    setTemplate(utils.getDocumentDataFromDB(templateKey));
                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void showAlertForDataLoss(final String templateKey) {
        // Only "Yes" loads the template. "No" leaves the editor unchanged.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        setTemplate(utils.getDocumentDataFromDB(templateKey));
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                        return;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(EditorActivity.this);
        builder.setMessage("All unsaved data will be lost. Do you want to proceed?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    private void setTemplate(String content) {
        // The editor's backing file is replaced: currentFile now points to editor.html, the old
        // file is deleted, the template HTML is written between the editor header and footer, and
        // then reload is called on the editor.
        db.setData("currentFile", "editor.html");

        // Delete existing document file.
        utils.getFileFromMainFolder("editor.html").delete();

        utils.createAFile(this, "editor.html", Constants.editorHeader + content + Constants.editorFooter, "default");
        mEditor.reload();
    }

    private ArrayList<String> setTemplateList(ListView mtempdialog) {
        // The adapter shows raw template keys, and the same list is returned to the caller. The
        // iterator loop reads each key without using it.
        Set<String> templates = db.getStringSet("DaltaFen:TemplateList:");
        ArrayList<String> templatesList = new ArrayList<>();

        Iterator<String> templatesItr = templates.iterator();
        while (templatesItr.hasNext()) {
            String key = templatesItr.next();
        }
        templatesList.addAll(templates);
        mtempdialog.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, templatesList));

        return templatesList;
    }


    public String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 1 is ignored. Base64.DEFAULT inserts line
        // breaks that onActivityResult later URL-encodes.
        image.compress(Bitmap.CompressFormat.PNG, 1, baos);
        byte[] b = baos.toByteArray();

        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    private void showTextSizeSelector() {

        // On the first open the size menu appears after 400 ms, and later opens show it at 0 ms.
        // Both menus slide for 600 ms, after which the default menu is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textSizeMenu.setVisibility(View.VISIBLE);
            }
        }, animationDelay);

        StartSmartAnimation.startAnimation(findViewById(R.id.default_menu_1), AnimationType.SlideOutLeft,
                600, 0, true);

        StartSmartAnimation.startAnimation(findViewById(R.id.text_size_menu), AnimationType.SlideInRight,
                600, 0, true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                defaultMenu1.setVisibility(View.GONE);
                textSizeMenu.setVisibility(View.VISIBLE);
                animationDelay = 0;
            }
        }, 600);


    }


    private void hideTextSizeSelector() {

        // The default menu is made visible straight away so it can slide back in. The size menu is
        // hidden once its 600 ms slide-out has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                defaultMenu1.setVisibility(View.VISIBLE);
            }
        }, 0);

        StartSmartAnimation.startAnimation(findViewById(R.id.default_menu_1), AnimationType.SlideInRight,
                600, 0, true);

        StartSmartAnimation.startAnimation(findViewById(R.id.text_size_menu), AnimationType.SlideOutLeft,
                600, 0, true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                defaultMenu1.setVisibility(View.VISIBLE);
                textSizeMenu.setVisibility(View.GONE);
            }
        }, 600);


    }

    private void showDialogBoxForInsertingLink() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Set url & display name");

// Set an EditText view to get user input
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);


        final EditText urlInput = new EditText(this);
        urlInput.setHint("Url");

        layout.addView(urlInput);


        final EditText displayNameInput = new EditText(this);
        displayNameInput.setHint("Display Name");

        layout.addView(displayNameInput);
        // Both fields go to insertLink as typed, including empty text. There is no cancel button,
        // so the builder's default cancelable setting lets back or an outside touch close the
        // dialog.
        alert.setPositiveButton("Insert", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String url = urlInput.getText().toString();
                String disName = displayNameInput.getText().toString();
                mEditor.insertLink(url, disName);
                dialog.cancel();
            }
        });


        alert.setView(layout);

        alert.show();

    }

    private void showWarningForSaving() {

        // The quit dialog carries a banner view from utils, which is given whether ads are
        // enabled.
        View adView = utils.initBannerAdOnQuit(EditorActivity.this, db, utils.showAds(db), "");
        utils.showWarningNew(EditorActivity.this, adView, Constants.confirmation, "Are you sure you want to exit without saving this document?",
                new Brick[]{
                new Brick("Save & Exit", WarningButtonStyle.POSITIVE, -1, -1, colors,
                        new Actionable() {
                            @Override
                            public void doThis() {
                                // Clicking the save button runs the normal save path, including
                                // the name dialog for date and page documents.
                                saveButton.performClick();
                            }
                        }, true),
                new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, colors,
                        new Actionable() {
                            @Override
                            public void doThis() {

                            }
                        }, true),
                new Brick("Exit", WarningButtonStyle.DEFAULT, -1, -1, colors,
                        new Actionable() {
                            @Override
                            public void doThis() {
                                // Exit leaves without saving, using the same type-to-screen
                                // mapping as goBack but with no ad.
                                switch (type) {
                                    case "template":
                                        goToHome("templates", false);
                                        break;
                                    case "page":
                                        goToHome("OtherPages", false);
                                        break;
                                    default:
                                        goToHome("Today", false);
                                        break;
                                }
                            }
                        }, true)
                }
        );
    }


    @Override
    protected void onDestroy() {
        finish();
        // The editor is destroyed and references are dropped, including the inherited db, before
        // super.onDestroy.
        mEditor.destroy();
        defaultMenu1.destroyDrawingCache();
        defaultMenu1 = null;
        defaultMenu2.destroyDrawingCache();
        defaultMenu2 = null;
        textSizeMenu = null;
        mPreview = null;
        contentHtml = null;
        date = null;
        db = null;
        fileName = null;
        super.onDestroy();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It always opens the save, cancel or exit warning.
        showWarningForSaving();
    }

    /**
     * Rows list first the document's own tags from the current-category data, with their shares,
     * then every other stored tag with share 0. The no-category key is never listed.
     */
    public class CategoryListAdapter extends BaseAdapter {
        private Context mContext;
        ArrayList<String> mcategoriesName;
        public ArrayList<String> mcategories;
        public ArrayList<Integer> mcategoriesValues;
        public CategoryListAdapter(Context c) {
            mContext = c;
            mcategories = new ArrayList<>();
            mcategoriesValues = new ArrayList<>();
            mcategoriesName = new ArrayList<>();
            for(String p:db.getStringSet(Constants.currentCategoryKey)){
                String[] splits = p.split(Constants.categoryValueDelim);
                String categoryKey = splits[0];
                String catName = utils.getCategoryDisplayName(categoryKey, sqlite);
                // The share text must parse as an int, or the constructor throws
                // NumberFormatException.
                int val = Integer.parseInt(splits[1]);
                if(!categoryKey.equals(Constants.noCategory)) {
                    mcategories.add(categoryKey);
                    mcategoriesValues.add(val);
                    mcategoriesName.add(catName);
                    // Shown ticked, so it is kept on save like a new tick.
                    if (val > 0) {
                        selectedCategories.put(categoryKey, 100);
                    }
                }
            }
            // Tags already added from the document's data are skipped, so each key appears once.
            for(String p:db.getStringSet(Constants.categoryListKey)) {
                String catName = utils.getCategoryDisplayName(p, sqlite);
                if (!p.equals(Constants.noCategory)) {
                    if (!mcategories.contains(p)) {
                        mcategories.add(p);
                        mcategoriesValues.add(0);
                        mcategoriesName.add(catName);
                    }
                }
            }
        }

        public int getCount() {
            return mcategories.size();
        }

        public String getItem(int position) {
            return mcategories.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            String p = mcategories.get(position);

            // A new row is inflated on every call, so each row gets its own checkbox and
            // listeners.
            View grid = LayoutInflater.from(mContext).inflate(R.layout.category_list_element_at_editor, null);

            TextView topHeading = grid.findViewById(R.id.heading);
            final CheckBox checkBox = grid.findViewById(R.id.checkbox);
            checkBox.setEnabled(true);
            LinearLayout item = grid.findViewById(R.id.item);
            int currentProgress = mcategoriesValues.get(position);

            // The tick is set before the change listener is attached, so showing a row never
            // changes selectedCategories.
            if (currentProgress > 0) {
                checkBox.setChecked(true);
            }
            else{
                checkBox.setChecked(false);
            }

            // Tapping anywhere on the row flips the checkbox, which fires the change listener
            // below.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkBox.isChecked()){
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                }
            });

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking adds the tag to selectedCategories and unticking removes it. The
                    // share is worked out only when the dialog's save calls saveCurrentCategory.
                    if (isChecked) {
                        selectedCategories.put(mcategories.get(position), 100);
                    } else {
                        selectedCategories.remove(mcategories.get(position));
                    }
                }
            });

            topHeading.setText(mcategoriesName.get(position));

            return grid;
        }
    }
}
