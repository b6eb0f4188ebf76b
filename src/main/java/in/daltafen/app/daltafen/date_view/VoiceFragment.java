package in.daltafen.app.daltafen.date_view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.databinding.FragmentVoiceBinding;

public class VoiceFragment extends Fragment {

    private String key;
    private Db db;
    private Utils utils;
    private String date;

    public VoiceFragment() {
    }

    public VoiceFragment(String key, Db db, Utils utils, String date) {
        this.key = key;
        this.db = db;
        this.utils = utils;
        this.date = date;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentVoiceBinding.inflate(inflater, container, false).getRoot();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
