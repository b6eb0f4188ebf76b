/*
 * Covers the saved-locations list reached from the drawer. A location is an id in the
 * locationsListKey set; its Db value is "latitude:longitude" and its display name is stored under
 * "Location:dn:" plus the id. Saves are queued in locationDataQueue and deletions in
 * locationDeleteQueue. Tests save simulated GPS fixes through MapActivity, view, share and open a
 * seeded location, filter and delete rows, and check both a save without a fix and names that
 * would collide when joined with their place.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    @Test
    public void currentLocationsAreSavedWithTheirNames() {
        AppRun.signIn();
        AppRun run = openLocations();

        saveCurrentLocation(run, 52.52, 13.40, "Office");
        saveCurrentLocation(run, 48.85, 2.35, "Home");

        // Rows come back as Home then Office, which is not the order they were saved in.
        assertEquals(Arrays.asList("Home", "Office"), run.rowNames());
        Db db = new Db(run.app);
        // Every saved id is also queued, so the two sets are equal.
        assertEquals(db.getStringSet(Constants.locationsListKey), db.getStringSet(Constants.locationDataQueue));
    }

    @Test
    public void viewedLocationIsShownSharedAndOpenedUnswapped() {
        seedOfficeAndHome();
        AppRun run = openLocations();

        run.row("Office").findViewById(R.id.main).performClick();
        MapActivity map = (MapActivity) run.follow();
        assertEquals("Office", ((TextView) map.findViewById(R.id.doc_name_text)).getText().toString());
        // The map view's first child shows the coordinates, with the stored 13.40 written as 13.4.
        assertEquals("52.52, 13.4", ((TextView) ((ViewGroup) map.findViewById(R.id.mapView)).getChildAt(0)).getText().toString());

        run.click(R.id.share_location);
        Intent share = run.lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text gives the coordinates joined by a comma with no space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("52.52,13.4"));

        run.click(R.id.go_to_google_maps);
        ShadowDialog.getLatestDialog().findViewById(R.id.maps).performClick();
        run.follow();
        // The maps choice opens a geo URI that both centres on the point and labels it with its
        // name.
        assertEquals("geo:52.52,13.4?q=52.52,13.4(Office)", run.lastExternal().getData().toString());
    }

    @Test
    public void searchFiltersAndDeleteRemovesTheStoredKeys() {
        seedOfficeAndHome();
        AppRun run = openLocations();
        HomeActivity home = run.top(HomeActivity.class);
        home.getSearchView().performClick();
        ((EditText) home.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.search)).setText("off");
        assertEquals(Arrays.asList("Office"), run.rowNames());

        run.click(R.id.close_search);
        run.row("Home").findViewById(R.id.delete).performClick();
        AppRun.dialogView(Button.class, "Delete").performClick();
        // Deleting removes the id from the list and clears its coordinates and display name, which
        // then read back as empty strings; the id is queued for deletion.
        run.follow();

        assertEquals(Arrays.asList("Office"), run.rowNames());
        Db db = new Db(run.app);
        assertEquals(new HashSet<>(Arrays.asList("office-key")), db.getStringSet(Constants.locationsListKey));
        assertEquals("", db.getData("home-key"));
        assertEquals("", db.getData("Location:dn:home-key"));
        assertEquals(new HashSet<>(Arrays.asList("home-key")), db.getStringSet(Constants.locationDeleteQueue));
    }

    @Test
    public void savingWithoutALocationStoresNothing() {
        AppRun.signIn();
        AppRun run = openLocations();
        run.click(R.id.add_current_location);
        run.top(MapActivity.class);

        // No location was simulated, so the save has no fix to store.
        run.click(R.id.save);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("unavailable"));
        Db db = new Db(run.app);
        assertTrue(db.getStringSet(Constants.locationsListKey).isEmpty());
        assertTrue(db.getStringSet(Constants.locationDataQueue).isEmpty());
    }

    @Test
    public void locationsWhoseNamesAndPlacesWouldMakeOneKeyAreAllListed() {
        Db db = AppRun.signIn();
        Set<String> ids = new HashSet<>();
        // Eleven ids make a two-digit position possible, which the collision described below
        // needs.
        for (int i = 0; i < 11; i++) {
            ids.add("park-" + i);
            db.setData("park-" + i, "52.5:13.4");
        }
        db.setStringSet(Constants.locationsListKey, ids);
        // The first listed as "Park1" and the eleventh as "Park": a name plus its place gives "Park11" for both.
        List<String> listed = new ArrayList<>(db.getStringSet(Constants.locationsListKey));
        for (String id : listed) db.setData("Location:dn:" + id, id.equals(listed.get(0)) ? "Park1" : "Park");
        // All eleven rows must show, so rows are not keyed by name and position together.
        assertEquals(11, openLocations().rowNames().size());
    }

    private static void seedOfficeAndHome() {
        Db db = AppRun.signIn();
        db.setStringSet(Constants.locationsListKey, new HashSet<>(Arrays.asList("office-key", "home-key")));
        db.setData("office-key", "52.52:13.4");
        db.setData("Location:dn:office-key", "Office");
        db.setData("home-key", "48.85:2.35");
        db.setData("Location:dn:home-key", "Home");
    }

    private static AppRun openLocations() {
        AppRun run = AppRun.launch();
        // Location permissions are granted before the screen opens, so no request dialog blocks
        // it.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        run.drawer(R.id.nav_locations);
        return run;
    }

    private static void saveCurrentLocation(AppRun run, double latitude, double longitude, String name) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The simulated fix becomes the device location before the add button is clicked.
        shadowOf((LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        run.click(R.id.add_current_location);
        run.top(MapActivity.class);
        run.click(R.id.save);
        // The name dialog is answered, after which the app must be back on Home.
        run.answer(name);
        run.top(HomeActivity.class);
    }
}
