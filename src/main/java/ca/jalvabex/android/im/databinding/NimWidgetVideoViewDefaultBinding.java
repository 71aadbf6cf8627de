/*
 * Gives typed access to the cover, icons, busy indicator, mask, pause view, video texture and time
 * label of the nim_widget_video_view_default layout. Unlike the other bindings, it has no root of
 * its own. inflate places the layout's children directly inside a caller-supplied parent and binds
 * that parent. The caller must therefore own a ViewGroup before inflating, and getRoot returns
 * that same parent. bind finds the eight children by ID in a fixed order and throws, naming the
 * first missing one, if any lookup fails.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.imagepicker.video.GLVideoView;
import ca.jalvabex.android.im.common.media.imagepicker.view.GLBusyIndicatorView;

public final class NimWidgetVideoViewDefaultBinding implements ViewBinding {
  /**
   * This is whatever view was passed to bind. After inflate, it is the caller's parent rather than
   * a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView widgetVideoViewCover;

  @NonNull
  public final TextView widgetVideoViewFull;

  @NonNull
  public final ImageView widgetVideoViewIcon;

  @NonNull
  public final GLBusyIndicatorView widgetVideoViewIndicator;

  @NonNull
  public final View widgetVideoViewMask;

  @NonNull
  public final View widgetVideoViewPause;

  @NonNull
  public final GLVideoView widgetVideoViewTexture;

  @NonNull
  public final TextView widgetVideoViewTime;

  private NimWidgetVideoViewDefaultBinding(@NonNull View rootView,
      @NonNull ImageView widgetVideoViewCover, @NonNull TextView widgetVideoViewFull,
      @NonNull ImageView widgetVideoViewIcon,
      @NonNull GLBusyIndicatorView widgetVideoViewIndicator, @NonNull View widgetVideoViewMask,
      @NonNull View widgetVideoViewPause, @NonNull GLVideoView widgetVideoViewTexture,
      @NonNull TextView widgetVideoViewTime) {
    this.rootView = rootView;
    this.widgetVideoViewCover = widgetVideoViewCover;
    this.widgetVideoViewFull = widgetVideoViewFull;
    this.widgetVideoViewIcon = widgetVideoViewIcon;
    this.widgetVideoViewIndicator = widgetVideoViewIndicator;
    this.widgetVideoViewMask = widgetVideoViewMask;
    this.widgetVideoViewPause = widgetVideoViewPause;
    this.widgetVideoViewTexture = widgetVideoViewTexture;
    this.widgetVideoViewTime = widgetVideoViewTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it requires a parent because the layout has no
   * standalone root to return.
   */
  @NonNull
  public static NimWidgetVideoViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's children are added
    // straight into parent.
    inflater.inflate(R.layout.nim_widget_video_view_default, parent);
    // The parent is passed to bind because the inflated children now live directly beneath it. Any
    // other views the parent already holds stay in place.
    return bind(parent);
  }

  /**
   * There is no cast here, so bind works on any View whose descendants carry these eight IDs. It
   * does not have to be a tree that inflate produced.
   */
  @NonNull
  public static NimWidgetVideoViewDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.widget_video_view_cover;
      ImageView widgetVideoViewCover = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewCover == null) {
        break missingId;
      }

      id = R.id.widget_video_view_full;
      TextView widgetVideoViewFull = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewFull == null) {
        break missingId;
      }

      id = R.id.widget_video_view_icon;
      ImageView widgetVideoViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewIcon == null) {
        break missingId;
      }

      id = R.id.widget_video_view_indicator;
      GLBusyIndicatorView widgetVideoViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewIndicator == null) {
        break missingId;
      }

      id = R.id.widget_video_view_mask;
      View widgetVideoViewMask = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewMask == null) {
        break missingId;
      }

      id = R.id.widget_video_view_pause;
      View widgetVideoViewPause = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewPause == null) {
        break missingId;
      }

      id = R.id.widget_video_view_texture;
      // The view at this ID must be the app's GLVideoView type. The busy indicator found just
      // above must likewise be a GLBusyIndicatorView, or the assignment throws ClassCastException.
      GLVideoView widgetVideoViewTexture = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewTexture == null) {
        break missingId;
      }

      id = R.id.widget_video_view_time;
      TextView widgetVideoViewTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewTime == null) {
        break missingId;
      }

      return new NimWidgetVideoViewDefaultBinding(rootView, widgetVideoViewCover,
          widgetVideoViewFull, widgetVideoViewIcon, widgetVideoViewIndicator, widgetVideoViewMask,
          widgetVideoViewPause, widgetVideoViewTexture, widgetVideoViewTime);
    }
    // Example: if widget_video_view_mask is absent, the four lookups before it succeed and id
    // holds R.id.widget_video_view_mask. The exception names that resource, while the pause,
    // texture and time views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
