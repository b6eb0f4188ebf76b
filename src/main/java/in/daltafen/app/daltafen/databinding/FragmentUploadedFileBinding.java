/*
 * Binds the fragment_uploaded_file layout, whose ConstraintLayout root holds image, PDF, player
 * and web views alongside loader, reload and page containers. The inflate overloads create the
 * tree and pass it to bind. Bind looks up all nine child ids in order and builds the instance only
 * if each one is found; otherwise it throws and names the first absent id. The fields give typed
 * access to the single tree that getRoot returns.
 */
package in.daltafen.app.daltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jsibbold.zoomage.ZoomageView;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.external_libraries.pdfviewer.PDFView;

public final class FragmentUploadedFileBinding implements ViewBinding {
  /**
   * Bind casts the root to ConstraintLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomageView imageView;

  @NonNull
  public final RelativeLayout loaderView;

  /**
   * Bound as LinearLayout here, while R.id.main is a RelativeLayout in fragment_voice; ids are
   * shared across the app, but each binding takes the type from its own layout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout reloadContent;

  @NonNull
  public final RelativeLayout reloadView;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final WebView webView;

  private FragmentUploadedFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomageView imageView, @NonNull RelativeLayout loaderView, @NonNull LinearLayout main,
      @NonNull RelativeLayout pageLayout, @NonNull PDFView pdfView,
      @NonNull LinearLayout reloadContent, @NonNull RelativeLayout reloadView,
      @NonNull PlayerView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loaderView = loaderView;
    this.main = main;
    this.pageLayout = pageLayout;
    this.pdfView = pdfView;
    this.reloadContent = reloadContent;
    this.reloadView = reloadView;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout root itself to bind.
    View root = inflater.inflate(R.layout.fragment_uploaded_file, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadedFileBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw, and id keeps the last id tried.
    missingId: {
      // Suppose image_view and loader_view are found but main is absent. The break leaves id as
      // R.id.main, the message names it, and the six later ids are not looked up.
      id = R.id.image_view;
      ZoomageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loader_view;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.page_layout;
      RelativeLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.reload_content;
      LinearLayout reloadContent = ViewBindings.findChildViewById(rootView, id);
      if (reloadContent == null) {
        break missingId;
      }

      id = R.id.reload_view;
      RelativeLayout reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentUploadedFileBinding((ConstraintLayout) rootView, imageView, loaderView,
          main, pageLayout, pdfView, reloadContent, reloadView, videoView, webView);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
