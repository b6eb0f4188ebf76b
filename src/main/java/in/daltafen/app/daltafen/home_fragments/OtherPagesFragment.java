/*
 * Shows one notebook folder at a time: its subfolders, then its pages and files, with a breadcrumb
 * path and a back button that climbs toward the default folder. Three modes share the screen,
 * picked by setMode from docToMove and fileURIs: normal browsing with the add menu, moving a
 * chosen document into the folder now shown, and uploading the URIs passed in the arguments.
 * refresh() is the common redraw. It reopens the current folder, or, while the search bar is open
 * with text, lists matching documents from all folders except those under a folder still locked.
 * Passcodes entered for locked folders are remembered in unlockedFolders. The add, move, upload
 * and lock paths check plan limits before storing anything.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.EditorActivity;
import in.daltafen.app.daltafen.FileViewActivity;
import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.UploadedFileViewActivity;
import in.daltafen.app.daltafen.adatpers.ListViewAdapterForDate;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Config;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.collection_view.CollectionViewActivity;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.CallableData;
import in.daltafen.app.daltafen.commonInterfaces.CallableHomeList;
import in.daltafen.app.daltafen.databinding.FragmentOtherPagesBinding;
import in.daltafen.app.daltafen.draw_editor.DrawActivity;
import in.daltafen.app.daltafen.enums.DocOperation;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;
import in.daltafen.app.daltafen.utils.FolderUtils;
import in.daltafen.app.daltafen.voice_editor.VoiceRecorder;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Home's "Collections": the folders and pages of one folder, with the menu that adds folders,
 * pages and files, and the move, upload and search modes.
 */
public class OtherPagesFragment extends Fragment {

