/*
 * A list fragment whose rows are contacts. onResume calls /share/all on first display, or whenever
 * the stored refreshSharedList flag is "true". An OK answer resets that flag and passes the shares
 * to showContacts. showContacts keeps only the shares whose owner matches this tab and builds the
 * parallel lists uids and docLists, indexed like the ListView rows. A tap on row i sends uids[i]
 * and docLists[i] to SharedDocumentListActivity.
 */
package in.daltafen.app.daltafen.shared_documents_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.SharedDocumentActivity;
import in.daltafen.app.daltafen.SharedDocumentListActivity;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ToastCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of the shared documents screen: position 0 lists the contacts who shared documents with
 * the user, position 1 the contacts the user shared with. A contact opens the list of those
 * documents. The list is fetched again when "refreshSharedList" is set.
 */
public class SharedDocumentsFragment extends Fragment {

    private int position;
    private SharedDocumentActivity activity;
    private ListView list;
    private TextView info;
    /**
     * Null until the first successful fetch; index i matches row i of the list and docLists[i].
     */
    private ArrayList<String> uids;
    private ArrayList<JSONArray> docLists;

    /**
     * Leaves position at 0, which is the "contact" tab.
     */
    public SharedDocumentsFragment() {
    }

    public SharedDocumentsFragment(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shared_documents, container, false);
        // The host must be a SharedDocumentActivity; its db, utils, ydId and appVersion are used
        // by the fetch and the row taps.
        activity = (SharedDocumentActivity) getActivity();
        list = view.findViewById(R.id.list);
        info = view.findViewById(R.id.info);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                openDocList(i);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null uids means this instance has not loaded yet. After that, a reload happens only
        // when the stored flag reads "true".
        if (uids == null || activity.db.getData("refreshSharedList").equals("true")) {
            fetchSharedList();
        }
    }

    private String owner() {
        // Position 1 gives "self" and every other position gives "contact". This value is compared
        // with each share's "owner" field and also passed on to the list screen.
        return position == 1 ? "self" : "contact";
    }

    private void fetchSharedList() {
        AndroidNetworking.get(Constants.baseUrl + "/share/all")
                .setPriority(Priority.HIGH)
                .addQueryParameter("token", activity.db.getData("token"))
                .addQueryParameter("ydId", activity.ydId)
                .addQueryParameter("appVersion", String.valueOf(activity.appVersion))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("OK")) {
                                // The flag is reset only on an OK answer, so after an error or a
                                // bad response the next resume fetches again.
                                activity.db.setData("refreshSharedList", "false");
                                showContacts(response.getJSONArray("data"));
                            } else {
                                activity.utils.showMsg("Error fetching shared documents", activity, ToastCode.ERROR);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            activity.utils.showMsg("Error fetching shared documents", activity, ToastCode.ERROR);
                        }
                    }

                    @Override
                    public void onError(ANError ignored) {
                        activity.utils.showMsg("Unable to connect with internet", activity, ToastCode.ERROR);
                    }
                });
    }

    /** Groups this tab's shares by contact: one row per contact, with that contact's documents. */
    private void showContacts(JSONArray shares) throws JSONException {
        uids = new ArrayList<>();
        docLists = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < shares.length(); i++) {
            JSONObject share = shares.getJSONObject(i);
            // Both tabs get the same response; each keeps only its own shares.
            if (!share.getString("owner").equals(owner())) continue;
            String uid = share.getString("sharedUid");
            // Shares are grouped by sharedUid in order of first appearance. For shares A(u1),
            // B(u2), C(u1), uids becomes [u1, u2] and docLists becomes [[A, C], [B]].
            int index = uids.indexOf(uid);
            if (index < 0) {
                index = uids.size();
                uids.add(uid);
                docLists.add(new JSONArray());
                // The display name is looked up once per new contact, keeping names aligned with
                // uids.
                names.add(activity.utils.getNameFromId(uid, activity.db));
            }
            docLists.get(index).put(share);
        }
        // The info view is shown only when no share matched this tab.
        info.setVisibility(uids.isEmpty() ? View.VISIBLE : View.GONE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    private void openDocList(int i) {
        // This flag is set on the host before it leaves for the list screen.
        activity.waitingForLockAuth = true;
        Intent intent = new Intent(activity, SharedDocumentListActivity.class);
        intent.putExtra("sharedByUid", uids.get(i));
        intent.putExtra("owner", owner());
        // Only this contact's share objects are passed, serialised as a JSON array string.
        intent.putExtra("docList", docLists.get(i).toString());
        intent.putExtra("headingTitle", position == 1 ? "Shared with " : "Shared by ");
        startActivity(intent);
        activity.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }
}
