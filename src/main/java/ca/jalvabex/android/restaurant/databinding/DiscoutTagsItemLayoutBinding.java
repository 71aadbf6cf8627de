/*
 * Binds a small item layout rooted in a FrameLayout to three required child views: a nested
 * FrameLayout, an image and a text view. Either inflate overload ends in bind, which finds the
 * children by id in that order and throws naming the first one absent.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DiscoutTagsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id in bind rather than taken from the root, so a view with fl_discount_tag must
   * exist under the root.
   */
  @NonNull
  public final FrameLayout flDiscountTag;

  @NonNull
  public final AppCompatImageView ivTagIcon;

  @NonNull
  public final AppCompatTextView tvDiscount;

  private DiscoutTagsItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDiscountTag, @NonNull AppCompatImageView ivTagIcon,
      @NonNull AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.flDiscountTag = flDiscountTag;
    this.ivTagIcon = ivTagIcon;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoutTagsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoutTagsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new FrameLayout, not parent, is returned for bind; addView then
    // attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.discout_tags_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoutTagsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_discount_tag;
      FrameLayout flDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (flDiscountTag == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      AppCompatImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; other root types throw ClassCastException
      // after all three lookups succeed.
      return new DiscoutTagsItemLayoutBinding((FrameLayout) rootView, flDiscountTag, ivTagIcon,
          tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
