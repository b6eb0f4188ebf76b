/*
 * Runs a freehand drawing editor: it loads an existing drawing as the canvas background, lets the
 * user pick pen colour, stroke width, eraser and undo/redo, and saves the result. onCreate reads
 * the page identity from the launching intent, then either starts a blank canvas or fetches the
 * stored image through utils. Saving goes from the save button to a name dialog, then saveData.
 * saveData encodes the canvas as Base64 JPEG, encrypts it, registers the key and applies size
 * limits before saveDataAndGoBack stores it and returns to HomeActivity. The goingBack flag makes
 * the back key ask before discarding unsaved work.
 */
package in.daltafen.app.daltafen.draw_editor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.calmetor.draw.widget.DrawView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;
import in.daltafen.app.daltafen.utils.FolderUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Set;

public class DrawActivity extends AppBaseActivity {
    private DrawView drawView;
    private SeekBar pointerSeek;
    private RelativeLayout pointerDot, colorIndicator, main, loader;
    private RelativeLayout undo, redo, save, cancel;
    private RelativeLayout black, red, blue, green, darkBlue, eraser;
    private RelativeLayout customColor, pointerSize, color;
    private LinearLayout colorMenu;
    private RelativeLayout pointerMenu;

    /**
     * date, pageName and folderKey come from the launching intent in setPageName. They are used
     * again when building the storage key and the HomeActivity extras.
     */
    private String date, pageName, folderKey;
    /**
     * isNewPage is set inside the condition in onCreate. isDate is true when utils does not treat
     * the page as an "other" page. Together they choose the storage key and which home fragment to
     * return to.
     */
    private Boolean isNewPage = false, isDate = false;
    private Boolean isNewNotebookPage = false;
    /**
     * This starts as a resource id, but onCreate replaces it with a real colour int through
     * setPointerColor before any drawing happens. Keep that call if the initialisation order
     * changes.
     */
    int currentColor = R.color.black;
    private FolderUtils folderUtils;

    /**
     * onBackPressed only leaves the screen while this is true. The Exit, Ok and save paths set it
     * first so that finishing does not trigger the confirm-exit dialog again.
     */
    Boolean goingBack=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(this, true);
        setContentView(R.layout.activity_draw);
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        drawView.setBackgroundColor(getResources().getColor(R.color.white));
        setPointerColor(getResources().getColor(R.color.black));
        drawView.setStrokeWidth(4);
        pointerSeek.setProgress(4);
        folderUtils = new FolderUtils(db);

        // This must run before the key check below, because it fills pageName and
        // isNewNotebookPage.
        setPageName(getIntent());

