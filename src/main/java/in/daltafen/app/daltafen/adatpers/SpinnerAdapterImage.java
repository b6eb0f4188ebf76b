/*
 * Fills a spinner from ItemData pairs of text and drawable resource id. Each row is built from the
 * layout passed in as groupid by filling its R.id.img and R.id.txt children, and the open dropdown
 * reuses the same row building.
 */
package in.daltafen.app.daltafen.adatpers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.daltafen.app.daltafen.R;

import java.util.ArrayList;

public class SpinnerAdapterImage extends ArrayAdapter<SpinnerAdapterImage.ItemData>{

        Context activity;
        ArrayList<ItemData> list;
        LayoutInflater inflater;
        int groupid;

        /**
         * Only the layout in groupid is used for rows. The id handed to ArrayAdapter's constructor
         * is ignored, because both view methods are overridden.
         */
        public  SpinnerAdapterImage(Activity a, int groupid, int id, ArrayList<ItemData> objects){
            super(a, id, objects);
            list = objects;
            inflater=(LayoutInflater)a.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            this.groupid=groupid;

        }
        public View getView(int position, View convertView, ViewGroup parent ){

            // Inflating against the parent without attaching lets the row take layout params from
            // the spinner. A new view is built each call, and convertView is not reused.
            View itemView = inflater.inflate(groupid, parent, false);
            ImageView imageView = itemView.findViewById(R.id.img);
            // The Integer id is unboxed here, so an ItemData with a null imageId throws
            // NullPointerException.
            imageView.setImageResource(list.get(position).getImageId());
            TextView textView = itemView.findViewById(R.id.txt);
            textView.setText(list.get(position).getText());

            return itemView;
        }

        /**
         * The open dropdown shows the same image-and-text rows as the closed spinner.
         */
        public View getDropDownView(int position, View convertView, ViewGroup parent){
            return getView(position, convertView, parent);
        }


        /**
         * Holds one entry's label and drawable resource id.
         */
        public static class ItemData{
            String text;
            Integer imageId;

            public ItemData(String text, Integer imageId){
                this.text = text;
                this.imageId = imageId;
            }

            public String getText() { return text; }

            public Integer getImageId() { return imageId; }
        }
}
