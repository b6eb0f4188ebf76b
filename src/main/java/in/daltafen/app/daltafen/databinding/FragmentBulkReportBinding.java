/*
 * Binds the view tree of R.layout.fragment_bulk_report and gives callers typed fields for twelve
 * child views, among them two check boxes, a WebView and a FloatingActionButton. inflate builds
 * the tree, optionally attaches it to a parent, then delegates to bind. bind resolves each id in a
 * fixed order and either returns a fully populated instance or throws an exception naming the
 * first id it could not find. The fields are public and final, and the private constructor sets
 * each one once.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.daltafen.app.daltafen.R;

public final class FragmentBulkReportBinding implements ViewBinding {
  /**
   * Holds the inflated root; bind casts it to FrameLayout, so the top element of the layout must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxForDateInclusion;

  @NonNull
  public final CheckBox checkboxForEndLineInclusion;

  @NonNull
  public final CardView filterOptions;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout fromOtption;

  @NonNull
  public final Button generate;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FloatingActionButton share;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final LinearLayout toOption;

  /**
   * Required like every other field: bind throws if the layout has no view under R.id.webview.
   */
  @NonNull
  public final WebView webview;

  /**
   * Arguments arrive in the same order in which bind looks the views up; only bind calls this.
   */
  private FragmentBulkReportBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxForDateInclusion, @NonNull CheckBox checkboxForEndLineInclusion,
      @NonNull CardView filterOptions, @NonNull TextView fromDate, @NonNull LinearLayout fromOtption,
      @NonNull Button generate, @NonNull RelativeLayout loaderLayout, @NonNull RelativeLayout main,
      @NonNull FloatingActionButton share, @NonNull TextView toDate,
      @NonNull LinearLayout toOption, @NonNull WebView webview) {
    this.rootView = rootView;
    this.checkboxForDateInclusion = checkboxForDateInclusion;
    this.checkboxForEndLineInclusion = checkboxForEndLineInclusion;
    this.filterOptions = filterOptions;
    this.fromDate = fromDate;
    this.fromOtption = fromOtption;
    this.generate = generate;
    this.loaderLayout = loaderLayout;
    this.main = main;
    this.share = share;
    this.toDate = toDate;
    this.toOption = toOption;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root neither gets parent layout params nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attachToParent is true; attaching is done
    // separately below, after inflation.
    View root = inflater.inflate(R.layout.fragment_bulk_report, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Snake-case ids such as R.id.checkbox_for_date_inclusion and R.id.loader_layout feed
    // camelCase locals. Any null lookup breaks out with id still set to the id just tried, so the
    // views after it are never searched. For example, if R.id.generate is absent, the five lookups
    // before it succeed and the exception names R.id.generate.
    missingId: {
      id = R.id.checkbox_for_date_inclusion;
      CheckBox checkboxForDateInclusion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxForDateInclusion == null) {
        break missingId;
      }

      id = R.id.checkbox_for_end_line_inclusion;
      CheckBox checkboxForEndLineInclusion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxForEndLineInclusion == null) {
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

      id = R.id.generate;
      Button generate = ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.share;
      FloatingActionButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Only reached when all twelve views were found.
      return new FragmentBulkReportBinding((FrameLayout) rootView, checkboxForDateInclusion,
          checkboxForEndLineInclusion, filterOptions, fromDate, fromOtption, generate, loaderLayout,
          main, share, toDate, toOption, webview);
    }
    // getResourceName expands the int id to its package-qualified name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
