/*
 * Links browsers to the user's account and ends their web sessions through the server. openScanner
 * runs only once the camera permission is held, either straight from the link button or from
 * onRequestPermissionsResult. The first decoded code closes the scanner and is posted to
 * "/web/link" by send. loadSessions posts to "/web/sessions", builds Session objects from the
 * reply and passes them to showSessions, whose rows call send with "/web/end". Each successful
 * send lists the sessions again, so the list follows the server after every change, and loaderView
 * stays visible from each post until its reply.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.adatpers.ListViewAdapterForSessions;
import in.daltafen.app.daltafen.classes.Network;
import in.daltafen.app.daltafen.classes.Session;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.commonInterfaces.CallableData;
import in.daltafen.app.daltafen.commonInterfaces.NetworkInterface;
import in.daltafen.app.daltafen.databinding.FragmentWeb2Binding;

/**
 * The web app: the scanner reads the link code that a browser shows as a QR code, and the server
 * links that browser to the user; the user's web sessions are listed, and a tap on one ends it.
 * The scanner starts once the camera permission is granted.
 */
public class WebFragment extends Fragment {

    /**
     * Request code passed with the camera permission request from the link button.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    private FragmentWeb2Binding binding;
    private HomeActivity home;
    private CodeScanner codeScanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeb2Binding.inflate(inflater, container, false);
        home = (HomeActivity) getActivity();
        home.showActionBar();
        codeScanner = new CodeScanner(home, binding.scannerView);
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // The decode callback may run off the main thread; the work is moved to the UI
                // thread because it changes view visibility.
                home.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Releasing the camera first stops further reads while the link request is
                        // running.
                        closeScanner();
                        send("/web/link", "code", result.getText(), "Device linked", "Invalid code. Scan the code on the web page again");
                    }
                });
            }
        });
        binding.buttonLinkDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission, the answer arrives in onRequestPermissionsResult, which
                // opens the scanner on a grant.
                if (ContextCompat.checkSelfPermission(home, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openScanner();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
                }
            }
        });
        loadSessions();
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty result from a cancelled request, leaves the scanner closed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        }
    }

    private void openScanner() {
        binding.scannerView.setVisibility(View.VISIBLE);
        codeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Closing here releases the camera whenever the fragment leaves the foreground; scanning
        // starts again only through the link button.
        closeScanner();
        super.onPause();
    }

    private void closeScanner() {
        codeScanner.releaseResources();
        binding.scannerView.setVisibility(View.GONE);
    }

    private void loadSessions() {
        binding.loaderView.setVisibility(View.VISIBLE);
        // The session list request carries only the common fields from params.
        new Network().post("/web/sessions", params(null, null), home.db, new NetworkInterface() {
            @Override
            public void success(JSONObject response, int code) {
                ArrayList<Session> sessions = new ArrayList<>();
                // A missing or non-array "data" gives null, and the loop then yields an empty
                // list.
                JSONArray list = response.optJSONArray("data");
                // A malformed entry ends the loop, but sessions read before it are still shown.
                try {
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject s = list.getJSONObject(i);
                        sessions.add(new Session(s.getString("device"), s.getString("lastActive"), s.getString("key"),
                                s.getString("token"), s.getString("dateAdded")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showSessions(sessions);
            }

            @Override
            public void error(JSONObject response, int code) {
                binding.loaderView.setVisibility(View.GONE);
                home.utils.showMsg("Some error occurred. Please check your internet connection", home, ToastCode.ERROR);
            }
        });
    }

    private void showSessions(ArrayList<Session> sessions) {
        binding.sessions.setAdapter(new ListViewAdapterForSessions(home, sessions, home.utils, new CallableData() {
            @Override
            public void data(String token) {
                send("/web/end", "session", token, "Device logged out", "Unable to log out the device");
            }
        }));
        // The logged-in section is hidden when there are no sessions, and the loader is hidden
        // only after the adapter is set.
        binding.loggedInView.setVisibility(sessions.isEmpty() ? View.GONE : View.VISIBLE);
        binding.loaderView.setVisibility(View.GONE);
    }

    /** Sends the value to the server, tells the user how it went and lists the sessions again. */
    private void send(String path, String name, String value, final String done, final String failed) {
        binding.loaderView.setVisibility(View.VISIBLE);
        new Network().post(path, params(name, value), home.db, new NetworkInterface() {
            @Override
            public void success(JSONObject response, int code) {
                // Only a "status" of "OK" counts as done, and a reply without a status shows the
                // failure message. The list is reloaded either way, and that reload hides the
                // loader.
                boolean ok = response.optString("status").equals("OK");
                home.utils.showMsg(ok ? done : failed, home, ok ? ToastCode.SUCCESS : ToastCode.ERROR);
                loadSessions();
            }

            @Override
            public void error(JSONObject response, int code) {
                // A network error hides the loader and does not reload the list.
                binding.loaderView.setVisibility(View.GONE);
                home.utils.showMsg("Some error occurred. Please check your internet connection", home, ToastCode.ERROR);
            }
        });
    }

    /**
     * Builds the request body: the named value when name is not null, then ydId and appVersion,
     * with the version sent as text. For example, params("session", token) gives those three
     * fields and params(null, null) gives only the last two.
     */
    private JSONObject params(String name, String value) {
        JSONObject params = new JSONObject();
        try {
            if (name != null) {
                params.put(name, value);
            }
            params.put("ydId", home.ydId);
            params.put("appVersion", String.valueOf(home.appVersion));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
