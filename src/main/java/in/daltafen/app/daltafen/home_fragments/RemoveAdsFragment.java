package in.daltafen.app.daltafen.home_fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.databinding.FragmentRemoveAdsBinding;

public class RemoveAdsFragment extends Fragment {

    private static final String SHOW_REMINDER = "showReminder";

    public static RemoveAdsFragment newInstance(Boolean showReminder) {
        RemoveAdsFragment fragment = new RemoveAdsFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_REMINDER, showReminder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentRemoveAdsBinding.inflate(inflater, container, false).getRoot();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
