/*
 * Shows a list of document keys as rows, each with an icon, a name and a pop-up menu of actions,
 * and hands every action back to a CallableHomeList callback. In date mode the constructor first
 * numbers items by date and type, so untitled items can be shown as a type label plus a number; in
 * the other mode names come from notebook lookups. The constructor then sorts the keys by display
 * name, ignoring case, and moves folders ahead of everything else. getView builds each row from
 * that sorted list, styles it with drawables coloured by the hosting AppBaseActivity, and wires
 * listeners that pass the key, an operation and a view to the callback.
 */
package in.daltafen.app.daltafen.adatpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableHomeList;
import in.daltafen.app.daltafen.draw_editor.DrawActivity;
import in.daltafen.app.daltafen.enums.DocOperation;
import in.daltafen.app.daltafen.utils.FolderUtils;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ListViewAdapterForDate extends BaseAdapter {
    private Context mContext;
    /**
     * Per-date counters used only while numbering in date mode: one for documents, one for
     * drawings, and the third shared by every other type.
     */
    private HashMap<String, Integer> docs, img, draw;
    private AppBaseActivity appBaseContext;
    private ArrayList<String> docList;
    /**
     * Maps each key to its number within its date and type. It is built only when the type
     * argument is "date" and read only in that mode, so it stays null otherwise.
     */
    private HashMap<String, Integer> numberMap;
    private Utils utils;
    private FolderUtils folderUtils;
    private boolean isDate = false;
    private CallableHomeList callableData;
    /**
     * When set, rows hide the menu and use the upload/move background instead of the themed one.
     */
    private final boolean isUploadingOrMoving;
    private boolean isMoveView;

    /**
     * The context must be an AppBaseActivity, because it is cast straight away. Order matters
     * here: numberMap must exist before sortList runs, because date-mode display names read it.
     * folderUtils must also be assigned before sortList, because folder names come from it.
     */
    public ListViewAdapterForDate(Context c, ArrayList<String> docList, boolean isMoveView, String type, Utils utils, FolderUtils folderUtils, boolean isUploadingOrMoving, CallableHomeList callableData) {

        mContext = c;
        this.appBaseContext = (AppBaseActivity) c;
        this.docList = docList;
        this.utils = utils;
        this.callableData = callableData;
        this.isUploadingOrMoving = isUploadingOrMoving;
        docs = new HashMap<>();
        draw = new HashMap<>();
        img = new HashMap<>();
        // Any type string other than "date" selects notebook mode. calculateHash runs over the
        // list in its given order, so the numbers follow input order, not the sorted order.
        if (type.equals("date")) {
            isDate = true;
            calculateHash();
        }
        this.isMoveView = isMoveView;
        this.folderUtils = folderUtils;
        sortList();
    }

    /**
     * Reorders docList so that folders come first and all other items follow, each group ordered
     * by display name without regard to case. Only the adapter's field is replaced, with a new
     * list; the caller's list is read here but not reordered.
     */
    private void sortList() {
        HashMap<String, String> map = new HashMap<String, String>();
        int index = 0;
        for (String document : docList) {
            index++;
            // The running index is appended to the key, padded to ten digits, so that no two items
            // share a key, even ignoring case, and none is lost from the TreeMap. Because the
            // suffix is part of the key, it also takes part in the ordering.
            map.put(getDisplayName(document) + String.format(Locale.ENGLISH, "%010d", index), document);
        }
        Map<String, String> sortedMap;
        // Ties on the name are broken by the padded index. For example, two items both shown as
        // "Notes" at input positions 3 and 1 give the keys "Notes0000000003" and
        // "Notes0000000001", so position 1 comes first.
        sortedMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });
        sortedMap.putAll(map);

        Iterator it = sortedMap.entrySet().iterator();
        ArrayList<String> listMain = new ArrayList<>();
        ArrayList<String> allFolders = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String docType = "";
            // The type lookup matches the mode, so folders are recognised by the same rule that
            // getView uses.
            if (isDate)
                docType = utils.getTypeOfDocument((String) pair.getValue());
            else
                docType = utils.getTypeOfDocumentNotebook((String) pair.getValue());
            if (docType.equals(Constants.FOLDER))
                allFolders.add((String) pair.getValue());
            else
                listMain.add((String) pair.getValue());
        }
        // Appending the non-folders after the folders keeps the name order inside each group.
        allFolders.addAll(listMain);
        docList = allFolders;
    }

    /**
     * Produces the text that sortList orders by. In date mode an untitled item becomes its type
     * label and per-date number; for example, the second untitled drawing of a date gives "Drawing
     * (2)", matching the row text in getView. The untitled check is made before the folder check.
     * Named folders use the folder lookup, and other named items use the controlled name. In
     * notebook mode an untitled item falls back to its notebook page name.
     */
    private String getDisplayName(String document) {
        // Rebuilt on each call, and holds the same labels that getView shows for these four types.
        HashMap<String, String> iconMap = new HashMap<String, String>() {
            {
                put(Constants.DRAW, "Drawing");
                put(Constants.VOICE, "Voice Note");
                put(Constants.DOCS, "Document");
                put(Constants.FOLDER, "Folder");
            }
        };
        String name = "";
        if (isDate) {
            String type = utils.getTypeOfDocument(document);
            Integer position = numberMap.get(document);
            String actual_name = utils.getDisplayName(document);
            if (actual_name.equals(Constants.UNTITLED))
                return iconMap.get(type) + " (" + position + ")";
            else if (type.equals(Constants.FOLDER))
                return folderUtils.getFolderDisplayNameFromKeyForNoteBook(document);
            return utils.getControlledDisplayName(document, true);
        } else {
            String type = utils.getTypeOfDocumentNotebook(document);
            if (type.equals(Constants.FOLDER))
                name = folderUtils.getFolderDisplayNameFromKeyForNoteBook(document);
            else
                name = utils.getDisplayName(document);
            if (name.equals(Constants.UNTITLED))
                return utils.getDocumentNameForShowingNotebookPage(document);
            return name;
        }
    }

    /**
     * Get numbering for every type of data
     */

    private void calculateHash() {
        // Numbers restart at 1 for each date and are kept separately for documents, drawings and
        // everything else. For example, document A, document B and drawing C, all on one date, get
        // 1, 2 and 1.
        numberMap = new HashMap<String, Integer>();
        for (String document : docList) {
            String type = utils.getTypeOfDocument(document);
            String date = utils.getDateFromDateDocKey(document);
            if (type.equals(Constants.DOCS)) {
                updateHashNumbers(document, date, docs);
            } else if (type.equals(Constants.DRAW)) {
                updateHashNumbers(document, date, draw);
            } else {
                updateHashNumbers(document, date, img);
            }
        }
    }

    /**
     * Increments the counter for the date in the given map, starting at 1 for a date not yet seen,
     * and records the new value against the document. A key listed twice is counted twice and
     * keeps the later number.
     */
    private void updateHashNumbers(String document, String date, HashMap<String, Integer> dataMap) {
        Integer index = dataMap.get(date);
        if (index == null)
            index = 1;
        else
            index = index + 1;
        dataMap.put(date, index);
        numberMap.put(document, index);
    }

    @Override
    public int getCount() {
        return docList.size();
    }

    @Override
    public String getItem(int position) {
        return docList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String document = getItem(position);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        convertView = layoutInflater.inflate(R.layout.date_list_element, null);
        final RelativeLayout move = convertView.findViewById(R.id.move);
        String type = "";
        if (isDate) {
            type = utils.getTypeOfDocument(document);
            // Date mode never offers the move action.
            move.setVisibility(View.GONE);
        } else
            type = utils.getTypeOfDocumentNotebook(document);
        final RelativeLayout menu = convertView.findViewById(R.id.menu);
        RelativeLayout iconView = convertView.findViewById(R.id.iconView);
        RelativeLayout main = convertView.findViewById(R.id.main);
        final RelativeLayout view = convertView.findViewById(R.id.view);
        final RelativeLayout edit = convertView.findViewById(R.id.edit);
        final RelativeLayout lock = convertView.findViewById(R.id.lock);
        final TextView lockTextView = convertView.findViewById(R.id.lock_menu_text);
        RelativeLayout delete = convertView.findViewById(R.id.delete);
        final LinearLayout threeDotsLayout = convertView.findViewById(R.id.options_view);
        final LinearLayout mainView = convertView.findViewById(R.id.main_view);
        ImageView iconImage = convertView.findViewById(R.id.icon);
        ImageView editIcon = convertView.findViewById(R.id.edit_image);
        TextView editText = convertView.findViewById(R.id.edit_text);

        // Themed backgrounds are applied first, so the upload/move branch below can replace them.
        if (appBaseContext != null) {
            setMenuViewDrawable(menu);
            setMainViewDrawable(main);
            setMenuItemDrawable(view);
            setMenuItemDrawable(edit);
            setMenuItemDrawable(lock);
            setMenuItemDrawable(delete);
            setMenuItemDrawable(move);
        }
        // In this mode the main area uses the upload/move selector, except for folders, which keep
        // the regular selector.
        if (isUploadingOrMoving) {
            menu.setVisibility(View.GONE);
            setMenuViewDrawable(menu);
            main.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.rounded_corner_background_selector_upload_move, null));
            if (type.equals(Constants.FOLDER))
                main.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.rounded_corner_background_selector, null));
        }
        if (isMoveView) {
            menu.setVisibility(View.GONE);
        }
        String typeText = "";
        // Lock starts hidden and is shown only for folders below.
        lock.setVisibility(View.GONE);
        if (type.equals(Constants.DRAW)) {
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.drawpad_dark));
            typeText = "Drawing";
        } else if (type.equals(Constants.VOICE)) {
            // Voice notes have no edit action.
            edit.setVisibility(View.GONE);
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mic_dark));
            typeText = "Voice Note";
        } else if (type.equals(Constants.DOCS)) {
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.document_dark));
            typeText = "Document";
        } else if (type.equals(Constants.FOLDER)) {
            if (folderUtils.isLocked(document))
                iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.locked_yellow_folder));
            else
                iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.folder_yellow));
            // Folders cannot be moved; hiding move here also stops initListeners from attaching a
            // listener to it.
            move.setVisibility(View.GONE);
            // Files and folders relabel the edit action as Rename, but tapping it still sends
            // EDIT.
            editText.setText("Rename");
            typeText = "Folder";
            lock.setVisibility(View.VISIBLE);
            if (folderUtils.isLocked(document))
                lockTextView.setText("Unlock");
            else
                lockTextView.setText("Lock");
        } else if (type.equals(Constants.FILE)) {
            setFileIcon(iconImage, document);
            editText.setText("Rename");
            typeText = "File";
        }

        TextView createdTime = convertView.findViewById(R.id.createdTime);
        // Folder rows show the folder's name. In date mode an untitled item shows its type label
        // with its per-date number, the same form used for sorting; in notebook mode it shows its
        // page name.
        if (type.equals(Constants.FOLDER)) {
            String name_of_folder = folderUtils.getFolderDisplayNameFromKeyForNoteBook(document);
            createdTime.setText(utils.getControlledDisplayName(name_of_folder, true));
        } else if (isDate) {
            Integer docPosition = numberMap.get(document);
            String actual_name = utils.getDisplayName(document);
            if (actual_name.equals(Constants.UNTITLED))
                createdTime.setText(typeText + " (" + docPosition + ")");
            else
                createdTime.setText(utils.getControlledDisplayName(actual_name, true));
        } else {
            String actual_name = utils.getDisplayName(document);
            if (actual_name.equals(Constants.UNTITLED))
                actual_name = utils.getDocumentNameForShowingNotebookPage(document);
            createdTime.setText(utils.getControlledDisplayName(actual_name, true));
        }

        // Must run after the visibility changes above, since the move listener is attached only if
        // move is still visible.
        initListeners(document, menu, main, view, edit, lock, delete, move, threeDotsLayout, mainView, convertView);

        return convertView;
    }

    /**
     * Gives menu actions a rounded, outlined background that turns grey while pressed. The pressed
     * state is added before the empty state set because a StateListDrawable uses the first entry
     * that matches, and the empty set matches every state.
     */
    private void setMenuItemDrawable(RelativeLayout menuItem) {
        GradientDrawable shape = new GradientDrawable();
        GradientDrawable pressedShape = new GradientDrawable();
        shape.setColor(appBaseContext.getBackgroundColor());
        shape.setStroke(1, appBaseContext.getColorPrimaryDark());
        shape.setCornerRadius(8f);
        pressedShape.setColor(mContext.getResources().getColor(R.color.greyish));
        pressedShape.setStroke(1, appBaseContext.getColorPrimaryDark());
        pressedShape.setCornerRadius(8f);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        states.addState(new int[]{}, shape);
        menuItem.setBackground(states);
    }

    /**
     * Builds the same pressed/normal pair for the row body, with square corners and a 2-pixel
     * outline that drops to 1 pixel while pressed.
     */
    private void setMainViewDrawable(RelativeLayout mainView) {
        GradientDrawable shape = new GradientDrawable();
        GradientDrawable pressedShape = new GradientDrawable();
        shape.setColor(mContext.getResources().getColor(R.color.white));
        shape.setStroke(2, appBaseContext.getColorPrimaryDark());
        shape.setCornerRadius(0);
        pressedShape.setColor(mContext.getResources().getColor(R.color.greyish));
        pressedShape.setStroke(1, appBaseContext.getColorPrimaryDark());
        pressedShape.setCornerRadius(0);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        states.addState(new int[]{}, shape);
        mainView.setBackground(states);
    }

    /**
     * Fills the menu button with the theme's dark primary colour and turns it grey while pressed,
     * with no outline.
     */
    private void setMenuViewDrawable(RelativeLayout menuView) {
        GradientDrawable menu = new GradientDrawable();
        GradientDrawable pressedMenu = new GradientDrawable();
        menu.setColor(appBaseContext.getColorPrimaryDark());
        menu.setCornerRadius(0);
        pressedMenu.setColor(mContext.getResources().getColor(R.color.greyish));
        pressedMenu.setCornerRadius(0);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressedMenu);
        states.addState(new int[]{}, menu);
        menuView.setBackground(states);
    }

    /**
     * The extension is the last ":::"-separated part of the key; for example, "x:::report:::pdf"
     * gives "pdf". A key without the separator yields an empty extension and the generic icon.
     * Matching is case-sensitive, so "PDF" falls through to the video check and then to the
     * generic icon.
     */
    private void setFileIcon(ImageView iconImage, String path) {
        String splittedString[] = path.split(":::");
        String extension = "";
        if (splittedString.length > 1)
            extension = splittedString[splittedString.length - 1];
        if (extension.equals("pdf"))
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf_dark));
        else if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png") || extension.equals("gif") || extension.equals("bmp") || extension.equals("webp"))
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_dark));
        else if (extension.equals("txt"))
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.txt_dark));
        else if (extension.equals("doc") || extension.equals("docx"))
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.word_doc_dark));
        else if (utils.isVideoExtension(extension)) {
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video_file));
        }
        else
            iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.file_upload_dark));
    }

    /**
     * Every action passes the row's key and an operation to callableData. All of them pass the
     * whole row view except lock, which passes the lock button itself.
     */
    private void initListeners(String document, RelativeLayout menu, RelativeLayout main, RelativeLayout view, RelativeLayout edit, RelativeLayout lock, RelativeLayout delete, RelativeLayout move, LinearLayout threeDotsLayout, LinearLayout mainView, View convertView) {

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callableData.call(document, DocOperation.VIEW, convertView);
            }
        });

        // A long press opens or closes the options just as tapping the menu button does. Returning
        // true consumes the event, so the VIEW click does not also fire.
        main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                menu.performClick();
                return true;
            }
        });

        // Toggles the options panel, so a second tap or long press closes it again.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (threeDotsLayout.getVisibility() == View.VISIBLE)
                    threeDotsLayout.setVisibility(View.GONE);
                else
                    threeDotsLayout.setVisibility(View.VISIBLE);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callableData.call(document, DocOperation.VIEW, convertView);
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callableData.call(document, DocOperation.EDIT, convertView);
            }
        });

        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callableData.call(document, DocOperation.LOCK, v);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callableData.call(document, DocOperation.DELETE, convertView);
            }
        });

        // Move gets a listener only if it was left visible, which excludes date mode and folders.
        if (move.getVisibility() == View.VISIBLE) {
            move.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callableData.call(document, DocOperation.MOVE, convertView);
                }
            });
        }
    }

    /**
     * Formats epoch milliseconds as year, month, day and 24-hour time, using the device's default
     * time zone and locale.
     */
    public String convertTime(long time) {
        Date date = new Date(time);
        Format format = new SimpleDateFormat("yyyy MM dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Opens the drawing editor, passing the page key under the "pageName" extra.
     */
    private void goToDraw(String docName) {
        Intent draw = new Intent(mContext, DrawActivity.class);
        draw.putExtra("pageName", docName);
        mContext.startActivity(draw);
    }

    /**
     * Parses a year-month-day string whose month and day may have one or two digits, and writes it
     * back with the full month name, a two-digit day and the year. The month name follows the
     * device locale, since the output format is given no locale.
     */
    private String getFormatedDate(String dateString) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH); //Specifying date format that matches the given date
        DateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy"); //Specifying date format that you want
        Date d = null;
        try {
            d = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(d); //Formatted date
    }

}
