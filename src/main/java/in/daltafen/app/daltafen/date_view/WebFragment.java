package in.daltafen.app.daltafen.date_view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DbSQLite;
import in.daltafen.app.daltafen.classes.DocSharingUtils;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.databinding.FragmentWebBinding;

public class WebFragment extends Fragment {

    private String key;
    private String date;
    private String folderKey;
    private Db db;
    private DbSQLite sqlite;
    private Utils utils;
    private IntentUtils intentUtils;
    private DocSharingUtils docSharingUtils;

    public WebFragment() {
    }

    public WebFragment(String key, String date, String folderKey, Db db, DbSQLite sqlite, Utils utils, IntentUtils intentUtils, DocSharingUtils docSharingUtils) {
        this.key = key;
        this.date = date;
        this.folderKey = folderKey;
        this.db = db;
        this.sqlite = sqlite;
        this.utils = utils;
        this.intentUtils = intentUtils;
        this.docSharingUtils = docSharingUtils;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentWebBinding.inflate(inflater, container, false).getRoot();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
