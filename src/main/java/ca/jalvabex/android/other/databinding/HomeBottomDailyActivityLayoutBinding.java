/*
 * Binds the daily activity layout, whose contents inflate adds directly into a caller-supplied
 * parent. That parent then serves as the root for bind's lookups of the image view and close icon.
 * bind can also be used on its own with any view that already contains both children.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class HomeBottomDailyActivityLayoutBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivActivityView;

  @NonNull
  public final AppCompatImageView ivClose;

  private HomeBottomDailyActivityLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivActivityView, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivActivityView = ivActivityView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomDailyActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear "parent" message even when the non-null annotation is
    // ignored, because the parent is both the inflate target and the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent, so repeated calls on one parent
    // stack duplicate children.
    inflater.inflate(R.layout.home_bottom_daily_activity_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeBottomDailyActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's children. A root whose own ID
      // matches is not returned.
      id = R.id.iv_activity_view;
      GlideImageViewCompat ivActivityView = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Unlike the layouts with a typed root, no cast is made, so any View that holds both
      // children is accepted.
      return new HomeBottomDailyActivityLayoutBinding(rootView, ivActivityView, ivClose);
    }
    // The missing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
