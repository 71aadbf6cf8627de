/*
 * Gives typed access to the fifteen views of the nim_watch_video_activity layout, whose root is a
 * LinearLayout. They include the toolbar and app bar, a SurfaceView with its surrounding
 * RelativeLayout, several image views for play, exit and download controls, and text views for
 * file info, times and download progress. Both inflate overloads inflate the layout detached, add
 * it to the parent only on request, and then call bind. bind resolves all fifteen IDs in sequence
 * and builds the binding only when every one is found. The first absent ID aborts with a
 * NullPointerException whose message carries that ID's resource name.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.google.android.material.appbar.AppBarLayout;

public final class NimWatchVideoActivityBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is distinct from layoutDownload, which is a
   * LinearLayout found by ID inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarMenu;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView controlDownloadBtn;

  @NonNull
  public final ImageView downloadProgressBackground;

  @NonNull
  public final ImageView downloadProgressForeground;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final ImageView ivExitVideo;

  @NonNull
  public final ImageView ivPlayVideSate;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final TextView lblVideoFileInfo;

  @NonNull
  public final TextView lblVideoTimes;

  @NonNull
  public final RelativeLayout rlSur;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoIcon;

  /**
   * A SurfaceView, not a VideoView, so whoever renders into it works through its surface holder.
   * The binding only stores the reference.
   */
  @NonNull
  public final SurfaceView videoView;

  /**
   * Private, so bind is the only way to get an instance. Its argument order matches the field
   * order and the lookup order in bind.
   */
  private NimWatchVideoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionbarMenu, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView controlDownloadBtn, @NonNull ImageView downloadProgressBackground,
      @NonNull ImageView downloadProgressForeground, @NonNull TextView downloadProgressText,
      @NonNull ImageView ivExitVideo, @NonNull ImageView ivPlayVideSate,
      @NonNull LinearLayout layoutDownload, @NonNull TextView lblVideoFileInfo,
      @NonNull TextView lblVideoTimes, @NonNull RelativeLayout rlSur, @NonNull Toolbar toolbar,
      @NonNull ImageView videoIcon, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.actionbarMenu = actionbarMenu;
    this.appBarLayout = appBarLayout;
    this.controlDownloadBtn = controlDownloadBtn;
    this.downloadProgressBackground = downloadProgressBackground;
    this.downloadProgressForeground = downloadProgressForeground;
    this.downloadProgressText = downloadProgressText;
    this.ivExitVideo = ivExitVideo;
    this.ivPlayVideSate = ivPlayVideSate;
    this.layoutDownload = layoutDownload;
    this.lblVideoFileInfo = lblVideoFileInfo;
    this.lblVideoTimes = lblVideoTimes;
    this.rlSur = rlSur;
    this.toolbar = toolbar;
    this.videoIcon = videoIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimWatchVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimWatchVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the same tree as attaching
    // during inflation. A true attachToParent with a null parent throws a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.nim_watch_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimWatchVideoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // The fifteen lookups run in the field order above. A missing view stops the sequence at once,
    // so later views are never searched and only the first gap is reported.
    missingId: {
      id = R.id.actionbar_menu;
      TextView actionbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenu == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.control_download_btn;
      ImageView controlDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlDownloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadProgressBackground;
      ImageView downloadProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBackground == null) {
        break missingId;
      }

      id = R.id.downloadProgressForeground;
      ImageView downloadProgressForeground = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressForeground == null) {
        break missingId;
      }

      id = R.id.downloadProgressText;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.ivExitVideo;
      ImageView ivExitVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivExitVideo == null) {
        break missingId;
      }

      // The ID name is spelled ivPlayVideSate, the same as the field. Renaming one without the
      // other makes this lookup refer to a different resource.
      id = R.id.ivPlayVideSate;
      ImageView ivPlayVideSate = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideSate == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.lblVideoFileInfo;
      TextView lblVideoFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblVideoFileInfo == null) {
        break missingId;
      }

      id = R.id.lblVideoTimes;
      TextView lblVideoTimes = ViewBindings.findChildViewById(rootView, id);
      if (lblVideoTimes == null) {
        break missingId;
      }

      id = R.id.rlSur;
      RelativeLayout rlSur = ViewBindings.findChildViewById(rootView, id);
      if (rlSur == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The constructor copies every found
      // view into a final field, so the binding never changes after this point.
      return new NimWatchVideoActivityBinding((LinearLayout) rootView, actionbarMenu, appBarLayout,
          controlDownloadBtn, downloadProgressBackground, downloadProgressForeground,
          downloadProgressText, ivExitVideo, ivPlayVideSate, layoutDownload, lblVideoFileInfo,
          lblVideoTimes, rlSur, toolbar, videoIcon, videoView);
    }
    // Example: if only lblVideoTimes is absent, the first ten lookups succeed and id holds
    // R.id.lblVideoTimes when the block exits. The message then names that resource, in the form
    // package:id/lblVideoTimes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
