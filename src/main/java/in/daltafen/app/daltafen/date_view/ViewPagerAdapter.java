/*
 * Supplies one fragment per document key for the date pager. getItem chooses the fragment class
 * from the key. Date keys are typed by getTypeOfDocument and can give a web, image or voice page,
 * while keys that isOtherPage accepts are typed by getTypeOfDocumentNotebook and can also give an
 * uploaded-file page. FragmentStatePagerAdapter discards off-screen fragments and keeps their
 * saved state, so getItem can be called again for a position that was shown before.
 */
package in.daltafen.app.daltafen.date_view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DbSQLite;
import in.daltafen.app.daltafen.classes.DocSharingUtils;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.collection_view.UploadedFileFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> docs;
    private Db db;
    private Utils utils;
    private String date;
    private IntentUtils intentUtils;
    DocSharingUtils docSharingUtils;
    /**
     * Folder key passed through to the notebook-style fragments; the date view passes an empty
     * string.
     */
    private String folderKey;
    private DbSQLite sqlite;


    public ViewPagerAdapter(FragmentManager fm, List<String> docs, Utils utils, Db db, DbSQLite sqlite, String date, IntentUtils intentUtils, DocSharingUtils docSharingUtils, String folderKey) {

        // With this behavior only the visible page moves to RESUMED, and neighbouring pages stop
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.docs = docs;
        this.db = db;
        this.sqlite = sqlite;
        this.date = date;
        this.utils = utils;
        this.intentUtils = intentUtils;
        this.docSharingUtils = docSharingUtils;
        this.folderKey = folderKey;
    }

    @Override
    public Fragment getItem(int i) {
        String key = docs.get(i);
        if(!utils.isOtherPage(key)){
            String docType = utils.getTypeOfDocument(key);
            if (docType.equals(Constants.DOCS)) {
                // The web page gets the date taken from the key itself, not the adapter's date
                // field.
                String desiredDate = utils.getDateFromDateDocKey(key);
                return new WebFragment(key, desiredDate, "", db, sqlite, utils, intentUtils, docSharingUtils);
            } else if (docType.equals(Constants.DRAW)) {
                // The boolean is false here and true in the notebook branch below, matching the
                // branch that chose it.
                return new ImageFragment(key, false, db, utils, date, folderKey);
            } else if (docType.equals(Constants.VOICE)) {
                return new VoiceFragment(key, db, utils, date);
            }
        }else{
            String docType = utils.getTypeOfDocumentNotebook(key);
            switch (docType) {
                case Constants.DOCS:
                    // Notebook pages pass an empty date, so these fragments depend only on the key
                    // and folderKey.
                    return new WebFragment(key, "", folderKey, db, sqlite, utils, intentUtils, docSharingUtils);
                case Constants.DRAW:
                    return new ImageFragment(key, true, db, utils, "", folderKey);
                case Constants.VOICE:
                    return new VoiceFragment(key, db, utils, "");
                case Constants.FILE:
                    // The file's extension is read from the key and passed to the fragment along
                    // with it.
                    String type = utils.getEntityExtention(key);
                    return new UploadedFileFragment(key, db, utils, folderKey, type);
            }
        }
        return null;
    }


    @Override
    public int getCount() {
        // The count is fixed by the list given at construction, and one page is made per key.
        return docs.size();
    }
}