        // The assignment records whether utils says this pageName needs a fresh key. Only existing
        // pages that are not new notebook pages load stored content; otherwise the canvas stays
        // blank white.
        if (!(isNewPage = utils.shouldCreateNewKey(pageName))) {
            if(!isNewNotebookPage) {
                showLoader();
                // The loader covers the canvas until one of the callbacks hides it. positive
                // decodes the stored string into a bitmap and sets it as the DrawView background;
                // a null bitmap leaves the canvas blank.
                utils.loadFileIfNotLoaded(pageName, new CallableService() {
                    @Override
                    public void positive() {
                        String docString = utils.getDocumentDataFromDB(pageName);
                        Bitmap myImage = utils.stringToBitMap(docString, DrawActivity.this);
                        if(myImage != null) {
                            BitmapDrawable dr = new BitmapDrawable(getResources(), myImage);
                            drawView.setBackground(dr);
                        }
                        hideLoader();
                    }

                    @Override
                    public void negative() {
                        hideLoader();
                        Brick[] bricks = new Brick[]{
                                new Brick("Ok", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
                                    @Override
                                    public void doThis() {
                                        // This is set before onBackPressed so the override calls
                                        // through to the default back behaviour instead of showing
                                        // the save warning.
                                        goingBack = true ;
                                        onBackPressed();
                                    }
                                }, true)
                        };
                        utils.showWarningNew(DrawActivity.this, null, "Information",
                                "Unable to load image. Check your internet connection.",
                                bricks);
                    }
                });
            }
        }
    }

    private void showLoader() {
        loader.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
    }

    private void hideLoader() {
        loader.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
    }

    private void setPageName(Intent intent) {
        // getExtras() is used without a null check, so callers must always start this activity
        // with a "pageName" extra. If they don't, the activity crashes here.
        pageName = intent.getExtras().getString("pageName");
        isDate = !utils.isOtherPage(pageName);
        // The defaults are "notFound" for a missing date and "" for a missing folder. Those values
        // are what goToHome forwards.
        date = intent.getExtras().getString("date", "notFound");
        isNewNotebookPage = intent.getExtras().getBoolean("isNewNotebookPage", false);
        folderKey = intent.getExtras().getString("folderKey","");
    }

    private void initViews() {
        drawView = findViewById(R.id.draw_view);
        pointerSeek = findViewById(R.id.pointerSeek);
        pointerDot = findViewById(R.id.pointerDot);
        colorIndicator = findViewById(R.id.color_indicator);

        save = findViewById(R.id.save);
        cancel = findViewById(R.id.cancel);

        black = findViewById(R.id.blackColor);
        red = findViewById(R.id.redColor);
        blue = findViewById(R.id.blueColor);
        green = findViewById(R.id.greenColor);
        darkBlue = findViewById(R.id.darkBlueColor);
        customColor = findViewById(R.id.customColor);
        pointerSize = findViewById(R.id.pointerSize);
        eraser = findViewById(R.id.eraser);
        color = findViewById(R.id.color);
        undo = findViewById(R.id.undo);
        redo = findViewById(R.id.redo);

        pointerMenu = findViewById(R.id.pointerMenu);
        colorMenu = findViewById(R.id.colorMenu);

        loader = findViewById(R.id.loader_view);
        main = findViewById(R.id.main_view);
    }

    private void initListeners() {
        pointerSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The preview dot is 5 larger than the stroke, so it stays visible at progress 0.
                // For example, progress 4 gives a 9×9 dot and a stroke width of 4; layout params
                // are in pixels.
                int newSize = progress + 5;
                pointerDot.getLayoutParams().height = newSize;
                pointerDot.getLayoutParams().width = newSize;
                pointerDot.requestLayout();
                drawView.setStrokeWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        pointerSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the size control restores the last pen colour, which also switches off
                // the eraser if it was active.
                drawView.setColor(currentColor);
                showPointerSeek(pointerMenu.getVisibility() == View.GONE);
            }
        });
        eraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The eraser just paints in white, the same colour set as the canvas background in
                // onCreate. currentColor and the indicator keep the previous pen colour.
                drawView.setColor(getResources().getColor(R.color.white));
            }
        });
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPlate(colorMenu.getVisibility() == View.GONE);
            }
        });

        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.undo();
            }
        });

        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.redo();
            }
        });

        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPointerColor(getResources().getColor(R.color.black));
            }
        });

        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPointerColor(getResources().getColor(R.color.blue));
            }
        });

        red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPointerColor(getResources().getColor(R.color.red));
            }
        });

        green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPointerColor(getResources().getColor(R.color.green));
            }
        });

        darkBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPointerColor(getResources().getColor(R.color.darkBlue));
            }
        });

        customColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorSelector();
            }
        });
        drawView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the canvas closes both pop-up menus. Returning false leaves the event
                // unconsumed, so DrawView still receives it and draws the stroke.
                showColorPlate(false);
                showPointerSeek(false);
                return false;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWarningForSaving();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics events are recorded when the name dialog opens, before the user
                // confirms or cancels it.
                utils.registerAnalyticsEvent(DrawActivity.this, db, AnalyticsEvents.drawingSaved);
                utils.registerFirstSaveCompletedIfNeeded(DrawActivity.this, db, "drawing");
                String docName = utils.getDisplayName(pageName);
                showDocNameSaving(docName);
            }
        });
    }

    /**
     * Opens a non-cancelable dialog that asks for the drawing's name. The Constants.UNTITLED
     * placeholder is shown as an empty field so it is not saved as a real name. Only a valid name
     * dismisses the dialog and continues to saveData.
     */
    private void showDocNameSaving(String docName) {
        final View saveDialogView = View.inflate(this, R.layout.edit_box_with_save_cancel, null);
        final EditText docNameEditBox = saveDialogView.findViewById(R.id.edit);
        docNameEditBox.setHint("Drawing Name");
        if (!docName.equals(Constants.UNTITLED)) {
            docNameEditBox.setText(docName);
        } else {
            docNameEditBox.setText("");
        }

        final Button save = saveDialogView.findViewById(R.id.save);
        final Button cancel = saveDialogView.findViewById(R.id.cancel);
        save.setBackground(getButtonDrawable());
        save.setTextColor(getResources().getColor(R.color.white));
        cancel.setTextColor(getResources().getColor(R.color.white));
        cancel.setBackground(getNegativeButton());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false)
                .setView(saveDialogView);
        final AlertDialog alert = builder.create();
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String docName = docNameEditBox.getText().toString();
                // Only non-date pages require a name. Date pages may save with an empty name, and
                // saveDataAndGoBack then leaves the display name unchanged.
                if (!isDate && docName.isEmpty()) {
                    utils.showMsg("Name of Collection file cannot be empty.", DrawActivity.this, ToastCode.WARNING);
                    return;
                }
                if (docName.length() > 200) {
                    utils.showMsg("Name cannot be more than 200 characters", DrawActivity.this, ToastCode.WARNING);
                    return;
                }
                alert.dismiss();
                saveData(docName);
            }
        });
    }

    /**
     * Halves each side of the bitmap through a PNG round trip. For example, 2000×1500 becomes
     * 1000×750, about a quarter of the pixels. The first decode with inJustDecodeBounds only fills
     * the size fields in options; the second decode builds the actual bitmap. bitmapToByteArray
     * recycles bmpSource, so the caller must not use the source bitmap afterwards.
     */
    private Bitmap reduceBitmapSize(Bitmap bmpSource) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] data = bitmapToByteArray(bmpSource);
        BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);
    }

    private byte[] bitmapToByteArray(Bitmap b) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        // After recycle the bitmap's pixels are released. Any later use of b, or of the bitmap
        // passed to reduceBitmapSize, would fail.
        b.recycle();
        return byteArray;
    }

    private int calculateInSampleSize(BitmapFactory.Options options) {
        // A fixed sample size of 2 means the decoder takes every second pixel in each direction,
        // whatever the image dimensions in options are.
        return 2;
    }

    /**
     * Re-encodes a bitmap as JPEG when utils.byteCount reports more than 10,000,000. The quality
     * is scaled by the overshoot: a size of 20,000,000 gives quality 1e7/2e7*100 = 50. If decoding
     * the recompressed bytes returns null, the original bitmap is kept.
     */
    private Bitmap handleBitmapSize(Bitmap imageBitmap) {
        double size = utils.byteCount(imageBitmap);
        if (((int) size - (int) 1e7) > 0) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, (int) (1e7 / size * 100), os);
            Bitmap newBitmap = BitmapFactoryInstrumentation.decodeStream(new ByteArrayInputStream(os.toByteArray()));
            if (newBitmap != null) {
                return newBitmap;
            }
        }
        return imageBitmap;
    }

    private void saveData(String docName) {
        Bitmap selectedImage = drawView.getBitmap();
        String encodedString = bitMapToString(selectedImage);
        String encryptedData = utils.getEncryptedText(encodedString, DrawActivity.this);
        // Only a new date page gets a key generated by utils.getDrawKey. Existing date pages and
        // all other pages are saved under pageName itself.
        String key = (isDate) ? (isNewPage) ? utils.getDrawKey(pageName) : pageName : pageName;
        // The key is registered in the page sets and the upload queue before the size checks
        // below. It therefore runs on every path, including the non-premium warning whose Cancel
        // saves no data.
        saveKeyIfNotSaved(key);
        int totalLength = encryptedData.length();
        // The limits apply to the length of the encrypted string, not to bitmap bytes. Below
        // 1,800,000 characters everyone saves as is. At or above that, paid users save anyway and
        // only re-encode at half dimensions from 4,500,000. Other users must accept the
        // reduced-quality offer.
        if (totalLength >= 1800000) {
            if (utils.isPaidUser(db)) {
                if(totalLength >= 4500000){
                    Bitmap reducedBitmap = reduceBitmapSize(selectedImage);
                    String encodedStr = bitMapToString(reducedBitmap);
                    encryptedData = utils.getEncryptedText(encodedStr, DrawActivity.this);
                }
                saveDataAndGoBack(docName, encryptedData, key);
            } else {
                showDocSizeLimitWarningForNonPremium(docName, selectedImage, key);
            }
        } else {
            saveDataAndGoBack(docName, encryptedData, key);
        }
    }

    private void saveDataAndGoBack(String docName, String encryptedData, String key) {
        utils.setDocumentDataInDB(key, encryptedData);
        if(!docName.equals("")) {
            // Only the first character is upper-cased, so "sketch one" is stored as "Sketch one".
            // The empty check above keeps substring(0, 1) from failing on an empty name.
            docName = docName.substring(0, 1).toUpperCase() + docName.substring(1);
            utils.setDisplayName(key, docName);
        }
        Set<String> dateKeySet = db.getStringSet(Constants.dateKeys);
        dateKeySet.add(date);
        goingBack=true;

        if (isDate) {
            // The key is already queued by saveKeyIfNotSaved, so this only stores the data and
            // display name, then sends the user home. The second argument lets HomeActivity decide
            // whether to show the post-save ad.
            goToHome("Today", utils.showHeaveAds(db));
        } else {
            goToHome("OtherPages", utils.showHeaveAds(db));
        }
    }

    private void goToHome(String fragmentName, Boolean showInterstitial) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragment", fragmentName);
        intent.putExtra("showSaveAd", showInterstitial);
        // The Today fragment gets the page date. Any other fragment gets an empty date plus the
        // folderKey, so home can reopen the right folder.
        if(fragmentName.equals("Today")) {
            intent.putExtra("date", date);
        }else {
            intent.putExtra("date","");
            intent.putExtra("folderKey",folderKey);
        }
        startActivity(intent);
        // finish removes this editor from the back stack. overridePendingTransition(0,0), called
        // right after, turns off the transition animation.
        finish();
        overridePendingTransition(0,0);
    }

    private void showDocSizeLimitWarningForNonPremium(final String docName, final Bitmap bitmap, final String key) {
        Brick[] bricks = new Brick[]{
                new Brick("Reduce quality and save", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
                    @Override
                    public void doThis() {
                        // This re-reads the same bitmap that saveData passed in. reduceBitmapSize
                        // recycles it, so each dialog instance must not reuse it after this
                        // action.
                        Bitmap reducedBitmap = reduceBitmapSize(bitmap);
                        String encodedString = bitMapToString(reducedBitmap);
                        String encryptedData = utils.getEncryptedText(encodedString, DrawActivity.this);
                        saveDataAndGoBack(docName, encryptedData, key);
                    }
                }, true),
                new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
                    @Override
                    public void doThis() {
                    }
                }, true)
        };

        utils.showWarningNew(this, null, "Warning",
                "Document size limit reached!! Premium upgrade required to upload image of " +
                        "more than 2 MB. For now you can save image in reduced quality.",
                bricks);
    }

    @Override
    public void onBackPressed() {
        if(goingBack) {
            super.onBackPressed();
        }else {
            showWarningForSaving();
        }
    }

    /**
     * Date pages store the date taken from the key in Constants.dateKeys, plus the multi-document
     * key through utils. Other pages go into the "pages" set and are linked to folderKey. Every
     * set is read, changed and written back; adding an existing key has no effect on the set.
     */
    private void saveKeyIfNotSaved(String key) {
        if (isDate) {
            utils.saveMultiDocKey(key);
            Set<String> allKeys = db.getStringSet(Constants.dateKeys);
            String saveKey = utils.getDateFromDateDocKey(key);
            allKeys.add(saveKey);
            db.setStringSet(Constants.dateKeys, allKeys);
        } else {
            Set<String> allKeys = db.getStringSet("pages");
            allKeys.add(key);
            db.setStringSet("pages", allKeys);
            folderUtils.saveDocInFolderForPage(pageName,folderKey);
        }
        savePageInQueue(key);
    }

    private void savePageInQueue(String key) {
        // Every saved key is added to Constants.fileQueue; because it is a set, saving the same
        // page twice queues it once.
        Set<String> fileQueue = db.getStringSet(Constants.fileQueue);
        fileQueue.add(key);
        db.setStringSet(Constants.fileQueue, fileQueue);
    }

    /**
     * Encodes as JPEG at quality 100 and then Base64 with DEFAULT flags, which adds line breaks.
     * The returned string's length is what the size limits in saveData compare against.
     */
    public String bitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    private void showWarningForSaving() {
        // The banner view returned by utils is passed into the warning dialog as its extra
        // content.
        View view = utils.initBannerAdOnQuit(this, db, utils.showAds(db), "");

        Brick[] bricks = new Brick[]{
                new Brick("Save & Exit", WarningButtonStyle.POSITIVE, -1, -1, colors, new Actionable() {
                    @Override
                    public void doThis() {
                        // Save & Exit clicks the toolbar save button, so it opens the name dialog
                        // rather than saving directly. If that dialog is cancelled, the user stays
                        // in the editor.
                        save.performClick();
                    }
                }, true),
                new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
                    @Override
                    public void doThis() {
                    }
                }, true),
                new Brick("Exit", WarningButtonStyle.DEFAULT, -1, -1, colors, new Actionable() {
                    @Override
                    public void doThis() {
                        goingBack = true;
                        if (isDate) {
                            // Exit passes false for the interstitial flag, so leaving without
                            // saving never asks HomeActivity to show the post-save ad.
                            goToHome("Today", false);
                        } else {
                            goToHome("OtherPages", false);
                        }
                    }
                }, true)
        };

        utils.showWarningNew(this, view, Constants.confirmation,
                "Are you sure you want to exit without saving this drawing ?",
                bricks);
    }

    private void showColorPlate(Boolean show) {
        if (show) {
            colorMenu.setVisibility(View.VISIBLE);
        } else {
            colorMenu.setVisibility(View.GONE);
        }
    }

    private void showPointerSeek(Boolean show) {
        if (show) {
            pointerMenu.setVisibility(View.VISIBLE);
        } else {
            pointerMenu.setVisibility(View.GONE);
        }
    }

    private void showColorSelector() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
                        // The picked colour goes through setPointerColor, so the pen and the
                        // indicator stay in sync with currentColor.
                        setPointerColor(color);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Every colour change goes through here so currentColor, the DrawView pen and the indicator
     * swatch stay in step. The pointer-size button relies on currentColor to restore the pen after
     * erasing.
     */
    private void setPointerColor(int color) {
        currentColor=color;
        drawView.setColor(currentColor);
        colorIndicator.setBackgroundColor(currentColor);
    }
}
