/*
 * Wraps the media download progress layout, whose root LinearLayout is the only bound view, so
 * loadingLayout and getRoot return the same object. bind performs no id lookup, only a null check
 * and a cast.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.im.R;

public final class NimWatchMediaDownloadProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  private NimWatchMediaDownloadProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimWatchMediaDownloadProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimWatchMediaDownloadProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens separately; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.nim_watch_media_download_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimWatchMediaDownloadProgressLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so this check keeps the non-null
    // guarantee the annotations do not enforce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout loadingLayout = (LinearLayout) rootView;

    return new NimWatchMediaDownloadProgressLayoutBinding((LinearLayout) rootView, loadingLayout);
  }
}
