/*
 * Binds the views of one option row to typed fields: a ConstraintLayout root with an icon, a star
 * image and a title. inflate builds the tree from its layout and passes it to bind. bind resolves
 * each child by ID and throws naming the first one it cannot find. clOptionItem is not looked up
 * at all; it is the root itself, so clOptionItem and getRoot() return the same view object.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSaleJudgeInfoCollectOptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptionItem;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AfterSaleJudgeInfoCollectOptionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptionItem, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivStar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clOptionItem = clOptionItem;
    this.ivIcon = ivIcon;
    this.ivStar = ivStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectOptionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, leaving the root detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectOptionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching is left to the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.after_sale_judge_info_collect_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleJudgeInfoCollectOptionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-ID error.
      ConstraintLayout clOptionItem = (ConstraintLayout) rootView;

      // id is updated before each lookup so the error path can report which one failed, e.g.
      // iv_star when iv_icon was found but iv_star was not.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AfterSaleJudgeInfoCollectOptionItemLayoutBinding((ConstraintLayout) rootView,
          clOptionItem, ivIcon, ivStar, tvTitle);
    }
    // Reached only by a break from the block above, with id left at the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
