/*
 * Binds a list-item layout for one evaluation entry whose root is a ConstraintLayout. inflate
 * creates the item detached from any parent, optionally adds it to the given parent, and passes
 * the item's root to bind. bind casts the root and resolves eight child views: a likes icon, two
 * image views, and five text views. These are stored in a holder of public final references for an
 * adapter or caller to fill. The first child that is absent stops binding and raises an exception
 * naming its id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailEvaluateItemLayoutBinding implements ViewBinding {
  /**
   * The item's own root view, returned by getRoot; the public clGoodDetailDescription field refers
   * to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind sets this to the root itself.
   */
  @NonNull
  public final ConstraintLayout clGoodDetailDescription;

  @NonNull
  public final AppCompatImageView ivEvaluateLikes;

  /**
   * The photo and the user head are GlideImageViewCompat rather than plain image views, so the ids
   * in the layout must resolve to that type.
   */
  @NonNull
  public final GlideImageViewCompat ivEvaluatePhoto;

  @NonNull
  public final GlideImageViewCompat ivEvaluateUserHead;

  @NonNull
  public final AppCompatTextView tvEvaluateDate;

  @NonNull
  public final AppCompatTextView tvEvaluateDesc;

  @NonNull
  public final AppCompatTextView tvEvaluateNumber;

  @NonNull
  public final AppCompatTextView tvEvaluateUserName;

  @NonNull
  public final AppCompatTextView tvEvaluateZan;

  private GoodDetailEvaluateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodDetailDescription,
      @NonNull AppCompatImageView ivEvaluateLikes,
      @NonNull GlideImageViewCompat ivEvaluatePhoto,
      @NonNull GlideImageViewCompat ivEvaluateUserHead,
      @NonNull AppCompatTextView tvEvaluateDate, @NonNull AppCompatTextView tvEvaluateDesc,
      @NonNull AppCompatTextView tvEvaluateNumber, @NonNull AppCompatTextView tvEvaluateUserName,
      @NonNull AppCompatTextView tvEvaluateZan) {
    this.rootView = rootView;
    this.clGoodDetailDescription = clGoodDetailDescription;
    this.ivEvaluateLikes = ivEvaluateLikes;
    this.ivEvaluatePhoto = ivEvaluatePhoto;
    this.ivEvaluateUserHead = ivEvaluateUserHead;
    this.tvEvaluateDate = tvEvaluateDate;
    this.tvEvaluateDesc = tvEvaluateDesc;
    this.tvEvaluateNumber = tvEvaluateNumber;
    this.tvEvaluateUserName = tvEvaluateUserName;
    this.tvEvaluateZan = tvEvaluateZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailEvaluateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached item without parent layout params, left for the
    // caller or a list to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailEvaluateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false returns the item's root and lets parent
    // supply layout params; this matters for list items, which their container adds itself.
    View root = inflater.inflate(R.layout.good_detail_evaluate_item_layout, parent, false);
    // Adding here rather than through the inflater keeps root, not parent, as the view handed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailEvaluateItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child is searched.
      ConstraintLayout clGoodDetailDescription = (ConstraintLayout) rootView;

      // Each lookup stores its id before searching, and a null result jumps past the constructor
      // to the throw; the order runs likes, photo, user head, date, description, number, user
      // name, zan.
      id = R.id.iv_evaluate_likes;
      // findChildViewById is generic, so the assignment inserts a cast; a view with this id but of
      // another type throws ClassCastException rather than returning null.
      AppCompatImageView ivEvaluateLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateLikes == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_photo;
      GlideImageViewCompat ivEvaluatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluatePhoto == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_user_head;
      GlideImageViewCompat ivEvaluateUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateUserHead == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_date;
      AppCompatTextView tvEvaluateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateDate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_desc;
      AppCompatTextView tvEvaluateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateDesc == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_number;
      AppCompatTextView tvEvaluateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateNumber == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_user_name;
      AppCompatTextView tvEvaluateUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateUserName == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_zan;
      AppCompatTextView tvEvaluateZan = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateZan == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root appears twice, as rootView and as
      // clGoodDetailDescription.
      return new GoodDetailEvaluateItemLayoutBinding((ConstraintLayout) rootView,
          clGoodDetailDescription, ivEvaluateLikes, ivEvaluatePhoto, ivEvaluateUserHead,
          tvEvaluateDate, tvEvaluateDesc, tvEvaluateNumber, tvEvaluateUserName, tvEvaluateZan);
    }
    // For example, if the first seven views are found and tv_evaluate_zan is not, id holds
    // R.id.tv_evaluate_zan and getResourceName supplies its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
