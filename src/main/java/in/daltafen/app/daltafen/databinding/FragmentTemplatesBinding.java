/*
 * Binds the FrameLayout root of the fragment_templates layout and its three children (a
 * FloatingActionButton, a TextView and a ListView) to typed fields. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks the ids up in order and throws on the first one
 * missing, so a returned binding holds no null field.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.daltafen.app.daltafen.R;

public final class FragmentTemplatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addTemplate;

  @NonNull
  public final TextView info;

  @NonNull
  public final ListView list;

  /**
   * The three children differ in type, so swapping two arguments would not compile.
   */
  private FragmentTemplatesBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addTemplate, @NonNull TextView info, @NonNull ListView list) {
    this.rootView = rootView;
    this.addTemplate = addTemplate;
    this.info = info;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addTemplate;
      FloatingActionButton addTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addTemplate == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even after
      // all three lookups have succeeded.
      return new FragmentTemplatesBinding((FrameLayout) rootView, addTemplate, info, list);
    }
    // Example: with info absent, addTemplate is found, id becomes R.id.info, the break lands here,
    // and the message names id/info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
