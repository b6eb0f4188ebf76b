/*
 * Shows a two-action dialog for a page rendered in a WebView: print the page through a Utils print
 * job, or pick a stored contact to share it with. Both actions first set waitingForLockAuth on the
 * hosting activity, which is chosen by the activity tag, and then close the dialog. Contacts come
 * from the Db string set under Constants.contactsListKey as "id;name" entries and feed an adapter
 * that receives the picker dialog. With no contacts, the caller-supplied builder is shown instead.
 */
package in.daltafen.app.daltafen.classes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.adatpers.ContactListViewAdapterForSharing;
import in.daltafen.app.daltafen.date_view.DateViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public class DocSharingUtils {

    private Context context;
    private Utils utils;
    private Db db;
    private int colorPrimaryDark;
    private Drawable buttonBackground;
    /**
     * colorPrimaryDark and buttonBackground only style the contact picker's heading and its single
     * button.
     */
    public DocSharingUtils(Context context,Utils utils,Db db, int colorPrimaryDark, Drawable buttonBackground){
        this.context = context;
        this.utils = utils;
        this.db = db;
        this.colorPrimaryDark = colorPrimaryDark;
        this.buttonBackground = buttonBackground;
    }

    /**
     * activity must be "home" or "dateView" for fragmentContext to be cast to the matching
     * activity; any other value sets no flag. builder is shown only when no contacts are stored.
     */
    public void showSharingOptions(final String pageName, final WebView webView, final String activity, final Context fragmentContext, final AlertDialog.Builder builder){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View promptsView = View.inflate(context, R.layout.share_layout, null);
        final AlertDialog alert = alertDialogBuilder.create();

        promptsView.findViewById(R.id.pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragmentContext must be the activity named by the tag, or the cast throws
                // ClassCastException; requireNonNull throws on null.
                if(activity.equals("home")) {
                    ((HomeActivity)Objects.requireNonNull(fragmentContext)).waitingForLockAuth = true;
                }else if(activity.equals("dateView")){
                    ((DateViewActivity)Objects.requireNonNull(fragmentContext)).waitingForLockAuth = true;
                }
                printPage(webView,pageName);
                alert.dismiss();
            }
        });

        promptsView.findViewById(R.id.yd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity.equals("home")) {
                    ((HomeActivity)Objects.requireNonNull(fragmentContext)).waitingForLockAuth = true;
                }else if(activity.equals("dateView")){
                    ((DateViewActivity)Objects.requireNonNull(fragmentContext)).waitingForLockAuth = true;
                }
                startSharePageOnDaltaFenProcedure(pageName,builder);
                alert.dismiss();
            }
        });

        alert.setView(promptsView);
        // The dialog window exists once create() has run, so the animation style can be set before
        // show().
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();
    }

    /**
     * The print job is titled "daltafen: " plus the page name, and its completion callback takes
     * no action on either success or error.
     */
    private void printPage(final WebView webView, final String pageName){
        utils.createWebPrintJob("daltafen: "+pageName, context, webView, new Callback.fileCreateCompleteCallback() {
            @Override
            public void onComplete(boolean error, File file) {

            }
        });
    }
    @SuppressLint("InflateParams")
    private void startSharePageOnDaltaFenProcedure(final String pageName, AlertDialog.Builder builder){
        // The picker view is built and labelled before the code decides whether any dialog shows;
        // its one button reads Cancel and only dismisses.
        View view =  View.inflate(context, R.layout.doc_sharing_list, null);
        ListView listView = view.findViewById(R.id.list);
        view.findViewById(R.id.category_heading).setBackgroundColor(colorPrimaryDark);
        final Button ok = view.findViewById(R.id.ok);
        TextView heading = view.findViewById(R.id.category_heading);
        heading.setText("Select Contact");
        ok.setText("Cancel");
        ok.setBackground(buttonBackground);
        ArrayList<String> contactNames = new ArrayList<>();
        ArrayList<String> contactIds = new ArrayList<>();
        // Each stored entry must hold an id, a semicolon, then a name; an entry without a
        // semicolon throws at split[1]. Names and ids are added at the same index, so index i in
        // both lists is one contact, though set order is not fixed.
        Set<String> contacts = db.getStringSet(Constants.contactsListKey);
        for(String contact : contacts){
            String[] split = contact.split(";");
            contactNames.add(split[1]);
            contactIds.add(split[0]);
        }
        if(contactNames.size() > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            // The dialog is not cancelable, so only the Cancel button or the adapter, which
            // receives this dialog, can dismiss it.
            dialogBuilder.setCancelable(false).setView(view);
            final AlertDialog alert = dialogBuilder.create();
            ContactListViewAdapterForSharing contactListViewAdapterForSharing = new ContactListViewAdapterForSharing(context, contactNames,contactIds, pageName, db, alert);
            listView.setAdapter(contactListViewAdapterForSharing);
            alert.show();
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
        }else{
            // With no stored contacts the picker never shows, and the caller's builder dialog
            // appears in its place.
            builder.show();
        }
    }





}
