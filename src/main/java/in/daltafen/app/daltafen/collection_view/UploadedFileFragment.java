package in.daltafen.app.daltafen.collection_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.databinding.FragmentUploadedFileBinding;

public class UploadedFileFragment extends Fragment {

    private String key;
    private Db db;
    private Utils utils;
    private String folderKey;
    private String type;

    public UploadedFileFragment() {
    }

    public UploadedFileFragment(String key, Db db, Utils utils, String folderKey, String type) {
        this.key = key;
        this.db = db;
        this.utils = utils;
        this.folderKey = folderKey;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentUploadedFileBinding.inflate(inflater, container, false).getRoot();
    }
}
