/*
 * Binds the banner_load_more_view_layout layout. inflate builds it detached, adds it to a parent
 * only when asked, and then bind finds the image and text children by id and keeps them with the
 * ConstraintLayout root. If a child is absent, bind throws a NullPointerException naming its id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class BannerLoadMoreViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMoreIv;

  @NonNull
  public final TextView itemMoreTv;

  private BannerLoadMoreViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMoreIv, @NonNull TextView itemMoreTv) {
    this.rootView = rootView;
    this.itemMoreIv = itemMoreIv;
    this.itemMoreTv = itemMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLoadMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLoadMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's own root. The parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.banner_load_more_view_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLoadMoreViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first absent view. For
    // example, if item_more_iv exists but item_more_tv does not, the message names item_more_tv.
    missingId: {
      id = R.id.item_more_iv;
      ImageView itemMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreIv == null) {
        break missingId;
      }

      id = R.id.item_more_tv;
      TextView itemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BannerLoadMoreViewLayoutBinding((ConstraintLayout) rootView, itemMoreIv,
          itemMoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
