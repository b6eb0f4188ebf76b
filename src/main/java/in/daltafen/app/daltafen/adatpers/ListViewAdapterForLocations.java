/*
 * Feeds a list view with one row per location, in an order fixed once at construction by sortList
 * and kept for the adapter's lifetime. Each row is inflated fresh in getView and labelled through
 * Utils. Tapping the row's main area or its view button reports VIEW to the CallableHomeList, and
 * the delete button reports DELETE, each passing the location string and the row view. The menu
 * area only shows or hides the options panel in place. Row backgrounds are built in code from the
 * activity's theme colours, each with a greyish pressed state.
 */
package in.daltafen.app.daltafen.adatpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableHomeList;
import in.daltafen.app.daltafen.draw_editor.DrawActivity;
import in.daltafen.app.daltafen.enums.DocOperation;
import in.daltafen.app.daltafen.utils.FolderUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ListViewAdapterForLocations extends BaseAdapter {

    private Context mContext;
    /**
     * locationList ends up holding the new list built by sortList, so later changes to the
     * caller's list do not reach this adapter.
     */
    private ArrayList<String> locationList, locationNameList;
    private Utils utils;
    private boolean isDate = false, isMoveView;
    private CallableHomeList callableData;
    private HashMap<String, Integer> numberMap;
    private HashMap<String, Integer> docs, draw, img;
    private AppBaseActivity appBaseContext;
    private FolderUtils folderUtils;

    public ListViewAdapterForLocations(Context context, ArrayList<String> folderList, ArrayList<String> folderNameList, Utils utils, CallableHomeList callableData) {
        this.mContext = context;
        // The cast makes it a precondition that the context is an AppBaseActivity; any other
        // context throws ClassCastException here.
        this.appBaseContext = (AppBaseActivity) context;
        this.locationList = folderList;
        this.locationNameList = folderNameList;
        this.utils = utils;
        this.callableData = callableData;

        docs = new HashMap<>();
        draw = new HashMap<>();
        img = new HashMap<>();

        // Sorting happens only here, so every position used by getCount, getItem and getView
        // refers to the sorted order, not the caller's order.
        sortList();

    }

    /**
     * Sorts locations by display name, ignoring case. Each key gets a running counter padded to ten
     * digits, so no two locations share a key, even ignoring case, and none replaces another. For
     * example, two entries both shown as "Home" get the keys "Home0000000001" and "Home0000000002".
     */
    private void sortList() {
        // Maps each padded sort key to the original location string, which is what ends up in the
        // sorted list.
        HashMap<String, String> map = new HashMap<>();

        int i = 0;
        for(String temp : locationList) {
            i++;
            // The counter starts at 1 and counts every entry. It also affects the order: "Home" comes
            // before "Homes" because '0' sorts before 's'.
            map.put(getDisplayName(temp)+String.format(Locale.ENGLISH, "%010d", i), temp);
        }

        // Whole keys are compared ignoring case, so "apple0000000002" sorts before
        // "Banana0000000001" even though 'B' precedes 'a' in plain string order.
        Map<String, String> doubleMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareToIgnoreCase(s2);
            }
        });
        doubleMap.putAll(map);

        // TreeMap iteration runs in ascending key order, so collecting the values yields the
        // locations sorted by display name.
        Iterator iterator = doubleMap.entrySet().iterator();

        ArrayList<String> sortedLocations = new ArrayList<>();

        while(iterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry)iterator.next();
            sortedLocations.add((String)mapEntry.getValue());

        }

        locationList = sortedLocations;
    }

    private String getDisplayName(String value) {
        return utils.getDisplayNameForLocation(value);
    }

    @Override
    public int getCount() {
        return locationList.size();
    }

    @Override
    public String getItem(int i) {
        return locationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids can't be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String location = getItem(i);

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // The recycled view argument is ignored and a new row is inflated on every call, so the
        // listeners and backgrounds set below always land on a fresh view.
        View mView = mInflater.inflate(R.layout.location_list_element, null);

        RelativeLayout menuView = mView.findViewById(R.id.menu);
        RelativeLayout mainView = mView.findViewById(R.id.main);
        RelativeLayout viewView = mView.findViewById(R.id.view);
        RelativeLayout deleteView = mView.findViewById(R.id.delete);
        RelativeLayout editView = mView.findViewById(R.id.edit);
        LinearLayout optionsView = mView.findViewById(R.id.options_view);
        RelativeLayout moveView = mView.findViewById(R.id.main_view);
        TextView createdTime = mView.findViewById(R.id.createdTime);

        String displayName = utils.getDisplayNameForLocation(location);

        createdTime.setText(utils.getControlledDisplayName(displayName,true));

        // The R.id.main view goes into initListeners as its docView parameter, which is why
        // tapping the main area reports VIEW.
        initListeners(location, menuView, mainView, viewView, deleteView, optionsView, moveView, mView);

        // The edit button is hidden on every location row.
        editView.setVisibility(View.GONE);

        if(appBaseContext != null) {
            setMenuViewDrawable(menuView);
            setMainViewDrawable(mainView);
            setMenuItemDrawable(viewView);
            setMenuItemDrawable(deleteView);
        }

        return mView;
    }

    /**
     * Menu area background: primary dark fill with square corners, switching to greyish while
     * pressed.
     */
    private void setMenuViewDrawable(RelativeLayout view) {
        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(appBaseContext.getColorPrimaryDark());
        shape.setCornerRadius(0);

        GradientDrawable pressedShape =  new GradientDrawable();
        pressedShape.setColor(mContext.getResources().getColor(R.color.greyish));
        pressedShape.setCornerRadius(0);

        StateListDrawable states = new StateListDrawable();
        // The pressed state must be added before the empty state set, because StateListDrawable
        // uses the first matching entry and an empty set matches every state.
        states.addState(new int[] {android.R.attr.state_pressed}, pressedShape);
        states.addState(new int[] { }, shape);

        view.setBackground(states);
    }

    /**
     * Main area background: white fill with a 2-pixel primary dark border, switching to greyish
     * with a 1-pixel border while pressed.
     */
    private void setMainViewDrawable(RelativeLayout view) {
        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(mContext.getResources().getColor(R.color.white));
        shape.setStroke(2, appBaseContext.getColorPrimaryDark());
        shape.setCornerRadius(0);

        GradientDrawable pressedShape =  new GradientDrawable();
        pressedShape.setColor(mContext.getResources().getColor(R.color.greyish));
        pressedShape.setStroke(1, appBaseContext.getColorPrimaryDark());
        pressedShape.setCornerRadius(0);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, pressedShape);
        states.addState(new int[] { }, shape);
        view.setBackground(states);
    }

    /**
     * Menu item buttons use the activity background colour with a 1-pixel primary dark border and
     * corners of radius 8, turning greyish while pressed.
     */
    private void setMenuItemDrawable(RelativeLayout view) {
        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(appBaseContext.getBackgroundColor());
        shape.setStroke(1, appBaseContext.getColorPrimaryDark());
        shape.setCornerRadius(8);

        GradientDrawable pressedShape =  new GradientDrawable();
        pressedShape.setColor(mContext.getResources().getColor(R.color.greyish));
        pressedShape.setStroke(1, appBaseContext.getColorPrimaryDark());
        pressedShape.setCornerRadius(8);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, pressedShape);
        states.addState(new int[] { }, shape);
        view.setBackground(states);
    }

    /**
     * All listeners capture the same location string and row view, so whichever control is tapped,
     * the callback receives identical arguments and differs only in the DocOperation.
     */
    private void initListeners(final String folder, RelativeLayout menuView, RelativeLayout docView, RelativeLayout viewView, RelativeLayout deleteView, final LinearLayout optionView, RelativeLayout mainView, final View mView) {
        docView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callableData.call(folder, DocOperation.VIEW, mView);
            }
        });

        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu toggles the options panel between VISIBLE and GONE. The state lives
                // only on this inflated row, so it is lost when the row is inflated again.
                if(optionView.getVisibility() == View.VISIBLE) {
                    optionView.setVisibility(View.GONE);
                } else {
                    optionView.setVisibility(View.VISIBLE);
                }
            }
        });

        viewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callableData.call(folder, DocOperation.VIEW, mView);
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callableData.call(folder, DocOperation.DELETE, mView);
            }
        });

    }

    /**
     * Turns epoch milliseconds into "yyyy MM dd HH:mm:ss" text, using the device's default time
     * zone and locale.
     */
    public String convertTime(long time){
        Date date = new Date(time);
        DateFormat format = new SimpleDateFormat("yyyy MM dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Opens DrawActivity with the given name in the "pageName" extra.
     */
    private void goToDraw(String name) {
        Intent draw = new Intent(mContext, DrawActivity.class);
        draw.putExtra("pageName", name);
        mContext.startActivity(draw);
    }

    /**
     * The parse pattern "yyyy-M-d" accepts one- or two-digit months and days. The result uses the
     * full month name, as in "MMMM dd, yyyy".
     */
    private String getFormatedDate(String userDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        Date convertedDate = null;
        try {
            convertedDate = sdf.parse(userDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formatedDate = dateFormat.format(convertedDate);
        return  formatedDate;
    }
}
