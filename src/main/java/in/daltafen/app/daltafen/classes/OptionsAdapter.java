/*
 * Binds Option items to RecyclerView rows that show a title and an icon, plus a count from Utils
 * for three titles; tapping a row hands its Option to the listener. Each position slides in the
 * first time it is drawn, even positions from the left and odd ones from the right. First-time
 * slide-ins are counted, and when the count reaches the item count the all-items-bound listener
 * fires once. A pre-draw listener is attached per holder at bind time and removed on rebind, on
 * recycle or when it fires.
 */
package in.daltafen.app.daltafen.classes;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.commonInterfaces.OnAllItemsBoundListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.MainOptionViewHolder>{
    private final List<Option> options;
    private final OnOptionClickListener listener;
    private OnAllItemsBoundListener allItemsBoundListener;
    /**
     * Counts positions that have slid in; it is compared with getItemCount() to decide when the
     * all-bound listener fires.
     */
    private int entryAnimationsCompleted;
    /**
     * Set once the all-bound listener has fired, so it never fires twice and counting stops.
     */
    private boolean showcaseDispatched;
    /**
     * Positions already animated; add returns false for a repeat, which keeps a position from
     * sliding in or counting twice.
     */
    private final Set<Integer> animatedPositions = new HashSet<>();
    GradientDrawable drawable;
    Utils utils;
    public OptionsAdapter(List<Option> options, Utils utils, GradientDrawable drawable,OnOptionClickListener listener) {
        this.options = options;
        this.listener = listener;
        this.drawable = drawable;
        this.utils = utils;
    }

    public void setOnAllItemsBoundListener(OnAllItemsBoundListener listener) {
        this.allItemsBoundListener = listener;
    }

    @NonNull
    @Override
    public MainOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_fragment_item_option, parent, false);
        View cardView = view.findViewById(R.id.main);
        if (drawable != null) {
            // Each card gets its own copy of the shared drawable from its constant state, and
            // mutate() keeps changes to one copy off the others. Without a constant state, the one
            // instance is set on every card.
            Drawable.ConstantState state = drawable.getConstantState();
            if (state != null) {
                cardView.setBackground(state.newDrawable(parent.getContext().getResources()).mutate());
            } else {
                cardView.setBackground(drawable);
            }
        }
        return new MainOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainOptionViewHolder holder, int position) {
        // Drops any listener left from this holder's earlier binding, so it cannot animate or
        // count for the wrong row.
        clearPreDrawListener(holder);

        Option option = options.get(position);

        holder.title.setText(option.getTitle());
        holder.icon.setImageResource(option.getIconResId());
        setPageCount(holder, option);

        holder.itemView.setOnClickListener(v -> listener.onOptionClick(option));
        // A holder that already animated and was not recycled is being rebound in place, so only
        // its content is refreshed.
        if (holder.entryAnimationPlayed) {
            return; // avoid re-triggering animation
        }

        holder.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on first use, so each attachment runs at most once.
                ViewTreeObserver observer = holder.itemView.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
                holder.preDrawListener = null;
                if (holder.entryAnimationPlayed) return true;
                // Mark animation as played so we don't replay it
                holder.entryAnimationPlayed = true;
                // The position is read at draw time rather than captured at bind, so it reflects
                // any move of the row since binding.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return true;
                // A row scrolled back into view has already slid in and been counted.
                if (!animatedPositions.add(pos)) return true;
                // Apply entry animation based on even/odd rule
                if (pos % 2 == 0) {
                    Animations.setSlideInFromLeftAnimation(holder.itemView, 400);
                } else {
                    Animations.setSlideInFromRightAnimation(holder.itemView, 400);
                }
                // --- Batching logic ---
                if (!showcaseDispatched) {
                    // With five options, the fifth distinct position to slide in brings the count
                    // to 5 and fires the listener. The listener must be set by then; if it is null
                    // at that moment, no later draw adds to the count, so it never fires. Rows
                    // beyond the screen count only after they scroll in.
                    entryAnimationsCompleted++;
                    if (entryAnimationsCompleted >= getItemCount() && allItemsBoundListener != null) {
                        showcaseDispatched = true;
                        allItemsBoundListener.onAllItemsBound();
                    }
                }
                // Returning true lets the frame draw.
                return true;
            }
        };

        holder.itemView.getViewTreeObserver().addOnPreDrawListener(holder.preDrawListener);
    }

    @Override
    public void onViewRecycled(@NonNull MainOptionViewHolder holder) {
        clearPreDrawListener(holder);
        // Cleared so a recycled holder animates again when reused for a row not yet shown.
        holder.entryAnimationPlayed = false;
        super.onViewRecycled(holder);
    }

    private void clearPreDrawListener(@NonNull MainOptionViewHolder holder) {
        if (holder.preDrawListener != null) {
            ViewTreeObserver observer = holder.itemView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(holder.preDrawListener);
            }
            holder.preDrawListener = null;
        }
    }

    private void setPageCount(MainOptionViewHolder holder, Option option) {
        // Only these exact titles show a count; every other row hides the count view. A recycled
        // holder that hid it shows it again for a counted row.
        holder.pageCount.setVisibility(View.VISIBLE);
        switch (option.getTitle()){
            case "Diary-D":
                holder.pageCount.setText(getDiaryCount());
                break;
            case "Locations-D":
                holder.pageCount.setText(getLocationCount());
                break;
            case "Collections-D":
                holder.pageCount.setText(getNotebookCount());
                break;
            default:
                holder.pageCount.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Count strings append " Pages", or " Locations" for locations, to the number from Utils.
     */
    private String getNotebookCount() {
        return utils.getNotebookCount()+" Pages";
    }

    private String getDiaryCount() {
        return utils.getDiaryCount()+" Pages";
    }

    private String getLocationCount() {
        return utils.getLocationCount()+" Locations";
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Holds the row views, the pending pre-draw listener and whether this holder has played its
     * entry animation.
     */
    static class MainOptionViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        TextView pageCount;
        ViewTreeObserver.OnPreDrawListener preDrawListener;
        boolean entryAnimationPlayed;
        public MainOptionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            pageCount = itemView.findViewById(R.id.page_count);
        }
    }
}
