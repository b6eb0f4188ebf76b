/*
 * Shows one point on a MapPointView in one of two modes, chosen by the "operation" extra. Viewing
 * loads a saved location by "locationId" and offers sharing it as text or opening it in a maps or
 * ride app. Saving listens to every enabled location provider and moves the marker to each fix. On
 * Save it asks for a name, stores the point and queues its id on locationDataQueue for the base
 * class's sync. The location field holds the point last shown, and share, open and save all read
 * it.
 */
package in.daltafen.app.daltafen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.MapOperation;
import in.daltafen.app.daltafen.classes.MapPointView;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.YDLocation;
import in.daltafen.app.daltafen.databinding.ActivityMapBinding;
import in.daltafen.app.daltafen.databinding.MapMarkerOptionsBinding;
import in.daltafen.app.daltafen.databinding.OpenMapLayoutBinding;

/**
 * Saves the device's current location (MapOperation.CURRENT_LOCATION_SAVE) or shows a saved one
 * (VIEW_LOCATION, extra "locationId") with its share and open-in-maps options.
 */
public class MapActivity extends AppBaseActivity {

    private ActivityMapBinding binding;
    private MapMarkerOptionsBinding marker;
    private MapPointView mapPointView;
    private LocationManager locationManager;
    /**
     * Stays null in save mode until a first fix arrives, and Save refuses while it is null.
     */
    private YDLocation location;

    /**
     * Each fix becomes a new YDLocation with no id, which saveLocation assigns later. The other
     * callbacks do nothing, so a provider turned off leaves the last point shown.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location current) {
            showLocation(new YDLocation(null, current.getLatitude(), current.getLongitude()));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.docNameBg.setBackgroundColor(getColorPrimary());
        mapPointView = new MapPointView(this);
        // The point view fills mapView, and the marker options are inflated into mapView after it,
        // so they draw on top of it.
        binding.mapView.addView(mapPointView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        marker = MapMarkerOptionsBinding.inflate(getLayoutInflater(), binding.mapView, true);

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Any other operation, or none at all, opens save mode.
        if (getIntent().getSerializableExtra("operation") == MapOperation.VIEW_LOCATION) {
            initViewLocation(getIntent().getStringExtra("locationId"));
        } else {
            initCurrentLocationSave();
        }
    }

    private void setTitle(String name) {
        binding.docNameText.setText(name);
        // The name goes to both the header and the marker label.
        marker.title.setText(name);
    }

    private void showLocation(YDLocation point) {
        // The point is stored before the view moves, so share, open and save read the point the
        // user sees.
        location = point;
        mapPointView.setPoint(point.latitude, point.longitude);
        marker.getRoot().setVisibility(View.VISIBLE);
    }

    private void initViewLocation(String locationId) {
        binding.mapOptions.setVisibility(View.GONE);
        final String name = utils.getDisplayNameForLocation(locationId);
        setTitle(name);
        showLocation(utils.getLocation(locationId));

        binding.shareLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The text holds the name, the coordinates and a maps query link. For example,
                // "Home" at 12.5, 77.25 gives "Home", then "12.5, 77.25", then a link ending
                // q=12.5,77.25.
                share.putExtra(Intent.EXTRA_TEXT, name + "\n" + location.latitude + ", " + location.longitude
                        + "\nhttps://maps.google.com/?q=" + location.latitude + "," + location.longitude);
                startActivity(Intent.createChooser(share, "Share location"));
            }
        });

        binding.goToGoogleMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOpenMapOptions(name);
            }
        });
    }

    private void showOpenMapOptions(final String name) {
        OpenMapLayoutBinding openMap = OpenMapLayoutBinding.inflate(getLayoutInflater());
        final AlertDialog alert = new AlertDialog.Builder(this).setCancelable(true).setView(openMap.getRoot()).create();
        alert.show();
        // The point is read once, when the dialog opens; 12.5 and 77.25 give "12.5,77.25".
        final String point = location.latitude + "," + location.longitude;

        openMap.maps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // The geo URI uses the point as both centre and query, with the encoded name as
                // the label in brackets. For example: geo:12.5,77.25?q=12.5,77.25(My%20Home).
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(name) + ")")));
            }
        });

        openMap.taxiApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // Only the point is sent, through a chooser, so any app that handles geo URIs can
                // take it.
                Intent ride = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point));
                startActivity(Intent.createChooser(ride, "Book a ride with"));
            }
        });
    }

    private void initCurrentLocationSave() {
        // Save mode hides binding.options; view mode hides binding.mapOptions instead.
        binding.options.setVisibility(View.GONE);
        setTitle("Current Location");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If permission is already granted, updates start at once; otherwise they start from
        // onRequestPermissionsResult once the user allows it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Covers a press before any fix, or after a refused permission, when location is
                // still null.
                if (location == null) {
                    utils.showMsg("Current location is unavailable. Turn on location and try again.", MapActivity.this, ToastCode.WARNING);
                    return;
                }
                showLocationNameSaving();
            }
        });
    }

    /**
     * Both callers run this only after fine location has been granted.
     */
    @SuppressLint("MissingPermission")
    private void requestCurrentLocation() {
        // Only enabled providers are asked. A last known fix seeds the view only while location is
        // still null, so the first provider that has one wins. Minimum time and distance of 0 ask
        // for every update.
        for (String provider : locationManager.getProviders(true)) {
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            if (lastKnown != null && location == null) {
                locationListener.onLocationChanged(lastKnown);
            }
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, is checked. After a refusal no updates start and
        // location stays null.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation();
        }
    }

    private void showLocationNameSaving() {
        final View saveDialogView = View.inflate(this, R.layout.edit_box_with_save_cancel, null);
        final EditText nameEditBox = saveDialogView.findViewById(R.id.edit);
        nameEditBox.setHint("Location Name");
        final Button save = saveDialogView.findViewById(R.id.save);
        final Button cancel = saveDialogView.findViewById(R.id.cancel);
        save.setBackground(getButtonDrawable());
        save.setTextColor(getResources().getColor(R.color.white));
        cancel.setTextColor(getResources().getColor(R.color.white));
        cancel.setBackground(getNegativeButton());

        // The dialog is not cancelable, so only Save or Cancel closes it. The animation is set
        // before show so it applies when the dialog opens.
        final AlertDialog alert = new AlertDialog.Builder(this).setCancelable(false).setView(saveDialogView).create();
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // The name is passed exactly as typed, even when empty.
                saveLocation(nameEditBox.getText().toString());
            }
        });
    }

    private void saveLocation(String name) {
        // The id is set on the shown point before it is stored, so the stored location and the
        // queue entry share it.
        location.id = utils.getNewEntityName("location", "");
        utils.addLocation(location, name);
        // The stored set is copied before adding, so the set db returned is not changed in place.
        // startSync later posts each id in this queue to the save endpoint.
        Set<String> locationQueue = new HashSet<>(db.getStringSet(Constants.locationDataQueue));
        locationQueue.add(location.id);
        db.setStringSet(Constants.locationDataQueue, locationQueue);
        utils.showMsg("Location saved", this, ToastCode.SUCCESS);
        finish();
    }

    @Override
    protected void onDestroy() {
        // locationManager is only set in save mode, so view mode has no updates to remove.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
