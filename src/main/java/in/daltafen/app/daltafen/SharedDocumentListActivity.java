/*
 * Lists the documents shared with or by one contact, taken from a JSON array in the intent, and
 * opens a chosen one in SharedPageViewActivity. Two index-aligned lists back the screen: arrayList
 * holds each docName used for requests and navigation, and displayList holds the title shown in
 * the ListView. When owner is "self", a tap first offers Show or Remove. Remove asks for
 * confirmation, posts to /share/delete, and on success drops the row from both lists and rebuilds
 * the adapter. onResume sends the user to the phone lock screen on later returns unless
 * waitingForLockAuth was set beforehand.
 */
package in.daltafen.app.daltafen;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Network;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.NetworkInterface;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedDocumentListActivity extends AppBaseActivity {

    ListView list;
    RelativeLayout loader;
    LinearLayout main;

    JSONArray docList;
    String owner, sharedByUid, headingTitle;

    TextView heading;
    RelativeLayout headingBar;
    /**
     * Kept the same length and order. A list position indexes both, so adding or removing from one
     * without the other would pair a title with the wrong document.
     */
    ArrayList<String> arrayList, displayList;

    ImageView back;

    Network network = new Network();

    /**
     * Starts true so the resume right after creation does not prompt for the lock.
     */
    boolean waitingForLockAuth = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setActivityContext(this, true);
        setContentView(R.layout.activity_shared_document_list);
        super.onCreate(savedInstanceState);

        initViews();

        LinearLayout bannerView = findViewById(R.id.banner_container);
        utils.initBannerAd(bannerView, db, this);

        // Must run before setHeading and initList, which read sharedByUid, headingTitle and
        // docList.
        saveIntentData();
        setHeading();
        initList();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from PhoneLockActivity or from a document opened via goToSharedPageView finds
        // the flag true, so it is only reset. Any other return with lock enabled opens the lock
        // screen once.
        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth) {
            waitingForLockAuth = true;
            goToPhoneLock();
        } else {
            waitingForLockAuth = false;
        }
    }

    private void goToPhoneLock () {
        Intent intent = new Intent(this, PhoneLockActivity.class);
        intent.putExtra("isResume", true);
        startActivity(intent);
    }

    private void initViews () {
        list = findViewById(R.id.list);
        heading = findViewById(R.id.heading);
        headingBar = findViewById(R.id.headingBar);
        loader = findViewById(R.id.loader_view);
        main = findViewById(R.id.main);
        back = findViewById(R.id.back);
    }

    private void setHeading() {
        // The heading is the passed title followed by the contact name that utils resolves from
        // sharedByUid.
        heading.setText(headingTitle + utils.getNameFromId(sharedByUid, db));
    }

    private void showOption(int which) {
        // Copied into a final local so the click listeners below can capture it.
        final int position = which;
        View view = View.inflate(this, R.layout.shared_document_options, null);
        TextView heading = view.findViewById(R.id.heading);
        heading.setText(displayList.get(position));
        heading.setBackgroundColor(getColorPrimary());

        Button remove = view.findViewById(R.id.remove);
        remove.setBackground(getDrawable(R.drawable.red_button));
        remove.setText("Remove document");

        Button show = view.findViewById(R.id.show);
        // positiveButton is a drawable supplied by the base activity.
        show.setBackground(positiveButton);
        show.setText("Show document");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setView(view);
        final AlertDialog alert = builder.create();
        // The listeners are attached after show; they only run on a later tap, so the order is
        // harmless.
        alert.show();

        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                String docName = arrayList.get(position);
                String dispName = displayList.get(position);
                goToSharedPageView(docName, dispName);
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning is raised before this dialog is dismissed, and the same position
                // carries through to the delete request.
                showDelWarning(position);
                alert.dismiss();
            }
        });
    }

    private void showDelWarning(int position) {

        // Two buttons: Delete shows the loader and sends the request, while No only closes the
        // warning.
        Brick[] actions = new Brick[2];

        Brick deleteAction = new Brick("Delete", WarningButtonStyle.NEGATIVE, Color.WHITE, Color.WHITE,
                colors, new Actionable() {
            @Override
            public void doThis() {
                showLoader();
                sendDelRequest(position);
            }
        }, true);

        Brick noAction = new Brick("No", WarningButtonStyle.DEFAULT, Color.WHITE, Color.WHITE,
                colors, new Actionable() {
            @Override
            public void doThis() {
            }
        }, true);

        actions[0] = deleteAction;
        actions[1] = noAction;

        // The message uses the raw docName from arrayList, not the display title.
        utils.showWarningNew(this, null, Constants.confirmation,
                "Are you sure you want to remove " + arrayList.get(position) + " document for selected user?", actions);
    }

    private void sendDelRequest(int position) {

        // position is still valid here because the loader hides the list until the request ends,
        // so no other removal can shift the rows in between.
        String docName = arrayList.get(position);

        JSONObject data = new JSONObject();

        try {
            data.put("suid", sharedByUid);
            data.put("docName", docName);
            data.put("ydId", ydId);
            // A JSONException from put is only logged, and the request is still sent.
            data.put("appVersion", String.valueOf(appVersion));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        network.post("/share/delete", data, db, new NetworkInterface() {
            @Override
            public void success(JSONObject response, int statusCode) {
                // Removing from both lists at the same index keeps them aligned. Example: with
                // rows [A, B, C], deleting position 1 leaves [A, C] in both.
                arrayList.remove(position);
                displayList.remove(position);
                // Records a "refreshSharedList" flag in db after the server confirms the removal.
                db.setData("refreshSharedList", "true");
                updateList();
                hideLoader();
            }

            @Override
            public void error(JSONObject error, int errorCode) {
                // On failure nothing is removed, so the list still matches the last known server
                // state.
                hideLoader();
            }
        });
    }

    private void showLoader () {
        loader.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
    }

    private void hideLoader () {
        loader.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the user's own shares can be removed, so only "self" gets the options
                // dialog. Other owners open the document directly.
                if (owner.equals("self")) {
                    showOption(i);
                } else {
                    String docName = arrayList.get(i);
                    String dispName = displayList.get(i);
                    goToSharedPageView(docName, dispName);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }

    private void initList() {

        arrayList = new ArrayList<>();
        displayList = new ArrayList<>();

        // An entry without "docName" throws before anything is added and is skipped, which keeps
        // the two lists aligned.
        for (int i = 0; i < docList.length(); i++) {
            try {
                JSONObject object = docList.getJSONObject(i);
                String docName = object.getString("docName");
                arrayList.add(docName);
                if (object.has("displayName")) {
                    String display = object.getString("displayName");
                    // Empty, "null", "NULL" or the untitled marker fall back to a date taken from
                    // the docName. For example, a displayName of "null" shows that date instead.
                    if (display == null || display.equals("") || display.equals("null")
                            || display.equals("NULL") || display.equals(Constants.UNTITLED)) {
                        display = utils.getDateFromDateDocKey(docName);
                        displayList.add(display);
                    } else {
                        displayList.add(display);
                    }
                } else {
                    String date = utils.getDateFromDateDocKey(docName);
                    displayList.add(date);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        updateList();

    }

    private void updateList() {
        // A fresh adapter is built over displayList on each call, so the rows show the current
        // contents after a removal.
        ArrayAdapter<String> adapter = new ArrayAdapter<String> (this,
                android.R.layout.simple_list_item_1, displayList);

        list.setAdapter(adapter);
    }

    private void goToSharedPageView(String docName, String displayName) {
        // Set before leaving so that coming back from the document viewer does not trigger the
        // lock screen.
        waitingForLockAuth = true;
        Intent intent = new Intent(this, SharedPageViewActivity.class);
        intent.putExtra("docName", docName);
        intent.putExtra("displayName", displayName);
        intent.putExtra("owner", owner);
        // The contact id is passed under the key "sharedUid", which SharedPageViewActivity reads
        // for its request.
        intent.putExtra("sharedUid", sharedByUid);
        startActivity(intent);
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }

    private void saveIntentData() {
        Intent intent = getIntent();
        sharedByUid = intent.getExtras().getString("sharedByUid", "");
        owner = intent.getExtras().getString("owner", "");
        try {
            // A missing docList extra defaults to "[]", which gives an empty list.
            docList = new JSONArray(intent.getExtras().getString("docList", "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        headingTitle = intent.getExtras().getString("headingTitle");
    }

}
