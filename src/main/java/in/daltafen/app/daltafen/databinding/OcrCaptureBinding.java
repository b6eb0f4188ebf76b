/*
 * Gives typed access to the views of the ocr_capture layout, whose root is a RelativeLayout
 * holding a button, two image views, a graphic overlay, a camera preview and two container
 * layouts. Both inflate overloads end in bind, which looks up all seven children by id and only
 * then calls the private constructor. Every instance therefore holds a non-null reference to each
 * of the seven views.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.ocr.ui.CameraSourcePreview;
import in.daltafen.app.daltafen.ocr.ui.GraphicOverlay;

public final class OcrCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addAll;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView information;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private OcrCaptureBinding(@NonNull RelativeLayout rootView, @NonNull Button addAll,
      @NonNull ImageView cross, @NonNull GraphicOverlay graphicOverlay,
      @NonNull ImageView information, @NonNull CameraSourcePreview preview,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.addAll = addAll;
    this.cross = cross;
    this.graphicOverlay = graphicOverlay;
    this.information = information;
    this.preview = preview;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below, so the parent still
    // supplies layout params while attaching stays the caller's choice; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ocr_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before the search, so at a break id names the view that failed; if
    // graphicOverlay is absent, add_all and cross pass and id is R.id.graphicOverlay.
    missingId: {
      id = R.id.add_all;
      Button addAll = ViewBindings.findChildViewById(rootView, id);
      if (addAll == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.information;
      ImageView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new OcrCaptureBinding((RelativeLayout) rootView, addAll, cross, graphicOverlay,
          information, preview, titleLayout, topLayout);
    }
    // Turns the numeric id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
