/*
 * Screen listing the documents recorded for one category tag within a from/to range passed in the
 * intent. Each row shows the document's display name (or its date when untitled), a long-form
 * date, the numeric value with a percent sign, and a coloured bar sized to that value. Tapping a
 * row opens PageViewActivity for the document, and back returns to HomeActivity's categories
 * fragment with the same range. On resume the phone lock screen is shown when enabled, except when
 * returning from a screen this activity opened itself.
 */
package in.daltafen.app.daltafen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CategoryDocListActivity extends AppBaseActivity {

    ImageView back;
    String from, to;
    ArrayList<String> listArray, listArrayKeys;
    ListView list;
    /**
     * Starts true so the first onResume after creation does not show the lock; it is set true
     * again before opening a document so coming back from it is not locked either. Any other
     * resume with the lock enabled launches PhoneLockActivity.
     */
    private Boolean waitingForLockAuth = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityContext(this, true);
        setContentView(R.layout.activity_category_doc_list);
        super.onCreate(savedInstanceState);

        back = findViewById(R.id.back);
        list = findViewById(R.id.list);
        Intent intent = getIntent();
        String categoryName = intent.getExtras().getString("category", "");
        fillHeading(categoryName);
        from = intent.getExtras().getString("from", "");
        to = intent.getExtras().getString("to", "");
        setList(categoryName, from, to);
        LinearLayout layout = findViewById(R.id.banner_container);
        utils.initBannerAd(layout, db, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Utils.isPhoneLockEnabled(db) && !waitingForLockAuth){
            waitingForLockAuth = true;
            goToPhoneLock();
        } else {
            waitingForLockAuth = false;
        }
    }

    private void goToPhoneLock() {
        Intent intent = new Intent(this, PhoneLockActivity.class);
        intent.putExtra("isResume", true);
        startActivity(intent);
    }

    private void fillHeading(String label) {
        // Only the part before Constants.categoryDelim is used for the title; the full label is
        // still passed to setList as the query key.
        String[] splitted = label.split(Constants.categoryDelim);
        String category = splitted[0];
        TextView title = findViewById(R.id.title);
        title.setText(utils.getControlledDisplayName(category, true));
        RelativeLayout titleBar = findViewById(R.id.titleBar);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setList(String label, String from, String to) {
        listArray = new ArrayList<>();
        listArrayKeys = new ArrayList<>();
        // Each entry is expected as "docName:::date:::value", with the date in yyyy-MM-dd form.
        ArrayList<String> list = sqlite.getCategoryTagValueList(label, from, to);
        HashMap<String, Integer> countArray = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String[] splitGroup = list.get(i).split(":::");
            String docName = splitGroup[0];
            String date = splitGroup[1];
            String value = splitGroup[2];
            // Entries with a value of zero or less are left out of both lists.
            if(Integer.parseInt(value)>0) {
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                try {
                    listArrayKeys.add(docName);
                    Date d = ft.parse(date);
                    String formattedDate = android.text.format.DateFormat.getLongDateFormat(getApplicationContext()).format(d);
                    // Repeated dates get a running counter so rows stay distinct: the first entry
                    // for a date shows it plain, the second shows "<date> (2)", the third "(3)".
                    if(countArray.containsKey(date)) {
                        Integer prevValue = countArray.get(date);
                        prevValue += 1;
                        countArray.put(date, prevValue);
                        date += " (" + prevValue + ")";
                    } else {
                        countArray.put(date, 1);
                    }
                    String displayName = utils.getDisplayName(docName);
                    // A real display name replaces the date label; only documents named
                    // Constants.UNTITLED keep the date.
                    if(!displayName.equals(Constants.UNTITLED)) {
                        date = displayName;
                    }
                    // Fields are joined with the literal "delim" and split again in getView, so
                    // the order is label, value, formatted date.
                    listArray.add(date + "delim" + value + "delim" + formattedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no qualifying entries the list is hidden and the noData view is shown instead.
        if (listArray.size() > 0) {
            CustomArrayAdapter adapter = new CustomArrayAdapter(this, R.layout.category_doc_list_element, listArray);
            this.list.setAdapter(adapter);
        } else {
            RelativeLayout nodata = findViewById(R.id.noData);
            nodata.setVisibility(View.VISIBLE);
            this.list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        goToHome("categories");
    }

    /**
     * Clears the whole task and starts HomeActivity fresh, passing the category fragment name and
     * the current range so the home screen reopens in the same state.
     */
    private void goToHome(String fragment) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragment", fragment);
        intent.putExtra("to", to);
        intent.putExtra("from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finishAffinity();
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }
    /**
     * Adapter that turns each "delim"-joined row string into a list row and makes the row open the
     * document at the same position in listArrayKeys.
     */
    public class CustomArrayAdapter extends ArrayAdapter<String> {

        private int listItemLayout;

        public CustomArrayAdapter(Context context, int listItemLayout, ArrayList<String> listItems) {
            super(context, listItemLayout, listItems);
            this.listItemLayout = listItemLayout;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String[] fields = getItem(position).split("delim");
            ViewHolder holder;
            // Views are looked up once per inflated row and cached in a ViewHolder tag; recycled
            // rows reuse them.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(listItemLayout, parent, false);
                holder.date = convertView.findViewById(R.id.date);
                holder.formattedDate = convertView.findViewById(R.id.formattedDate);
                holder.value = convertView.findViewById(R.id.value);
                holder.tab = convertView.findViewById(R.id.tab);
                holder.main = convertView.findViewById(R.id.main);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.date.setText(fields[0]);
            holder.value.setText(fields[1] + " %");
            holder.formattedDate.setText(fields[2]);
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();  // deprecated
            // Bar width is a share of the screen width equal to the value: on a 1080-pixel screen
            // a value of 45 gives 1080*45/100 = 486 pixels.
            int tabWidth = width * Integer.parseInt(fields[1]) / 100;
            ViewGroup.LayoutParams params = holder.tab.getLayoutParams();
            params.width = tabWidth;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.tab.setLayoutParams(params);
            int color = getBackgroundColor();
            holder.tab.setBackgroundColor(color);
            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the launch as internal so this activity's next onResume skips the lock
                    // screen.
                    waitingForLockAuth = true;
                    Intent intent = new Intent(CategoryDocListActivity.this, PageViewActivity.class);
                    intent.putExtra("docName", listArrayKeys.get(position));
                    intent.putExtra("type", "categoryListDoc");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView date, value, formattedDate;
            LinearLayout tab;
            RelativeLayout main;
        }
    }
}
