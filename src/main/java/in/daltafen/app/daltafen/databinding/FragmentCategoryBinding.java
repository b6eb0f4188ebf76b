/*
 * Binds the view tree of R.layout.fragment_category and exposes ten child views as typed final
 * fields, including a ListView named grid, a FloatingActionButton and two filter buttons. Callers
 * either call inflate, which creates the tree and then calls bind, or call bind on a tree they
 * already have. bind checks all ten ids and builds the instance only when none is missing.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.daltafen.app.daltafen.R;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind; getRoot narrows the View return type of
   * ViewBinding to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final Button applyFilter;

  @NonNull
  public final Button cancelFilter;

  @NonNull
  public final CardView filterOptions;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout fromOtption;

  @NonNull
  public final ListView grid;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final LinearLayout toOption;

  /**
   * Assigns each argument unchanged; nothing here checks for null because bind has already done
   * so.
   */
  private FragmentCategoryBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton add,
      @NonNull Button applyFilter, @NonNull Button cancelFilter, @NonNull CardView filterOptions,
      @NonNull TextView fromDate, @NonNull LinearLayout fromOtption, @NonNull ListView grid,
      @NonNull RelativeLayout main, @NonNull TextView toDate, @NonNull LinearLayout toOption) {
    this.rootView = rootView;
    this.add = add;
    this.applyFilter = applyFilter;
    this.cancelFilter = cancelFilter;
    this.filterOptions = filterOptions;
    this.fromDate = fromDate;
    this.fromOtption = fromOtption;
    this.grid = grid;
    this.main = main;
    this.toDate = toDate;
    this.toOption = toOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root pick up layout params without
    // being attached yet.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit: the first null lookup jumps past the return with id
    // holding the failing resource. For example, if only R.id.toOption is absent, the nine lookups
    // before it pass and the message names toOption.
    missingId: {
      id = R.id.add;
      FloatingActionButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.applyFilter;
      Button applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.cancelFilter;
      Button cancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilter == null) {
        break missingId;
      }

      id = R.id.filterOptions;
      CardView filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.fromOtption;
      LinearLayout fromOtption = ViewBindings.findChildViewById(rootView, id);
      if (fromOtption == null) {
        break missingId;
      }

      id = R.id.grid;
      ListView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.toOption;
      LinearLayout toOption = ViewBindings.findChildViewById(rootView, id);
      if (toOption == null) {
        break missingId;
      }

      // All ten lookups passed; the cast assumes the root of the layout is a FrameLayout and fails
      // with ClassCastException otherwise.
      return new FragmentCategoryBinding((FrameLayout) rootView, add, applyFilter, cancelFilter,
          filterOptions, fromDate, fromOtption, grid, main, toDate, toOption);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
