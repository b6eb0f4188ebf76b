package in.daltafen.app.daltafen.date_view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.databinding.FragmentImageBinding;

public class ImageFragment extends Fragment {

    private String key;
    private boolean isNotebook;
    private Db db;
    private Utils utils;
    private String date;
    private String folderKey;

    public ImageFragment() {
    }

    public ImageFragment(String key, boolean isNotebook, Db db, Utils utils, String date, String folderKey) {
        this.key = key;
        this.isNotebook = isNotebook;
        this.db = db;
        this.utils = utils;
        this.date = date;
        this.folderKey = folderKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentImageBinding.inflate(inflater, container, false).getRoot();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
