/*
 * Shows the user's contacts and lets them add or remove one through the server, keeping a local
 * copy in db. refreshContacts fetches the list, hands it to utils, then initList rebuilds three
 * parallel lists (display name, identifier, uid) from the stored contact set, and a tapped row's
 * index selects from all three. Adding goes through a validating dialog and then
 * initAddFriendRequest, and removal goes through an options dialog, a confirmation and
 * sendReqForContactDel. A full-screen loader hides the main layout while a request runs, and
 * onResume sends the user to PhoneLockActivity when the phone lock is on.
 */
package in.daltafen.app.daltafen;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Network;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.commonInterfaces.NetworkInterface;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsActivity extends AppBaseActivity {

    private FloatingActionButton add;
    private TextView info;
    Network network = new Network();

    String ydId;
    private ListView list;
    /**
     * Parallel lists filled in one loop by initList, so index i in each describes the same
     * contact; they are replaced on every rebuild.
     */
    ArrayList<String> listArray, listIdentifier, listUids;
    private  RelativeLayout loader;
    private LinearLayout main;
    private ImageView refresh, back;
    boolean cameFromNotification = false;
    /**
     * Starts true so the onResume that follows onCreate does not ask for the lock; see onResume.
     */
    boolean waitingForLockAuth = true;
    private RelativeLayout titleBar;
    /**
     * Sent with every request; stays 0 when the package version cannot be read.
     */
    int appVersion=0;

    protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(FriendsActivity.this,true);
        setContentView(R.layout.activity_friends);
        super.onCreate(savedInstanceState);
        // cameFromNotification is true only when the launching intent carries the
        // "fromNotification" extra set to true; it changes what back does.
        if(getIntent().getExtras()!=null) {
            cameFromNotification = getIntent().getExtras().getBoolean("fromNotification", false);
        }
        else{
            cameFromNotification=false;
        }
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        LinearLayout mAdView = findViewById(R.id.banner_container);
        utils.initBannerAd(mAdView,  db, FriendsActivity.this);
        initViews();
        add.setBackgroundTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}
                },
                new int[] {getColorAccent()}
        ));
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion= pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion=0;
            e.printStackTrace();
        }catch (Exception e){
            appVersion=0;
        }
        // Read once here; every later request sends this stored value.
        ydId=db.getData("ydid");

        initListeners();
        // refreshContacts shows the loader itself, so the list appears only after the fetch
        // answers.
        refreshContacts();
    }

    @Override
    public  void onResume(){
        super.onResume();
        // Trace with the lock on: after onCreate the flag is true, so it is only cleared. On a
        // later resume it is false, so it is set and PhoneLockActivity opens. When that activity
        // returns, the flag is still true, so it is cleared instead of opening the lock again.
        if(Utils.isPhoneLockEnabled(db) && !waitingForLockAuth){
            waitingForLockAuth=true;
            goToPhoneLock();
        }else{
            waitingForLockAuth=false;
        }
    }

    private void goToPhoneLock() {
        Intent i = new Intent(FriendsActivity.this,PhoneLockActivity.class);
        i.putExtra("isResume",true);
        startActivity(i);
    }

    private void initViews() {
        list = findViewById(R.id.list);
        info = findViewById(R.id.info);
        add = findViewById(R.id.addFriend);
        titleBar=findViewById(R.id.titleBar);
        loader=findViewById(R.id.loader);
        main=findViewById(R.id.main);
        refresh=findViewById(R.id.refresh);
        back=findViewById(R.id.back);
    }

    private void initListeners() {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddFriendPopUp();
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // refreshContacts also calls showLoader, so this call only repeats it.
                showLoader();
                refreshContacts();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes the parallel lists from the last initList, which match the adapter
                // rows.
                showContactOptions(i);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    private void showContactOptions(final int position){
        final View openFileView = View.inflate(this, R.layout.contact_options, null);
        final TextView heading = openFileView.findViewById(R.id.heading);
        final TextView name = openFileView.findViewById(R.id.name);
        final TextView email = openFileView.findViewById(R.id.email);
        // The detail record is looked up by the contact's uid, and fields 1 and 2 of its
        // ';'-separated value are shown as name and email. A record with fewer than three fields
        // throws here.
        String key = "contact:"+listUids.get(position);
        String contactParts[]=db.getData(key).split(";");
        name.setText(contactParts[1]);
        email.setText(contactParts[2]);

        heading.setText(listArray.get(position));
        heading.setBackgroundColor(getColorPrimary());
        final ImageView deleteIcon= openFileView.findViewById(R.id.delete);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alert = dialogBuilder.setCancelable(true).setView(openFileView).create();
        alert.show();

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options dialog closes before the confirmation opens, so the two are never
                // shown together.
                alert.dismiss();
                showWarningForDel(position);
            }
        });

    }

    private void showWarningForDel(final int position){

        // The first button starts the removal with the loader shown. The second has an empty
        // action, so it does nothing beyond the dialog's own handling.
        Brick [] bricks=new Brick[]{
                new Brick(Constants.unfriend,
                        WarningButtonStyle.NEGATIVE,
                        -1,
                        -1,
                        colors,
                        new Actionable() {
                            @Override
                            public void doThis() {
                                showLoader();
                                sendReqForContactDel(position);
                            }
                        },
                        true),
                new Brick(Constants.noMessage,
                        WarningButtonStyle.DEFAULT,
                        -1,
                        -1,
                        colors,
                        new Actionable() {
                            @Override
                            public void doThis() {

                            }
                        },
                        true)
        };
        utils.showWarningNew(this,
                null,
                Constants.confirmation,
                Constants.unfriendConfirmation+listArray.get(position)+Constants.unfriendImpactMessage,
                bricks
        );
    }

    private void sendReqForContactDel(int position) {

        // The identifier is read now, before the async call, because the callback cannot rely on
        // the lists keeping this index.
        final String identifier=listIdentifier.get(position);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("identifier",identifier);
            jsonObject.put("ydId",ydId);
            jsonObject.put("appVersion",appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        network.post("/contact/delete", jsonObject, db, new NetworkInterface() {
            @Override
            public void success(JSONObject jsonObject, int responseCode) {
                // The local copy is updated only after the server confirms. The activity is then
                // restarted with no transition, so its onCreate fetches the list again.
                utils.deleteFriend(db, identifier);
                refresh.callOnClick();
                utils.showMsg("Removed contact successfully",FriendsActivity.this, ToastCode.SUCCESS);
                hideLoader();
                Intent i = new Intent(FriendsActivity.this, FriendsActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void error(JSONObject jsonObject, int responseCode) {
                // Every failure shows this same text, whatever the response code.
                utils.showMsg("Unable to connect with internet",FriendsActivity.this, ToastCode.ERROR);
                hideLoader();
            }
        });
    }


    private void showAddFriendPopUp() {
        final View alertView = View.inflate(this, R.layout.edit_box_with_save_cancel, null);
        final EditText userIdEditBox = alertView.findViewById(R.id.edit);
        userIdEditBox.setHint("Enter User ID");
        Button save=alertView.findViewById(R.id.save);
        save.setText("Add");
        Button cancel=alertView.findViewById(R.id.cancel);
        save.setBackground(getButtonDrawable());
        save.setTextColor(getResources().getColor(R.color.white));
        cancel.setTextColor(getResources().getColor(R.color.white));
        cancel.setBackground(getNegativeButton());
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so only Cancel or a valid Add closes it.
        final AlertDialog alert = dialogBuilder.setCancelable(false).setView(alertView).create();
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is lowercased before any check and before it is sent, so "AbC123" is
                // compared and sent as "abc123".
                String userId = userIdEditBox.getText().toString().toLowerCase();
                if(userId.equals("")){
                    utils.showMsg("User id cannot be empty", FriendsActivity.this, ToastCode.WARNING);
                }else {
                    // Checks run in order: empty, fewer than 6 characters, then equal to the
                    // user's own stored identifier. For example, "abc12" has length 5 and is
                    // rejected, and the dialog stays open.
                    if(userId.length()<6){
                        utils.showMsg("Invalid user id provided!!", FriendsActivity.this, ToastCode.WARNING);
                    }else {
                        if(userId.equals(db.getData("identifier"))){
                            utils.showMsg("You cannot add your own id!!", FriendsActivity.this, ToastCode.WARNING);
                        }else {
                            alert.dismiss();
                            showLoader();
                            initAddFriendRequest(userId);
                        }
                    }

                }
            }
        });
    }

    private void refreshContacts() {
        showLoader();
        // Auth token, ydId and appVersion go as query parameters on a GET.
        AndroidNetworking.get(Constants.baseUrl+"/contact/all")
                .setPriority(Priority.HIGH)
                .addQueryParameter("token",db.getData("token"))
                .addQueryParameter("ydId",ydId)
                .addQueryParameter("appVersion",String.valueOf(appVersion))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status = response.get("status").toString();
                            if (status.equals("OK")) {
                                // The "data" array is handed to utils to store, and initList below
                                // reads the result from db.
                                utils.addFriends(response.getJSONArray("data"), db);
                            } else {
                                utils.showMsg("Error fetching contacts..", FriendsActivity.this, ToastCode.ERROR);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after success, a non-OK status or a JSON failure alike, so the list
                        // always shows what is stored locally.
                        initList();
                        hideLoader();
                    }

                    @Override
                    public void onError(ANError ignored) {
                        // Even with no response, the list is rebuilt from what is stored locally
                        // before the error is shown.
                        initList();
                        hideLoader();
                        utils.showMsg("Some error occurred. Please check your internet connection", FriendsActivity.this, ToastCode.ERROR);
                    }
                });
    }

    private void initAddFriendRequest(String identifier) {
        // Same credentials as refreshContacts, but sent as form body parameters on a POST, plus
        // the identifier to add.
        AndroidNetworking.post(Constants.baseUrl+"/contact/add")
                .setPriority(Priority.HIGH)
                .addBodyParameter("token",db.getData("token"))
                .addBodyParameter("identifier",identifier)
                .addBodyParameter("ydId",ydId)
                .addBodyParameter("appVersion",String.valueOf(appVersion))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideLoader();
                        try {
                            String status =  response.getString("status");
                            if(status.equals("OK")){
                                utils.addFriend(response.getJSONObject("data"), db);
                                utils.showMsg("Contact added successfully", FriendsActivity.this, ToastCode.SUCCESS);
                            }else if(status.equals("ERROR")) {
                                String errorMsg=response.getJSONObject("data").getString("message");
                                // The server's "LIMIT" message gets its own warning; any other
                                // error message gets the generic toast.
                                if(errorMsg.equals("LIMIT")){
                                    utils.showWarningMsgOnly("Contacts limit reached. Delete old contact to add new one.", FriendsActivity.this);
                                }else {
                                    utils.showMsg("Unable to add contact", FriendsActivity.this, ToastCode.ERROR);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            utils.showMsg("Unable to add contact", FriendsActivity.this, ToastCode.ERROR);
                        }
                        initList();
                        hideLoader();
                    }

                    @Override
                    public void onError(ANError ignored) {
                        hideLoader();
                        utils.showMsg("Some error occurred", FriendsActivity.this, ToastCode.ERROR);
                    }


                });
    }

    /**
     * The loader and the main layout are never visible together, and each of these two methods
     * flips both.
     */
    private void showLoader(){
        loader.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
    }
    private void  hideLoader(){
        loader.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the three lists from the stored contact set. Each entry is split on ';' into
     * identifier at [0], display name at [1] and uid at [3], so every entry needs at least four
     * fields. Rows follow the set's iteration order, and an empty set shows the info view instead
     * of the list.
     */
    private void initList() {
        listArray = new ArrayList<>();
        listIdentifier = new ArrayList<>();
        listUids = new ArrayList<>();
        Set<String> contactSet = db.getStringSet(Constants.contactsListKey);
        if (contactSet.isEmpty()) {
            info.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
        for (String s : contactSet) {
                String contactParts[]=s.split(";");
                listArray.add(contactParts[1]);
                listIdentifier.add(contactParts[0]);

                listUids.add(contactParts[3]);
        }
        final ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listArray);
        list.setAdapter(adapter);
    }
    @Override
    public Drawable getButtonDrawable(){
        return positiveButton;
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification there may be nothing to go back to, so HomeActivity is
        // started and this activity finishes. Otherwise normal back behavior runs, with the fade
        // animation.
        if(cameFromNotification){
            startActivity(new Intent(FriendsActivity.this, HomeActivity.class));
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            finish();
        }else {
            super.onBackPressed();
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        }
    }
}
