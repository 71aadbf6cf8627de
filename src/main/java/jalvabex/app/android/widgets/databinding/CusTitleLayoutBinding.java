/*
 * Exposes the views of the cus_title_layout layout under a FrameLayout root: two ImageViews, two
 * RelativeLayouts, three TextViews and a plain View. inflate builds the layout and calls bind.
 * bind resolves eight children one by one and stops at the first absent id, throwing a
 * NullPointerException with that id's resource name. The root is also published as flCusTitle, so
 * that field and getRoot return the same object.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class CusTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both; changes through either
   * reference affect one view.
   */
  @NonNull
  public final FrameLayout flCusTitle;

  @NonNull
  public final ImageView ivLeftBackTitle;

  @NonNull
  public final ImageView ivRightTitle;

  @NonNull
  public final RelativeLayout rlLeftLayoutTitle;

  @NonNull
  public final RelativeLayout rlRightLayoutTitle;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final View vBottomLineTitle;

  private CusTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCusTitle,
      @NonNull ImageView ivLeftBackTitle, @NonNull ImageView ivRightTitle,
      @NonNull RelativeLayout rlLeftLayoutTitle, @NonNull RelativeLayout rlRightLayoutTitle,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitle, @NonNull View vBottomLineTitle) {
    this.rootView = rootView;
    this.flCusTitle = flCusTitle;
    this.ivLeftBackTitle = ivLeftBackTitle;
    this.ivRightTitle = ivRightTitle;
    this.rlLeftLayoutTitle = rlLeftLayoutTitle;
    this.rlRightLayoutTitle = rlRightLayoutTitle;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.vBottomLineTitle = vBottomLineTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CusTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CusTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.cus_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CusTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken as flCusTitle without a lookup, so it can never be the missing view. A
      // root that is not a FrameLayout throws ClassCastException here, before any id check.
      FrameLayout flCusTitle = (FrameLayout) rootView;

      // Lookups run in constructor-argument order. If iv_left_back_title and tv_center_title are
      // both absent, only iv_left_back_title is reported, because the block is left at the first
      // null.
      id = R.id.iv_left_back_title;
      ImageView ivLeftBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackTitle == null) {
        break missingId;
      }

      id = R.id.iv_right_title;
      ImageView ivRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTitle == null) {
        break missingId;
      }

      id = R.id.rl_left_layout_title;
      RelativeLayout rlLeftLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftLayoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_right_layout_title;
      RelativeLayout rlRightLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRightLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_title;
      View vBottomLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineTitle == null) {
        break missingId;
      }

      // Every required child was found when control gets here; rootView is cast again for the root
      // field and refers to the same FrameLayout as flCusTitle.
      return new CusTitleLayoutBinding((FrameLayout) rootView, flCusTitle, ivLeftBackTitle,
          ivRightTitle, rlLeftLayoutTitle, rlRightLayoutTitle, tvCenterTitle, tvLeftTitle,
          tvRightTitle, vBottomLineTitle);
    }
    // id holds the value assigned just before the failed lookup, which is the first missing view
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
