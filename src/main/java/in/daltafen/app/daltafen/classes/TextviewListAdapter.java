/*
 * Supplies an AdapterView with centered, HTML-rendered text rows built from one list, and on a tap
 * hands the matching entry of a second, parallel list to a CallableData callback. getItem also
 * returns from that key list, so the shown text and the reported key are linked only by their
 * index.
 */
package in.daltafen.app.daltafen.classes;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.commonInterfaces.CallableData;

import java.util.ArrayList;

public class TextviewListAdapter extends BaseAdapter {
    RichEditor editor;
    Context mContext;
    AlertDialog mAlert;
    /**
     * Parallel lists: row i shows showList[i] and reports keyList[i], so keyList must be at least
     * as long as showList, whose size sets the row count.
     */
    ArrayList<String> showList, keyList;
    CallableData callableService;

    public TextviewListAdapter(Context mContext, ArrayList<String> showList, ArrayList<String> keyList, CallableData callableService) {
        this.mContext = mContext;
        this.showList = showList;
        this.keyList = keyList;
        this.callableService = callableService;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        // A new TextView is built on every call; convertView is not reused.
        TextView textView = new TextView(mContext);

        textView.setTextSize(22);
        textView.setPadding(5, 5, 5, 5);
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setText(Html.fromHtml(showList.get(position)));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callableService.data(keyList.get(position));
            }
        });
        return textView;
    }

    @Override
    public int getCount() {
        return showList.size();
    }

    @Override
    public String getItem(int i) {
        return keyList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
