/*
 * Holds typed references to the four required children of the ft_message_item_posts layout, plus
 * its ConstraintLayout root. The inflate overloads build the layout and call bind. bind looks up
 * the photo and three text views by id in a fixed order and constructs the binding only when every
 * one is found; otherwise it throws naming the first missing id.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessageItemPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four children use AppCompat view types, so the layout must declare them as those classes
   * or the typed lookup assignment fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivPostsPhoto;

  @NonNull
  public final AppCompatTextView tvPostsDesc;

  @NonNull
  public final AppCompatTextView tvPostsPrice;

  @NonNull
  public final AppCompatTextView tvPostsTitle;

  /**
   * Only bind calls this, after every lookup returned a view, so no field is null.
   */
  private FtMessageItemPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPostsPhoto, @NonNull AppCompatTextView tvPostsDesc,
      @NonNull AppCompatTextView tvPostsPrice, @NonNull AppCompatTextView tvPostsTitle) {
    this.rootView = rootView;
    this.ivPostsPhoto = ivPostsPhoto;
    this.tvPostsDesc = tvPostsDesc;
    this.tvPostsPrice = tvPostsPrice;
    this.tvPostsTitle = tvPostsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the root then carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; attaching is done below so the returned view
    // stays the root that bind needs.
    View root = inflater.inflate(R.layout.ft_message_item_posts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is photo, description, price, title; e.g. with only tv_posts_price missing, the
   * first two succeed, id holds R.id.tv_posts_price, and tv_posts_title is never checked.
   */
  @NonNull
  public static FtMessageItemPostsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_posts_photo;
      AppCompatImageView ivPostsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPostsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_posts_desc;
      AppCompatTextView tvPostsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsDesc == null) {
        break missingId;
      }

      id = R.id.tv_posts_price;
      AppCompatTextView tvPostsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsPrice == null) {
        break missingId;
      }

      id = R.id.tv_posts_title;
      AppCompatTextView tvPostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type surfaces only when all
      // children exist.
      return new FtMessageItemPostsBinding((ConstraintLayout) rootView, ivPostsPhoto, tvPostsDesc,
          tvPostsPrice, tvPostsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the first missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
