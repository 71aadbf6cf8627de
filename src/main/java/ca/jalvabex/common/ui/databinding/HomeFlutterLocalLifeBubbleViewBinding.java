/*
 * Binds the local-life bubble layout, a ConstraintLayout root holding an image and two plain
 * views, to typed fields. inflate creates the view tree, using layout params from an optional
 * parent, and passes it to bind. bind looks up the three required children in a fixed order. It
 * either builds the binding or throws, naming the first ID it could not find.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

public final class HomeFlutterLocalLifeBubbleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView: bind casts the root instead of finding a child, so this reference cannot be
   * missing.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GlideImageViewCompat ivImage;

  @NonNull
  public final View vClick;

  @NonNull
  public final View vClose;

  private HomeFlutterLocalLifeBubbleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull GlideImageViewCompat ivImage,
      @NonNull View vClick, @NonNull View vClose) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivImage = ivImage;
    this.vClick = vClick;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlutterLocalLifeBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlutterLocalLifeBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.home_flutter_local_life_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlutterLocalLifeBubbleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run image, click, then close. If several are absent, only the first in that order
      // is reported, because id keeps the value of the lookup that failed.
      id = R.id.iv_image;
      GlideImageViewCompat ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      return new HomeFlutterLocalLifeBubbleViewBinding((ConstraintLayout) rootView, clContent,
          ivImage, vClick, vClose);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
