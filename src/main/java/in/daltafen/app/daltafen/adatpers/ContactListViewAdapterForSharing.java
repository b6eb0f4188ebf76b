/*
 * Lists contacts in a dialog; when one is tapped, the adapter closes the dialog and uploads the
 * named document to the share endpoint for that contact. names and identifiers are parallel lists:
 * the row count comes from identifiers and each label from names at the same index, so both must
 * have equal length and order. Each upload renders the stored document to HTML, encrypts it, and
 * posts it with the session token, device id and app version. A successful new share records the
 * document name in a string set kept in Db.
 */
package in.daltafen.app.daltafen.adatpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactListViewAdapterForSharing  extends BaseAdapter {

    // Declare Variables
    private Context mContext;
    public ArrayList<String> names;
    public ArrayList<String> identifiers;
    AlertDialog alert;
    public String docName;
    Db db;
    Utils utils;
    /**
     * Stays 0 if the package lookup fails, so the request then sends "0" as appVersion.
     */
    int appVersion = 0;
    /**
     * Read once here and reused for every share request made through this adapter.
     */
    String ydId;

    public  ContactListViewAdapterForSharing(Context context, ArrayList<String> names_,
                                             ArrayList<String> identifiers_,  String docName_, Db db, AlertDialog alert) {
        mContext = context;
        names = names_;
        identifiers = identifiers_;
        docName = docName_;
        this.db = db;
        utils = new Utils(db, mContext);
        this.alert = alert;
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);

            appVersion = info.versionCode;
        } catch(PackageManager.NameNotFoundException pe){
            appVersion = 0;
            pe.printStackTrace();
        } catch (Exception e) {
            appVersion = 0;
        }
        ydId = this.db.getData("ydid");
    }

    /**
     * Reads the set stored under sharedContentListKey, adds the name only if it is absent, and
     * writes the whole set back; sharing one document twice still leaves one entry.
     */
    private void addDocInSharedList(String docName){
        Set<String> sharedList = db.getStringSet(Constants.sharedContentListKey);

        if(!sharedList.contains(docName)){
            sharedList.add(docName);
        }

        db.setStringSet(Constants.sharedContentListKey, sharedList);
    }

    /**
     * The docName parameter shadows the field of the same name; getView passes the field, so every
     * row shares the same document.
     */
    public void sendShareDocRequest(String identifier, String docName){
        // Loads the stored document, converts it to display HTML, then encrypts that HTML; only
        // the encrypted result goes into the request body.
        String data = Utils.getContentHtml(utils.getDocumentDataFromDB(docName), "Empty");
        String html = utils.getHtmlDisplayContent(data, "Empty", mContext, true);
        String encryptedData = utils.getEncryptedTextWithDefaultKey(html, mContext);
        String url = Constants.baseUrl + "/share/add";
        String displayName = utils.getDisplayName(docName);
        AndroidNetworking.post(url)
                .setPriority(Priority.HIGH)
                .addBodyParameter("token", db.getData("token"))
                .addBodyParameter("docName", docName)
                .addBodyParameter("displayName", displayName)
                .addBodyParameter("identifier", identifier)
                .addBodyParameter("data", encryptedData)
                .addBodyParameter("ydId", ydId)
                .addBodyParameter("appVersion", String.valueOf(appVersion))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // On status OK, data.msg separates two outcomes: "already shared" only
                            // warns and leaves the local list untouched, and any other message
                            // counts as a new share that gets recorded. Other statuses read
                            // data.message instead, where "Not Found" means the contact is gone.
                            if(response.get("status").equals("OK")){
                                JSONObject data = response.getJSONObject("data");
                                String msg = data.getString("msg");
                                if(msg.equals("already shared")){
                                    utils.showMsg("Document already shared", mContext, ToastCode.WARNING);
                                } else {
                                    addDocInSharedList(docName);
                                    utils.showMsg("Shared document successfully", mContext, ToastCode.SUCCESS);
                                }
                            } else {
                                JSONObject data = response.getJSONObject("data");
                                String msg = data.getString("message");
                                if(msg.equals("Not Found")){
                                    utils.showMsg("Contact was removed.", mContext, ToastCode.WARNING);
                                } else {
                                    utils.showMsg("Unable to share document", mContext, ToastCode.ERROR);
                                }
                            }

                        } catch (JSONException e) {
                            // A missing status, data, msg or message key lands here and is
                            // reported to the user like a network failure.
                            e.printStackTrace();
                            utils.showMsg("Unable to share document", mContext, ToastCode.ERROR);
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        utils.showMsg("Unable to share document", mContext, ToastCode.ERROR);
                    }
                });
    }

    @Override
    public int getCount() {
        // Row count comes from identifiers while getItem reads names, so a shorter names list
        // would make getView throw for the trailing positions.
        return identifiers.size();
    }


    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; every position reports 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        String list_row = getItem(position);
        final String identifier = identifiers.get(position);

        // A fresh row is inflated on each call and the recycled view passed in is ignored, so no
        // state carries over between rows.
        view = LayoutInflater.from(mContext).inflate(R.layout.contact_list_element, null);
        TextView name = view.findViewById(R.id.name);
        name.setText(list_row);

        view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts, so the outcome reaches the user
                // only through the showMsg message in the callback.
                alert.dismiss();
                sendShareDocRequest(identifier, docName);
            }
        });
        return view;
    }
}
