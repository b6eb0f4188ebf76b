/*
 * Keeps a folder tree in Db key-value storage: a set of all folder keys, plus per-folder display
 * names, parent links, child sets and content sets, and a document-to-folder mapping. Constructing
 * it seeds a default Home folder holding the pages listed under "pages" when no folder exists yet.
 * Each change reads a stored set, modifies it and writes it back with setStringSet. Changed folder
 * keys go into a sync queue, and deleted ones move to a separate delete queue. Locking stores a
 * passcode per folder alongside a set of locked folder keys.
 */
package in.daltafen.app.daltafen.utils;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FolderUtils {

    /**
     * Key of the root Home folder: upward walks stop here, and server folders without a parent are
     * attached to it.
     */
    public static String DEFAULT_FOLDER_PAGE = "Home___defaultPage:::folder";
    /**
     * Key of the set that lists every known folder key; validity checks, counts and the first-run
     * seeding all read it.
     */
    private String FOLDER_SET_PAGES = "FolderMainSetPage";
    private Db db;

    /**
     * Calling applyUpdate here means every FolderUtils instance sees the Home folder already
     * created before any other method runs.
     */
    public FolderUtils(Db db) {
        this.db = db;
        applyUpdate();
    }

    private void applyUpdate() {
        // The seeding runs only while the folder set is empty, so later constructions do not
        // re-file pages into Home.
        if (db.getStringSet(FOLDER_SET_PAGES).size() == 0) {
            // mark default folder as created
            String folderKey = DEFAULT_FOLDER_PAGE;
            String displayName = "Home";

            db.setData(getFolderDisplayKey(folderKey), displayName);
            Set<String> folderSet = db.getStringSet(FOLDER_SET_PAGES);
            folderSet.add(folderKey);
            db.setStringSet(FOLDER_SET_PAGES, folderSet);

            // update page-to-folder mapping for all pages
            Set<String> pages = db.getStringSet("pages");
            for (String page: pages) {
                saveDocInFolderForPage(page, folderKey);
            }
        }
    }

    /**
     * Per-folder keys are built by suffixing the folder key, e.g. "Home___defaultPage:::folder"
     * becomes "Home___defaultPage:::folder:page:folderContent"; the parent and child key helpers
     * below follow the same pattern.
     */
    private String getFolderContentKeyForPage(String folderPage) {
        return folderPage + ":page:folderContent";
    }

    /**
     * Used for a folder's own parent link, whereas documents record their folder under
     * getDocFolderKey, so the two mappings never share a key.
     */
    private String getParentFoldersKeyForNotebook(String notebookPage) {
        return notebookPage + ":page:parentFolder";
    }

    private String getChildFoldersKeyForPage(String folderPage) {
        return folderPage + ":page:childFolders";
    }

    public Boolean isValidFolderForPage(String pageName) {
        return db.getStringSet(FOLDER_SET_PAGES).contains(pageName);
    }

    /**
     * Returns direct children only, in the iteration order of the stored set.
     */
    public List<String> getFolderListForPage(String folderPage) {
        Set<String> keySet = db.getStringSet(getChildFoldersKeyForPage(folderPage));
        return new ArrayList<>(keySet);
    }

    public List<String> getFolderContentListForPage(String folderKey) {
        Set<String> docList = db.getStringSet(getFolderContentKeyForPage(folderKey));
        return new ArrayList<>(docList);
    }

    private String getDocFolderKey(String doc) {
        return doc + ":parentFolderForDb";
    }

    /**
     * Adds the document to the folder's content set and overwrites its single folder mapping, so
     * the latest call decides getFolderOfDocument; the content sets of other folders are left
     * unchanged.
     */
    public void saveDocInFolderForPage(String doc, String folderKey) {
        String folderContentKey = getFolderContentKeyForPage(folderKey);
        Set<String> existingDocsInFolder = db.getStringSet(folderContentKey);
        existingDocsInFolder.add(doc);
        db.setStringSet(folderContentKey, existingDocsInFolder);

        saveDocToParentFolderMapping(doc, folderKey);
    }

    public String getFolderOfDocument(String pageKey) {
        String docFolderKey = getDocFolderKey(pageKey);
        return db.getData(docFolderKey);
    }

    public String getClosestLockedAncestorFolder(String page) {
        return getClosestLockedAncestorFolder(page, null);
    }

    /**
     * Walks upward from the document's folder. Example: a document in B, B's parent is locked A,
     * and B is unlocked; B is checked, then A is returned, or if A is in excludeFolders the walk
     * continues to A's parent. It ends with null at Home or at a missing parent, so Home itself is
     * never returned.
     */
    public String getClosestLockedAncestorFolder(String page, Set<String> excludeFolders) {
        String parentFolder = getFolderOfDocument(page);
        // A document with no stored folder counts as being in Home, which ends the loop at once
        // and yields null.
        if (parentFolder == null || parentFolder.isEmpty()) {
            parentFolder = DEFAULT_FOLDER_PAGE;
        }

        while (parentFolder != null && !parentFolder.isEmpty() && !parentFolder.equals(DEFAULT_FOLDER_PAGE)) {
            if (isLocked(parentFolder)) {
                if (excludeFolders == null || !excludeFolders.contains(parentFolder)) {
                    return parentFolder;
                }
            }
            // Climbs through the folder parent link, not the document mapping.
            parentFolder = getParentFolderForNotebook(parentFolder);
        }

        return null;
    }

    public int getFolderCount() {
        return db.getStringSet(FOLDER_SET_PAGES).size();
    }


    private void saveDocToParentFolderMapping(String pageKey, String folderKey) {
        String docFolderKey = getDocFolderKey(pageKey);
        db.setData(docFolderKey, folderKey);
    }

    /**
     * Generated keys combine a fixed prefix, the current time in milliseconds and the stored
     * "identifier" value, then append ":::" and Constants.FOLDER.
     */
    private String getFolderKey() {
        String key = "PageFolder-@-___" + System.currentTimeMillis() + db.getData("identifier");
        return key + ":::" + Constants.FOLDER;
    }

    public String getParentFolderForNotebook(String pageKey) {
        String parentFoldersKey = getParentFoldersKeyForNotebook(pageKey);
        return db.getData(parentFoldersKey);
    }

    /**
     * Only the folder-set entry and the parent's child entry are removed before queueing the
     * delete; the folder's display name, parent link, contents and child set stay in Db.
     */
    public void deleteFolderForPage(String folderKey) {
        Set<String> folders = db.getStringSet(FOLDER_SET_PAGES);
        folders.remove(folderKey);
        db.setStringSet(FOLDER_SET_PAGES, folders);

        String parentFolder = getParentFolderForNotebook(folderKey);
        String childFoldersKey = getChildFoldersKeyForPage(parentFolder);
        Set<String> subFolders = db.getStringSet(childFoldersKey);
        subFolders.remove(folderKey);
        db.setStringSet(childFoldersKey, subFolders);

        addFolderInDeleteQueue(folderKey);
    }


    /**
     * Only the content set changes; the document's folder mapping keeps pointing at this folder.
     */
    public void deleteDocFromFolder(String doc, String folderKey) {
        String folderContentKey = getFolderContentKeyForPage(folderKey);
        Set<String> existingDocsInFolder = db.getStringSet(folderContentKey);
        existingDocsInFolder.remove(doc);
        db.setStringSet(folderContentKey, existingDocsInFolder);
    }

    private String getFolderDisplayKey(String pageKey) {
        return pageKey + ":folder:displayName";
    }

    public String getFolderDisplayNameFromKeyForNoteBook(String pageKey) {
        String docDisplayKey = getFolderDisplayKey(pageKey);

        String folderDisplayName = db.getData(docDisplayKey);
        // Capitalises the first letter only when the name has at least two characters: "work"
        // becomes "Work", while "w" stays "w".
        if (folderDisplayName.length() >= 2) {
            folderDisplayName = folderDisplayName.substring(0, 1).toUpperCase()
                    + folderDisplayName.substring(1);
        }

        return folderDisplayName;
    }

    /**
     * Loads server folders. Each item needs all four string fields; a JSONException on one item is
     * caught there, so that item is skipped and the loop continues. A non-empty passcode locks the
     * folder, and a null or "null" parent becomes Home, so every loaded folder gets a parent link
     * and a child entry.
     */
    public void initFoldersAfterLogin(JSONArray folders) {
        Set<String> foldersSet = db.getStringSet(FOLDER_SET_PAGES);
        for (int i = 0; i < folders.length(); i++) {
            try {
                JSONObject folderObj = folders.getJSONObject(i);
                String folderKey = folderObj.getString("folderKey");
                String displayName = folderObj.getString("displayName");
                String parentFolderKey = folderObj.getString("parentFolderKey");
                String passCode = folderObj.getString("passcode");

                if (!passCode.isEmpty()) {
                    // lockFolder also adds the folder to the sync queue.
                    lockFolder(folderKey, passCode);
                }

                if (parentFolderKey == null || parentFolderKey.toLowerCase().equals("null")) {
                    parentFolderKey = DEFAULT_FOLDER_PAGE;
                }

                foldersSet.add(folderKey);

                String folderDisplayKey = getFolderDisplayKey(folderKey);
                db.setData(folderDisplayKey, displayName);

                // The folder set, read once before the loop, is written after every item, so the
                // items before a failing one are already stored.
                db.setStringSet(FOLDER_SET_PAGES, foldersSet);

                // parent folder mapping
                String parentFolderForPageKey = getParentFoldersKeyForNotebook(folderKey);
                db.setData(parentFolderForPageKey, parentFolderKey);

                // child folder mapping
                String childFolderKey = getChildFoldersKeyForPage(parentFolderKey);
                Set<String> existingChildFolders = db.getStringSet(childFolderKey);
                existingChildFolders.add(folderKey);
                db.setStringSet(childFolderKey, existingChildFolders);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty folderKey creates a new folder with a generated key, while a non-empty key renames
     * or reuses that folder. The parent link and child entry are written only when the parent is a
     * known folder, so any other parent leaves the folder unreachable from getAllChildFolders.
     */
    public void addFolderForPage(String displayName, String folderKey, String parentNotePageKey) {
        if (folderKey.isEmpty()) {
            folderKey = getFolderKey();
        }

        Set<String> foldersSet = db.getStringSet(FOLDER_SET_PAGES);
        foldersSet.add(folderKey);

        String docDisplayKey = getFolderDisplayKey(folderKey);
        db.setData(docDisplayKey, displayName);
        db.setStringSet(FOLDER_SET_PAGES, foldersSet);

        // This membership check runs after the new key has already been added to the set.
        if (parentNotePageKey != null && foldersSet.contains(parentNotePageKey)) {
            String parentFolderForPageKey = getParentFoldersKeyForNotebook(folderKey);
            db.setData(parentFolderForPageKey, parentNotePageKey);

            // child folder mapping
            String childFolderKey = getChildFoldersKeyForPage(parentNotePageKey);
            Set<String> existingChildNotebooks = db.getStringSet(childFolderKey);
            existingChildNotebooks.add(folderKey);
            db.setStringSet(childFolderKey, existingChildNotebooks);
        }

        // Queued for sync whether the folder is new or existing.
        addFolderInQueue(folderKey);
    }


    /**
     * Flattens the direct contents of each listed folder without recursing; combine it with
     * getAllChildFolders to cover a whole subtree. Any exception discards partial results and
     * returns an empty array.
     */
    public JSONArray getAllChildFiles(JSONArray folders) {
        try {
            JSONArray result = new JSONArray();
            for (int i = 0; i < folders.length(); i++) {
                String parentFolder = folders.getString(i);
                List<String> files = getFolderContentListForPage(parentFolder);
                for (int j = 0; j < files.size(); j++) {
                    result.put(files.get(j));
                }
            }
            return result;
        } catch (Exception e) {
            // ignore
        }
        return new JSONArray();
    }

    /**
     * Depth-first search with a stack; the result holds all descendants but not the start folder.
     * Example: A has child B and B has child C; popping A pushes B and gives [B], then popping B
     * pushes C and gives [B, C].
     */
    public JSONArray getAllChildFolders(String parentFolderKey) {
        JSONArray result = new JSONArray();
        Stack<String> dfsStack = new Stack<>();
        dfsStack.add(parentFolderKey);

        while(dfsStack.size() > 0) {
            String visitedFolder = dfsStack.pop();
            String childFoldersKey = getChildFoldersKeyForPage(visitedFolder);
            Set<String> childFolders = db.getStringSet(childFoldersKey);
            for (String childFolder: childFolders) {
                dfsStack.push(childFolder);
                result.put(childFolder);
            }
        }
        return result;
    }

    /**
     * The queue is a set, so repeated edits of one folder collapse into a single entry.
     */
    private void addFolderInQueue(String pageKey) {
        Set<String> queue = db.getStringSet(Constants.folderQueue);
        queue.add(pageKey);
        db.setStringSet(Constants.folderQueue, queue);
    }

    /**
     * The folder is taken out of the sync queue first, so a deleted folder is not also uploaded as
     * changed.
     */
    private void addFolderInDeleteQueue(String pageKey) {
        Set<String> queue = db.getStringSet(Constants.folderQueue);
        queue.remove(pageKey);
        db.setStringSet(Constants.folderQueue, queue);

        Set<String> deleteQueue = db.getStringSet(Constants.folderDeleteQueue);
        deleteQueue.add(pageKey);
        db.setStringSet(Constants.folderDeleteQueue, deleteQueue);
    }

    public void updateFolderName(String newFolderTitle, String pageKey) {
        String docDisplayKey = getFolderDisplayKey(pageKey);
        db.setData(docDisplayKey, newFolderTitle);

        addFolderInQueue(pageKey);
    }

    /**
     * Lock status comes from a non-empty passcode entry, not from the locked set; lockFolder and
     * unlockFolder update both.
     */
    public boolean isLocked(String folderKey) {
        String folderPassCodeKey = Constants.folderPassCodeKey + folderKey;
        return !db.getData(folderPassCodeKey).isEmpty();
    }

    public Set<String> getAllLockedFolders() {
        return db.getStringSet(Constants.lockedFolderSetKey);
    }

    public int getLockedFoldersCount() {
        return db.getStringSet(Constants.lockedFolderSetKey).size();
    }

    public String getFolderPasscode(String folderKeyToUnlock) {
        String folderPassCodeKey = Constants.folderPassCodeKey + folderKeyToUnlock;
        return db.getData(folderPassCodeKey);
    }

    /**
     * With an empty passcode the folder still enters the locked set, but isLocked reports false.
     */
    public void lockFolder(String folderKey, String passCode) {
        Set<String> lockedFolders = getAllLockedFolders();
        String folderPassCodeKey = Constants.folderPassCodeKey + folderKey;
        lockedFolders.add(folderKey);
        db.setData(folderPassCodeKey, passCode);
        db.setStringSet(Constants.lockedFolderSetKey, lockedFolders);

        // Add to queue
        addFolderInQueue(folderKey);
    }

    /**
     * deleteData removes the passcode, which is what makes isLocked return false afterwards.
     */
    public void unlockFolder(String folderKey) {
        Set<String> lockedFolders = getAllLockedFolders();
        String folderPassCodeKey = Constants.folderPassCodeKey + folderKey;
        lockedFolders.remove(folderKey);
        db.setStringSet(Constants.lockedFolderSetKey, lockedFolders);
        db.deleteData(folderPassCodeKey);

        // Add to queue
        addFolderInQueue(folderKey);
    }

    /**
     * Counts direct documents only, not those in subfolders.
     */
    public int getFolderContentCount(String pageKey) {
        Set<String> docList = db.getStringSet(getFolderContentKeyForPage(pageKey));
        return docList.size();
    }
}