    /**
     * Request code for the system file picker, matched again in onActivityResult.
     */
    private static final int PICK_FILE = 301;
    private FragmentOtherPagesBinding binding;
    private HomeActivity home;
    private Db db;
    private Utils utils;
    private FolderUtils folderUtils;
    private ListViewAdapterForDate adapter;
    /**
     * currentFolder is the folder on screen; pageName is an item to scroll to whenever a folder
     * opens; docToMove and moveFromFolder are set together by MOVE, and docToMove is null outside
     * move mode.
     */
    private String currentFolder, pageName, docToMove, moveFromFolder;
    /**
     * Files waiting for upload; a non-empty list means upload mode. It is never null after
     * onCreateView.
     */
    private ArrayList<Uri> fileURIs;
    /**
     * Folders whose passcode was entered while this fragment instance lives; kept in memory only.
     */
    private final Set<String> unlockedFolders = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtherPagesBinding.inflate(inflater, container, false);
        // requireActivity throws when the fragment is not attached, instead of returning null.
        home = (HomeActivity) requireActivity();
        home.showActionBar();
        db = home.db;
        utils = home.utils;
        folderUtils = home.folderUtils;
        // Read without a null check, so the fragment must be created with an arguments bundle.
        Bundle bundle = getArguments();
        currentFolder = bundle.getString("folderKey", "");
        pageName = bundle.getString("pageName", "");
        fileURIs = new ArrayList<>();
        if (bundle.getParcelableArrayList("fileURIs") != null) {
            fileURIs.addAll(bundle.<Uri>getParcelableArrayList("fileURIs"));
            // Null entries are dropped, so every URI that reaches uploadFile is non-null.
            fileURIs.removeAll(Collections.singleton(null));
        }
        // An unknown or empty folder key falls back to the default folder.
        if (!folderUtils.isValidFolderForPage(currentFolder)) {
            currentFolder = FolderUtils.DEFAULT_FOLDER_PAGE;
        }
        // Listeners and mode are set before openFolder, because showList reads docToMove and
        // fileURIs to decide how rows behave.
        initListeners();
        setMode();
        openFolder(currentFolder);
        return binding.getRoot();
    }

    private void initListeners() {
        binding.backFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openParentFolder();
            }
        });
        binding.addFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.menu.close(true);
                addFolder();
            }
        });
        binding.addFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.menu.close(true);
                // Limits are checked before the picker opens; the chosen file comes back in
                // onActivityResult.
                if (canAddFile()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, PICK_FILE);
                }
            }
        });
        binding.docPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.menu.close(true);
                if (!canAddToFolder()) {
                    return;
                }
                // The generic folder and data checks run first, then the limit for text pages
                // only.
                if (utils.isDocumentCountLimitReached()) {
                    home.showDocumentLimitReached();
                    return;
                }
                Intent intent = new Intent(home, EditorActivity.class);
                intent.putExtra("type", "page");
                // The new page's key is generated here, before the editor opens.
                intent.putExtra("pageName", getNewPageKey(Constants.DOCS));
                intent.putExtra("folderKey", currentFolder);
                intent.putExtra("docOldNewType", Constants.newDocument);
                startActivity(intent);
            }
        });
        binding.drawingPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.menu.close(true);
                if (!canAddToFolder()) {
                    return;
                }
                if (utils.isDrawingCountLimitReached()) {
                    home.showDrawingLimitReached();
                    return;
                }
                Intent intent = new Intent(home, DrawActivity.class);
                intent.putExtra("pageName", getNewPageKey(Constants.DRAW));
                intent.putExtra("isNewNotebookPage", true);
                intent.putExtra("folderKey", currentFolder);
                startActivity(intent);
            }
        });
        binding.voiceNotePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.menu.close(true);
                if (!canAddToFolder()) {
                    return;
                }
                if (utils.isAudioCountLimitReached()) {
                    home.showAudioLimitReached();
                    return;
                }
                Intent intent = new Intent(home, VoiceRecorder.class);
                // An empty date is passed; the recording is tied to the current folder instead.
                intent.putExtra("date", "");
                intent.putExtra("folderKey", currentFolder);
                startActivity(intent);
            }
        });
        binding.moveHereBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the target folder's content limit is checked. The document is then taken
                // out of its source folder, stored in the current one and queued for a folder
                // save.
                if (utils.isFolderContentLimitReached(currentFolder, folderUtils)) {
                    home.showFolderContentLimitReached();
                    return;
                }
                folderUtils.deleteDocFromFolder(docToMove, moveFromFolder);
                folderUtils.saveDocInFolderForPage(docToMove, currentFolder);
                addInQueue(Constants.folderFileSaveQueue, docToMove);
                utils.showMsg("Moved successfully", home, ToastCode.SUCCESS);
                // Cleared before setMode and refresh, so the menu comes back and the rows leave
                // move layout.
                docToMove = null;
                setMode();
                refresh();
            }
        });
        binding.moveCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docToMove = null;
                setMode();
                refresh();
            }
        });
        binding.uploadHereBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URIs are copied and the field cleared first, so setMode leaves upload mode
                // before the loop runs on the copy.
                List<Uri> uris = new ArrayList<>(fileURIs);
                fileURIs.clear();
                setMode();
                // uploadFiles redraws the list when it finishes, so there is no refresh here.
                uploadFiles(uris);
            }
        });
        binding.uploadCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileURIs.clear();
                setMode();
                refresh();
            }
        });
        home.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchView.setVisibility(View.VISIBLE);
                binding.search.requestFocus();
                home.openKeyboard(binding.search);
            }
        });
        binding.closeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit redraws, switching between search results and the folder view.
                refresh();
            }
        });
    }

    private void setMode() {
        // Example: with docToMove set and no URIs, the move bar shows and the add menu hides; the
        // menu shows only when neither mode is active.
        binding.moveView.setVisibility(docToMove != null ? View.VISIBLE : View.GONE);
        binding.uploadView.setVisibility(fileURIs.isEmpty() ? View.GONE : View.VISIBLE);
        binding.menu.setVisibility(docToMove == null && fileURIs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openFolder(String folderKey) {
        currentFolder = folderKey;
        boolean isHome = folderKey.equals(FolderUtils.DEFAULT_FOLDER_PAGE);
        binding.backFolder.setVisibility(isHome ? View.GONE : View.VISIBLE);
        String path = folderUtils.getFolderDisplayNameFromKeyForNoteBook(folderKey);
        String parent = folderUtils.getParentFolderForNotebook(folderKey);
        // Builds the breadcrumb by prepending each ancestor's name until isValidFolderForPage
        // rejects a parent. For folder C inside B inside A, the path grows "C", "B / C", "A / B /
        // C".
        while (!isHome && folderUtils.isValidFolderForPage(parent)) {
            path = folderUtils.getFolderDisplayNameFromKeyForNoteBook(parent) + " / " + path;
            parent = folderUtils.getParentFolderForNotebook(parent);
        }
        binding.folderPath.setText(utils.getDisplayFolderPath(path));
        // Subfolders come first, then the folder's documents, each in the order FolderUtils
        // returns them.
        ArrayList<String> docs = new ArrayList<>(folderUtils.getFolderListForPage(folderKey));
        docs.addAll(folderUtils.getFolderContentListForPage(folderKey));
        showList(docs, "This folder is empty");
        // Scrolls to pageName when it is listed. The loop does not stop, so with duplicates the
        // last match wins, and pageName keeps applying in any folder that holds it.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(pageName)) {
                binding.list.setSelection(i);
            }
        }
    }

    private void openParentFolder() {
        String parent = folderUtils.getParentFolderForNotebook(currentFolder);
        openFolder(folderUtils.isValidFolderForPage(parent) ? parent : FolderUtils.DEFAULT_FOLDER_PAGE);
    }

    private void refresh() {
        String text = binding.search.getText().toString().trim().toLowerCase();
        // With the search bar hidden or its text blank, refresh just redraws the current folder,
        // so every action that calls refresh also restores the folder view.
        if (binding.searchView.getVisibility() != View.VISIBLE || text.isEmpty()) {
            openFolder(currentFolder);
            return;
        }
        // The search spans every folder below the default one plus the default folder itself, not
        // only the current folder.
        JSONArray folders = folderUtils.getAllChildFolders(FolderUtils.DEFAULT_FOLDER_PAGE);
        folders.put(FolderUtils.DEFAULT_FOLDER_PAGE);
        JSONArray docs = folderUtils.getAllChildFiles(folders);
        ArrayList<String> found = new ArrayList<>();
        for (int i = 0; i < docs.length(); i++) {
            String doc = docs.optString(i);
            String name = utils.getDisplayNameForListingDocsInCollections(doc, folderUtils);
            // A match is dropped when getClosestLockedAncestorFolder, given the folders unlocked
            // in this session, returns a folder.
            if (name.toLowerCase().contains(text) && folderUtils.getClosestLockedAncestorFolder(doc, unlockedFolders) == null) {
                found.add(doc);
            }
        }
        showList(found, "No page or file matches");
    }

    private void showList(ArrayList<String> docs, String emptyText) {
        boolean isMoving = docToMove != null;
        // Rebuilt on each call and kept in the field, because openFolder and the VIEW case read
        // its items back.
        adapter = new ListViewAdapterForDate(home, docs, isMoving, "notebook", utils, folderUtils, isMoving || !fileURIs.isEmpty(), new CallableHomeList() {
            @Override
            public void call(String key, DocOperation operation, View view) {
                String type = utils.getTypeOfDocumentNotebook(key);
                // Folder rows stay active in move and upload modes so the user can browse to a
                // target; page rows ignore taps in those modes.
                if (type.equals(Constants.FOLDER)) {
                    onFolderOperation(key, operation);
                } else if (docToMove == null && fileURIs.isEmpty()) {
                    onPageOperation(key, type, operation);
                }
            }
        });
        binding.list.setAdapter(adapter);
        binding.info.setText(emptyText);
        binding.info.setVisibility(docs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void closeSearch() {
        // Clearing the text after hiding the bar triggers refresh, which now sees the bar hidden
        // and reopens the current folder.
        home.closeKeyboard(binding.search);
        binding.searchView.setVisibility(View.GONE);
        binding.search.setText("");
    }

    private void onFolderOperation(final String folderKey, final DocOperation operation) {
        // Every folder action, including view, rename and delete, needs the passcode first if the
        // folder is locked and not yet unlocked in this session.
        askPasscodeIfLocked(folderKey, new Actionable() {
            @Override
            public void doThis() {
                switch (operation) {
                    case VIEW:
                        closeSearch();
                        openFolder(folderKey);
                        break;
                    case EDIT:
                        askText("Folder name", folderUtils.getFolderDisplayNameFromKeyForNoteBook(folderKey), false, new CallableData() {
                            @Override
                            public void data(String name) {
                                folderUtils.updateFolderName(name, folderKey);
                                refresh();
                            }
                        });
                        break;
                    case LOCK:
                        lockOrUnlockFolder(folderKey);
                        break;
                    case DELETE:
                        confirmDelete(folderUtils.getFolderDisplayNameFromKeyForNoteBook(folderKey), new Actionable() {
                            @Override
                            public void doThis() {
                                deleteFolder(folderKey);
                            }
                        });
                        break;
                }
            }
        });
    }

    private void onPageOperation(final String doc, String type, DocOperation operation) {
        Intent intent;
        switch (operation) {
            case VIEW:
                // An uploaded file opens in the file viewer with its extension. A page found by
                // search opens on its own; otherwise the collection viewer receives every key now
                // listed, subfolder keys included, since the adapter holds both.
                if (type.equals(Constants.FILE)) {
                    intent = new Intent(home, UploadedFileViewActivity.class);
                    intent.putExtra("docName", doc);
                    intent.putExtra("type", utils.getEntityExtention(doc));
                } else if (binding.searchView.getVisibility() == View.VISIBLE) {
                    intent = new Intent(home, FileViewActivity.class);
                    intent.putExtra("pageName", doc);
                } else {
                    ArrayList<String> docList = new ArrayList<>();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        docList.add(adapter.getItem(i));
                    }
                    intent = new Intent(home, CollectionViewActivity.class);
                    intent.putExtra("pageName", doc);
                    intent.putStringArrayListExtra("docList", docList);
                }
                intent.putExtra("folderKey", getFolderOf(doc));
                startActivity(intent);
                break;
            case EDIT:
                // Text pages reopen in the editor as existing documents and drawings in
                // DrawActivity; any other type is renamed in place.
                if (type.equals(Constants.DOCS)) {
                    intent = new Intent(home, EditorActivity.class);
                    intent.putExtra("type", "page");
                    intent.putExtra("docOldNewType", Constants.oldDocument);
                } else if (type.equals(Constants.DRAW)) {
                    intent = new Intent(home, DrawActivity.class);
                } else {
                    String name = utils.getDisplayName(doc);
                    // The untitled marker is shown as an empty box rather than as text to edit.
                    askText("File name", name.equals(Constants.UNTITLED) ? "" : name, false, new CallableData() {
                        @Override
                        public void data(String name) {
                            utils.setDisplayName(doc, name);
                            // The rename is queued so it can be sent later.
                            addInQueue(Constants.contentNameUpdatedQueue, doc);
                            refresh();
                        }
                    });
                    // No activity is started for a rename.
                    return;
                }
                intent.putExtra("pageName", doc);
                intent.putExtra("folderKey", getFolderOf(doc));
                startActivity(intent);
                break;
            case DELETE:
                confirmDelete(utils.getDisplayNameForListingDocsInCollections(doc, folderUtils), new Actionable() {
                    @Override
                    public void doThis() {
                        deleteDocument(doc, getFolderOf(doc));
                        refresh();
                    }
                });
                break;
            case MOVE:
                // The search is closed and the source folder recorded before the user browses away
                // to pick a target.
                closeSearch();
                docToMove = doc;
                moveFromFolder = getFolderOf(doc);
                setMode();
                refresh();
                break;
        }
    }

    private String getFolderOf(String doc) {
        String folderKey = folderUtils.getFolderOfDocument(doc);
        // A document whose folder is not a valid page folder is treated as being in the default
        // folder.
        return folderUtils.isValidFolderForPage(folderKey) ? folderKey : FolderUtils.DEFAULT_FOLDER_PAGE;
    }

    private String getNewPageKey(String type) {
        // The key joins the untitled marker, the divider and a freshly generated name for the
        // given type.
        return Constants.UNTITLED + Constants.divider() + ":::" + utils.getNewEntityName(type, "");
    }

    private void addFolder() {
        // Example: with a limit of 5, a count of 5 (Home plus 4 user folders) still allows a fifth
        // folder, and a count of 6 shows the upgrade dialog.
        int maxFolders = Config.getMaxFolderCount(db, utils);
        // Home is in the folder set but is not one of the user's folders.
        if (folderUtils.getFolderCount() > maxFolders) {
            home.showProModeNeeded("Only " + maxFolders + " folders allowed for your plan. Would you like to discover the exclusive benefits of upgrading your plan ?", "Folder limit reached", getString(R.string.show_paid_plans), false);
            return;
        }
        askText("Folder name", "", false, new CallableData() {
            @Override
            public void data(String name) {
                // The new folder is created under the folder on screen.
                folderUtils.addFolderForPage(name, "", currentFolder);
                refresh();
            }
        });
    }

    private void lockOrUnlockFolder(final String folderKey) {
        // Reached only after askPasscodeIfLocked has passed, so unlocking does not ask again.
        if (folderUtils.isLocked(folderKey)) {
            folderUtils.unlockFolder(folderKey);
            utils.showMsg("Folder unlocked", home, ToastCode.SUCCESS);
            refresh();
            return;
        }
        // A premium plan gets an effectively unlimited count; essential and free plans read their
        // limits from Config.
        int maxLocked = utils.isPremiumPlan() ? 9999999 : utils.isEssentialPlan()
                ? Config.getLockedFolderLimitForEssentialPlan(db) : Config.getLockedFolderLimitForFreePlan(db);
        // Uses >=: with a limit of 2 and 2 folders already locked, a third is refused.
        if (folderUtils.getLockedFoldersCount() >= maxLocked) {
            home.showProModeNeeded("Only " + maxLocked + " locked folders allowed for your plan. Would you like to discover the exclusive benefits of upgrading your plan ?", "Locked folder limit reached", getString(R.string.show_paid_plans), false);
            return;
        }
        askText("Passcode", "", true, new CallableData() {
            @Override
            public void data(String passcode) {
                folderUtils.lockFolder(folderKey, passcode);
                // Removed so that the newly locked folder asks for its passcode on the next
                // access.
                unlockedFolders.remove(folderKey);
                utils.showMsg("Folder locked", home, ToastCode.SUCCESS);
                refresh();
            }
        });
    }

    private void askPasscodeIfLocked(final String folderKey, final Actionable actionable) {
        // Runs at once for unlocked folders or for ones already unlocked in this session.
        if (!folderUtils.isLocked(folderKey) || unlockedFolders.contains(folderKey)) {
            actionable.doThis();
            return;
        }
        askText("Passcode", "", true, new CallableData() {
            @Override
            public void data(String passcode) {
                // The entry is compared as a plain string with the stored passcode; a wrong one
                // shows an error and runs nothing.
                if (passcode.equals(folderUtils.getFolderPasscode(folderKey))) {
                    unlockedFolders.add(folderKey);
                    actionable.doThis();
                } else {
                    utils.showMsg("Wrong passcode", home, ToastCode.ERROR);
                }
            }
        });
    }

    private void confirmDelete(String name, final Actionable actionable) {
        Brick[] bricks = new Brick[2];
        bricks[0] = new Brick("Delete", WarningButtonStyle.NEGATIVE, -1, -1, home.colors, actionable, true);
        bricks[1] = new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, home.colors, new Actionable() {
            @Override
            public void doThis() {
            }
        }, true);
        utils.showWarningNew(home, null, Constants.confirmation, "Delete " + name + " ?", bricks);
    }

    private void deleteFolder(String folderKey) {
        JSONArray folders = folderUtils.getAllChildFolders(folderKey);
        // The folder itself is appended, so its own files and the folder are removed along with
        // every descendant.
        folders.put(folderKey);
        JSONArray docs = folderUtils.getAllChildFiles(folders);
        for (int i = 0; i < docs.length(); i++) {
            // Documents go first, while their folders still exist, so getFolderOf can find each
            // document's own folder.
            deleteDocument(docs.optString(i), getFolderOf(docs.optString(i)));
        }
        for (int i = 0; i < folders.length(); i++) {
            // Locked folders are unlocked before being deleted.
            if (folderUtils.isLocked(folders.optString(i))) {
                folderUtils.unlockFolder(folders.optString(i));
            }
            folderUtils.deleteFolderForPage(folders.optString(i));
        }
        refresh();
    }

    private void deleteDocument(String doc, String folderKey) {
        folderUtils.deleteDocFromFolder(doc, folderKey);
        // The stored set is copied, edited and written back.
        Set<String> pages = new HashSet<>(db.getStringSet("pages"));
        pages.remove(doc);
        db.setStringSet("pages", pages);
        String type = utils.getTypeOfDocumentNotebook(doc);
        // Text pages keep their data under a derived key and go to the page delete queue; any
        // other type is deleted under its own key and goes to the file delete queue.
        if (type.equals(Constants.DOCS)) {
            utils.deleteDocumentDataFromDB(utils.getOtherPageDbKey(doc));
            utils.addPageInDeleteQueue(doc);
        } else {
            utils.deleteDocumentDataFromDB(doc);
            utils.addFileInDeleteQueue(doc);
        }
        // The stored file count is lowered only for files and never below zero.
        if (type.equals(Constants.FILE) && utils.getFileCount() > 0) {
            db.setLong(Constants.fileCountKey, utils.getFileCount() - 1);
        }
    }

    private void addInQueue(String queueKey, String doc) {
        // Copied before adding, so the set read from db is not changed in place.
        Set<String> queue = new HashSet<>(db.getStringSet(queueKey));
        queue.add(doc);
        db.setStringSet(queueKey, queue);
    }

    private void askText(final String hint, String text, boolean isPasscode, final CallableData callableData) {
        View v = View.inflate(home, R.layout.edit_box_with_save_cancel, null);
        final EditText editBox = v.findViewById(R.id.edit);
        editBox.setHint(hint);
        editBox.setText(text);
        // Passcodes use the masked number keypad.
        if (isPasscode) {
            editBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        Button save = v.findViewById(R.id.save);
        Button cancel = v.findViewById(R.id.cancel);
        save.setBackground(home.getButtonDrawable());
        cancel.setBackground(home.getNegativeButton());
        final AlertDialog alertDialog = new AlertDialog.Builder(home).setView(v).create();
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
                String value = editBox.getText().toString().trim();
                // Empty input shows a warning and leaves the dialog open.
                if (value.isEmpty()) {
                    utils.showMsg(hint + " cannot be empty.", home, ToastCode.WARNING);
                    return;
                }
                // The keyboard closes and the dialog is dismissed before the callback runs, so the
                // callback may open another dialog.
                home.closeKeyboard(editBox);
                alertDialog.dismiss();
                callableData.data(value);
            }
        });
    }

    private boolean canAddToFolder() {
        // The checks run in order and the first one that fails shows its own message.
        if (utils.isFolderContentLimitReached(currentFolder, folderUtils)) {
            home.showFolderContentLimitReached();
            return false;
        }
        if (utils.isDataLimitReached()) {
            home.showDataLimitReached();
            return false;
        }
        return true;
    }

    private boolean canAddFile() {
        if (!canAddToFolder()) {
            return false;
        }
        if (utils.isFileCountLimitReached()) {
            home.showFileLimitReached();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the single picked file is handled; a cancelled pick or an empty result does
        // nothing.
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadFiles(Collections.singletonList(data.getData()));
        }
    }

    private void uploadFiles(final List<Uri> uris) {
        binding.loaderView.setVisibility(View.VISIBLE);
        binding.main.setVisibility(View.GONE);
        // Runs on the main thread after a post, so the loader's visibility change can take effect
        // before the files are read and encrypted.
        binding.list.post(new Runnable() {
            @Override
            public void run() {
                for (Uri uri : uris) {
                    // The batch stops at the first file that fails; files uploaded before it stay
                    // saved.
                    if (!uploadFile(uri)) {
                        break;
                    }
                }
                binding.loaderView.setVisibility(View.GONE);
                binding.main.setVisibility(View.VISIBLE);
                refresh();
            }
        });
    }

    private boolean uploadFile(Uri uri) {
        // Limits are checked again for each file, so a batch stops as soon as one is reached.
        if (!canAddFile()) {
            return false;
        }
        String extension = utils.getFileExtension(uri);
        if (extension == null) {
            extension = "";
        }
        // Video extensions use the video size limit; any other extension, including an empty one,
        // uses the general file limit.
        long limit = utils.isVideoExtension(extension) ? Config.getVideoUploadLimit(db, utils) : Config.getFileUploadLimit(db, utils);
        if (utils.getFileSizeFromUri(home, uri) > limit) {
            home.showProModeNeeded("Files up to " + utils.formatFileSize(limit) + " can be uploaded on your plan. Would you like to discover the exclusive benefits of upgrading your plan ?", getString(R.string.file_upload_limit_reached_title), getString(R.string.show_paid_plans), false);
            return false;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole file is read into memory in 8 KB chunks; any exception while opening or
        // reading aborts this file with a message.
        try (InputStream inputStream = home.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        } catch (Exception e) {
            utils.showMsg("Unable to read the file", home, ToastCode.ERROR);
            return false;
        }
        String key = utils.getNewEntityName(Constants.FILE, extension);
        // The bytes are stored as encrypted text under the new key before the display name and
        // folder are set.
        utils.savePageDocument(utils.getEncryptedText(utils.byteArrayToString(bytes.toByteArray()), home), key);
        utils.setDisplayName(key, getFileName(uri));
        folderUtils.saveDocInFolderForPage(key, currentFolder);
        addInQueue(Constants.fileQueue, key);
        // The count incremented here is what the file-count limit reads.
        db.setLong(Constants.fileCountKey, utils.getFileCount() + 1);
        utils.showMsg("File uploaded", home, ToastCode.SUCCESS);
        return true;
    }

    private String getFileName(Uri uri) {
        // The last path segment is the fallback; the provider's display name replaces it when that
        // column exists.
        String name = uri.getLastPathSegment();
        Cursor cursor = home.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                name = cursor.getString(nameIndex);
            }
            cursor.close();
        }
        if (name == null) {
            return "";
        }
        // Only the last extension is stripped: "report.final.pdf" becomes "report.final", and a
        // name with no dot is kept whole.
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    /**
     * Back closes the search first, then climbs one folder, and only from the default folder
     * returns to Home.
     */
    public void goBack() {
        if (binding.searchView.getVisibility() == View.VISIBLE) {
            closeSearch();
        } else if (!currentFolder.equals(FolderUtils.DEFAULT_FOLDER_PAGE)) {
            openParentFolder();
        } else {
            home.viewHomeFragment();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
