/*
 * Feeds a list view with one row per Session, inflated fresh on each call. Each row shows a
 * browser icon, a "browser (machine)" label and the login time. The device and time come from
 * fields of the session. Tapping a row hands the session's token to CallableData.data.
 */
package in.daltafen.app.daltafen.adatpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.Session;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ListViewAdapterForSessions extends BaseAdapter {

    private Context mContext;
    private ArrayList<Session> sessionList;
    private Utils utils;
    CallableData callableData;

    public ListViewAdapterForSessions(Context context, ArrayList<Session> list, Utils utils, CallableData callableData) {
        this.mContext = context;
        this.sessionList = list;
        this.utils = utils;
        this.callableData = callableData;
    }

    @Override
    public int getCount() {
        return sessionList.size();
    }

    @Override
    public Session getItem(int position) {
        return sessionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Session session = getItem(position);

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View mView = mInflater.inflate(R.layout.session_list_element, null);

        TextView deviceName = mView.findViewById(R.id.text_device_name);
        TextView loginTime = mView.findViewById(R.id.text_login_time);
        ImageView image = mView.findViewById(R.id.image_icon);

        String device = session.getDevice();

        // The device string must hold at least three "::"-separated parts (browser, OS, machine);
        // fewer parts throw ArrayIndexOutOfBoundsException. For example,
        // "Chrome::Windows::Desktop" gives browser "Chrome" and machine "Desktop".
        String[] deviceParts = device.split("::");
        String browser = deviceParts[0];
        String os = deviceParts[1];
        String machine = deviceParts[2];

        // Matching is exact and case-sensitive. "Unknown" and any unlisted name, including
        // "chrome" in lower case, get the same fallback icon.
        if(browser.equals("Chrome")) {
            image.setImageDrawable(mContext.getDrawable(R.drawable.chrome));
        } else if(browser.equals("IE")) {
            image.setImageDrawable(mContext.getDrawable(R.drawable.ie));
        } else if(browser.equals("Edge")) {
            image.setImageDrawable(mContext.getDrawable(R.drawable.edge));
        } else if(browser.equals("Firefox")) {
            image.setImageDrawable(mContext.getDrawable(R.drawable.firefox));
        } else if(browser.equals("Opera")) {
            image.setImageDrawable(mContext.getDrawable(R.drawable.opera));
        } else if(browser.equals("Safari")) {
            image.setImageDrawable(mContext.getDrawable(R.drawable.safari));
        } else if(browser.equals("Unknown")) {
            image.setImageDrawable(mContext.getDrawable(R.drawable.unknow_browser));
        } else {
            image.setImageDrawable(mContext.getDrawable(R.drawable.unknow_browser));
        }

        // The label replaces the raw string; for "Chrome::Windows::Desktop" it reads "Chrome
        // (Desktop)".
        device = browser + " ("+machine+")";
        deviceName.setText(device);

        // The stored time is read as UTC text. It is then formatted with no time zone set, so it
        // is shown in the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            // If parsing fails, the exception is only printed, and the stored text is shown as it
            // is.
            date = sdf.parse(session.getDateAdded());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A 12-hour clock with AM/PM and English month names is used, and the year is not shown.
        SimpleDateFormat loginTimeFormat = new SimpleDateFormat("MMMM dd, hh:mm:ss a", Locale.ENGLISH);
        loginTime.setText("Logged in at " + (date != null ? loginTimeFormat.format(date) : session.getDateAdded()));

        // The listener captures this row's session, so each row reports its own token.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callableData.data(session.getToken());
            }
        });

        return mView;
    }
}
