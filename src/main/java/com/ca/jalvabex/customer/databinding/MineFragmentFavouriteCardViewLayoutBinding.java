/*
 * Gives typed access to the favourites card: a title, a photo row container and a group holding an
 * image and a text. inflate places the layout's children into the caller's parent and binds that
 * parent as the root. bind looks up five ids in a fixed order, cl_more first and tv_more last, and
 * stops at the first one it cannot find, so restoring one missing id can reveal the next.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFragmentFavouriteCardViewLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind, not a view declared in this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llFavouritePhoto;

  @NonNull
  public final AppCompatTextView tvFavouriteTitle;

  @NonNull
  public final AppCompatTextView tvMore;

  private MineFragmentFavouriteCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMore, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayoutCompat llFavouritePhoto, @NonNull AppCompatTextView tvFavouriteTitle,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.ivMore = ivMore;
    this.llFavouritePhoto = llFavouritePhoto;
    this.tvFavouriteTitle = tvFavouriteTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentFavouriteCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not block a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mine_fragment_favourite_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineFragmentFavouriteCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before the lookup, so a break leaves it on the failing id; if only
      // iv_more were absent, clMore would be found and the message would name iv_more.
      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_favourite_photo;
      LinearLayoutCompat llFavouritePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llFavouritePhoto == null) {
        break missingId;
      }

      id = R.id.tv_favourite_title;
      AppCompatTextView tvFavouriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavouriteTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every field of the binding is
      // non-null.
      return new MineFragmentFavouriteCardViewLayoutBinding(rootView, clMore, ivMore,
          llFavouritePhoto, tvFavouriteTitle, tvMore);
    }
    // The message joins the fixed prefix with the resource name, ending in id/tv_more when that
    // view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
