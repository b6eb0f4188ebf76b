/*
 * Lists the saved locations, filtered by a case-insensitive match of the search text against their
 * display names. The adapter is rebuilt on every resume and on every change to the search text. A
 * row either starts MapActivity to view its location or asks for confirmation before deleting it,
 * and the menu's add button starts MapActivity to save the current location. Deleting removes the
 * location through utils, takes its id out of the location data queue and adds it to the location
 * delete queue, then rebuilds the list.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.MapActivity;
import in.daltafen.app.daltafen.adatpers.ListViewAdapterForLocations;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.MapOperation;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.CallableHomeList;
import in.daltafen.app.daltafen.databinding.FragmentLocationsBinding;
import in.daltafen.app.daltafen.enums.DocOperation;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;

/**
 * The saved locations, filtered by the search text; a row opens the location on the map screen
 * or deletes it, and the menu saves the current location there.
 */
public class LocationsFragment extends Fragment {

    private FragmentLocationsBinding binding;
    /**
     * Host activity, cast without a check; the fragment must be attached to a HomeActivity.
     */
    private HomeActivity home;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationsBinding.inflate(inflater, container, false);
        home = (HomeActivity) getActivity();
        home.showActionBar();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so a location saved in MapActivity is listed when the user
        // comes back.
        refreshList();
    }

    private void initListeners() {
        // The search icon belongs to the activity's action bar, so this listener replaces whatever
        // listener another fragment had set on it.
        home.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.searchView.setVisibility(View.VISIBLE);
            }
        });

        binding.closeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which rebuilds the unfiltered list
                // before the bar is hidden.
                binding.search.setText("");
                binding.searchView.setVisibility(View.GONE);
                home.closeKeyboard();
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
                refreshList();
            }
        });

        binding.addCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.menu.close(false);
                openMap(MapOperation.CURRENT_LOCATION_SAVE, null);
            }
        });
    }

    private void refreshList() {
        // Both sides are lowercased, so "Home" matches the query "ho"; an empty query keeps every
        // location.
        String query = binding.search.getText().toString().toLowerCase();
        ArrayList<String> locations = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (String locationId : home.utils.getLocations("")) {
            String name = home.utils.getDisplayNameForLocation(locationId);
            if (name.toLowerCase().contains(query)) {
                locations.add(locationId);
                names.add(name);
            }
        }
        // The info view shows only when no location matches.
        binding.info.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
        binding.list.setAdapter(new ListViewAdapterForLocations(home, locations, names, home.utils, new CallableHomeList() {
            @Override
            public void call(String key, DocOperation operation, View view) {
                // Operations other than VIEW and DELETE are ignored.
                if (operation == DocOperation.VIEW) {
                    openMap(MapOperation.VIEW_LOCATION, key);
                } else if (operation == DocOperation.DELETE) {
                    showWarningForDel(key);
                }
            }
        }));
    }

    private void openMap(MapOperation operation, String locationId) {
        home.waitingForLockAuth = true;
        Intent intent = new Intent(home, MapActivity.class);
        intent.putExtra("operation", operation);
        // The id is null for CURRENT_LOCATION_SAVE, because no location exists yet.
        intent.putExtra("locationId", locationId);
        startActivity(intent);
    }

    private void showWarningForDel(final String locationId) {
        // The second button's action is empty, so it only closes the dialog.
        Brick[] bricks = new Brick[]{
                new Brick("Delete", WarningButtonStyle.NEGATIVE, -1, -1, home.colors, new Actionable() {
                    @Override
                    public void doThis() {
                        deleteLocation(locationId);
                    }
                }, true),
                new Brick(Constants.noMessage, WarningButtonStyle.DEFAULT, -1, -1, home.colors, new Actionable() {
                    @Override
                    public void doThis() {

                    }
                }, true)
        };
        home.utils.showWarningNew(home, null, Constants.confirmation,
                "Are you sure you want to delete the location " + home.utils.getDisplayNameForLocation(locationId) + "?", bricks);
    }

    private void deleteLocation(String locationId) {
        home.utils.deleteLocation(locationId);
        // The stored set is copied before it is edited and then written back, so the set returned
        // by db is not changed in place. The location leaves the data queue and joins the delete
        // queue.
        Set<String> dataQueue = new HashSet<>(home.db.getStringSet(Constants.locationDataQueue));
        dataQueue.remove(locationId);
        home.db.setStringSet(Constants.locationDataQueue, dataQueue);
        Set<String> deleteQueue = new HashSet<>(home.db.getStringSet(Constants.locationDeleteQueue));
        deleteQueue.add(locationId);
        home.db.setStringSet(Constants.locationDeleteQueue, deleteQueue);
        refreshList();
    }
}
