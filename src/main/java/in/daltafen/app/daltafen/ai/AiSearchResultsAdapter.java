/*
 * Shows search results as RecyclerView rows of icon, title and optional subtitle, and reports a
 * row tap by passing that row's docKey to the Listener. The adapter owns its own item list.
 * setItems replaces that list whole and then rebinds every row, and onBindViewHolder reads from it
 * by position.
 */
package in.daltafen.app.daltafen.ai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.daltafen.app.daltafen.R;

import java.util.ArrayList;
import java.util.List;

public class AiSearchResultsAdapter extends RecyclerView.Adapter<AiSearchResultsAdapter.VH> {

    public interface Listener {
        void onOpenDoc(String docKey);
    }

    public static final class Item {
        public final String docKey;
        public final int iconResId;
        public final String title;
        public final String subtitle;

        public Item(String docKey, String title, String subtitle, int iconResId) {
            this.docKey = docKey;
            this.title = title;
            this.subtitle = subtitle;
            this.iconResId = iconResId;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final Listener listener;

    public AiSearchResultsAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items, so later changes to the caller's list do not show until setItems is
     * called again; null just clears the rows.
     */
    public void setItems(List<Item> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ai_search_result, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item i = items.get(position);
        holder.title.setText(i.title);
        holder.icon.setImageResource(i.iconResId);

        // Visibility is set in both branches because recycled holders keep the state of the row
        // they showed before.
        if (i.subtitle == null || i.subtitle.isEmpty()) {
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(i.subtitle);
        }

        // The lambda captures this Item, so a tap reports the item bound at that moment; listener
        // must not be null or the tap throws.
        holder.itemView.setOnClickListener(v -> listener.onOpenDoc(i.docKey));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three child views once per inflated row so binding does not search the layout
     * again.
     */
    static class VH extends RecyclerView.ViewHolder {
        final android.widget.ImageView icon;
        final TextView title;
        final TextView subtitle;

        VH(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ai_result_icon);
            title = itemView.findViewById(R.id.ai_result_title);
            subtitle = itemView.findViewById(R.id.ai_result_subtitle);
        }
    }
}
