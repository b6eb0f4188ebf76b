package in.daltafen.app.daltafen.home_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.databinding.FragmentLocationsBinding;

public class LocationsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentLocationsBinding.inflate(inflater, container, false).getRoot();
    }
}
