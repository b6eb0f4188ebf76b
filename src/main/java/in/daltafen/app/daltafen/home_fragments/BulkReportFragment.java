/*
 * Builds a printable report of diary pages between two dates the user picks. Both dates start at
 * today, and setDate stores them as yyyy-MM-dd text. generate fills the web view with the matching
 * pages, and share prints that web view through the host's utilities, showing a loader until the
 * callback returns.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.classes.Callback;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.databinding.FragmentBulkReportBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;

public class BulkReportFragment extends Fragment {

    private FragmentBulkReportBinding binding;
    private HomeActivity home;
    /**
     * Index 0 is the start date and 1 the end; zero-padded, year-first text sorts in date order,
     * which the string comparisons in generate rely on.
     */
    private final String[] range = new String[2];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBulkReportBinding.inflate(inflater, container, false);
        // The host must be HomeActivity; its db, utils and showActionBar are used throughout.
        home = (HomeActivity) getActivity();
        home.showActionBar();
        setDate(0, binding.fromDate, Calendar.getInstance());
        setDate(1, binding.toDate, Calendar.getInstance());
        binding.fromOtption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(0, binding.fromDate);
            }
        });
        binding.toOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(1, binding.toDate);
            }
        });
        binding.generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generate();
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loaderLayout.setVisibility(View.VISIBLE);
                // Prints whatever the web view holds at that moment, so the report should be
                // generated first; the loader hides whether or not the file was made.
                home.utils.createWebPrintJob("daltafen: report " + range[0] + " to " + range[1], home, binding.webview, new Callback.fileCreateCompleteCallback() {
                    @Override
                    public void onComplete(boolean result, File file) {
                        binding.loaderLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
        return binding.getRoot();
    }

    private void setDate(int index, TextView dateView, Calendar calendar) {
        // An English locale keeps the digits ASCII, which pickDate's parseInt needs.
        range[index] = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
        dateView.setText(Utils.getNicelyFormatedDate(range[index]));
    }

    private void pickDate(final int index, final TextView dateView) {
        // Stored months run from 1 and the dialog's from 0, hence the minus one passed to it;
        // onDateSet's month is already zero-based, as Calendar.set expects.
        String[] date = range[index].split("-");
        new DatePickerDialog(home, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set keeps the current time of day; only the date reaches the formatter.
                calendar.set(year, month, day);
                setDate(index, dateView, calendar);
            }
        }, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])).show();
    }

    /**
     * Puts every diary page of the range into the web view, oldest first, with its date above it
     * and a line after it when those boxes are checked.
     */
    private void generate() {
        // Keys are the sortable dates, so iteration runs oldest first; values keep the stored page
        // name used to look up that day's documents.
        TreeMap<String, String> dates = new TreeMap<>();
        for (String date : home.db.getStringSet(Constants.dateKeys)) {
            String sortableDate = Utils.getMySqlFormatedDateFromPageName(date);
            // Both ends are inclusive; a start date after the end date matches nothing and yields
            // an empty report.
            if (sortableDate.compareTo(range[0]) >= 0 && sortableDate.compareTo(range[1]) <= 0) {
                dates.put(sortableDate, date);
            }
        }
        StringBuilder report = new StringBuilder();
        for (String sortableDate : dates.keySet()) {
            // The TreeSet orders a day's document keys as strings, and only documents of type DOCS
            // are added.
            for (String docKey : new TreeSet<>(home.db.getStringSet(home.utils.getMultiDocKey(dates.get(sortableDate))))) {
                if (!home.utils.getTypeOfDocument(docKey).equals(Constants.DOCS)) continue;
                if (binding.checkboxForDateInclusion.isChecked()) {
                    report.append("<h3>").append(Utils.getNicelyFormatedDate(sortableDate)).append("</h3>");
                }
                String contentHtml = Utils.getContentHtml(home.utils.getDocumentDataFromDB(docKey), "");
                report.append(home.utils.getHtmlDisplayContent(contentHtml, "", home, false));
                if (binding.checkboxForEndLineInclusion.isChecked()) {
                    report.append("<hr>");
                }
            }
        }
        // Replaces any earlier report in the web view.
        binding.webview.loadDataWithBaseURL(null, report.toString(), "text/html", "utf-8", null);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
