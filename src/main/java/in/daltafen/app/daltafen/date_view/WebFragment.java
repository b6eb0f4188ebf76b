/*
 * Resolves the page's storage key, loads its stored HTML through Utils and renders it in a WebView
 * with JavaScript on, falling back to the default content when loading fails. The share button
 * hands the page key and WebView to DocSharingUtils. The edit button hands them to IntentUtils
 * along with the date.
 */
package in.daltafen.app.daltafen.date_view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.DbSQLite;
import in.daltafen.app.daltafen.classes.DocSharingUtils;
import in.daltafen.app.daltafen.classes.IntentUtils;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.databinding.FragmentWebBinding;

/**
 * Shows a written page in the pager. A page that can't be loaded shows the app's "Unable To
 * Fetch Content" page. Only the day view, which starts the editor for its date, offers Edit.
 */
public class WebFragment extends Fragment {

    private String key;
    private String date;
    private Utils utils;
    private IntentUtils intentUtils;
    private DocSharingUtils docSharingUtils;
    /**
     * Used by the share and edit handlers and by show; it is set before any of them can run.
     */
    private WebView web;

    public WebFragment() {
    }

    public WebFragment(String key, String date, String folderKey, Db db, DbSQLite sqlite, Utils utils, IntentUtils intentUtils, DocSharingUtils docSharingUtils) {
        this.key = key;
        this.date = date;
        this.utils = utils;
        this.intentUtils = intentUtils;
        this.docSharingUtils = docSharingUtils;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWebBinding binding = FragmentWebBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        web = binding.web;
        web.getSettings().setJavaScriptEnabled(true);
        // Decides once per view creation whether Edit and the add-contact action are offered.
        final boolean inDateView = getActivity() instanceof DateViewActivity;
        root.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prepared dialog for the no-contacts case, passed to showSharingOptions for it to
                // use.
                AlertDialog.Builder noContacts = new AlertDialog.Builder(getActivity()).setMessage("Add a contact to share your pages with.");
                if (inDateView) {
                    // Only the day view has goToContacts, so this button is added only there.
                    noContacts.setPositiveButton("Add contact", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((DateViewActivity) getActivity()).goToContacts();
                        }
                    });
                }
                // The "dateView" tag marks a request from the day view; other hosts pass an empty
                // string.
                docSharingUtils.showSharingOptions(key, web, inDateView ? "dateView" : "", getActivity(), noContacts);
            }
        });
        View edit = root.findViewById(R.id.edit);
        edit.setVisibility(inDateView ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because the button is visible only when the host is
                // DateViewActivity.
                intentUtils.startTextEditor(date, key, web, (DateViewActivity) getActivity());
            }
        });
        // Notebook pages are stored under their own key; diary pages under the page key.
        final String dataKey = utils.isOtherPage(key) ? utils.getOtherPageDbKey(key) : key;
        utils.loadFileIfNotLoaded(dataKey, new CallableService() {
            @Override
            public void positive() {
                // Content is pulled out of the stored data, with the default page passed as its
                // fallback.
                show(Utils.getContentHtml(utils.getDocumentDataFromDB(dataKey), Constants.defaultWebContent));
            }

            @Override
            public void negative() {
                // A failed load shows the default content instead of an error view.
                show(Constants.defaultWebContent);
            }
        });
        return root;
    }

    /**
     * Wraps the content into a full display page and loads it as UTF-8 HTML with no base URL.
     */
    private void show(String contentHtml) {
        String html = utils.getHtmlDisplayContent(contentHtml, Constants.defaultWebContent, web.getContext(), true);
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
