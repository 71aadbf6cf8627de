/*
 * Wraps an item layout with a RelativeLayout root holding two image views, a plain View line, two
 * nested RelativeLayouts and three text views, all exposed as non-null fields. Instances come only
 * from bind, reached directly or through the inflate overloads, which inflate detached and
 * optionally add the root to a parent. bind looks up eight children in a fixed order and stops at
 * the first absent one, throwing a NullPointerException with its resource name; the root is cast
 * to RelativeLayout only when all eight were found.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSaleDetailProgressItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatImageView ivProgressLast;

  /**
   * Declared as plain View, so any view type carrying the progress_line ID satisfies bind.
   */
  @NonNull
  public final View progressLine;

  @NonNull
  public final RelativeLayout rvContent;

  @NonNull
  public final RelativeLayout rvProgress;

  @NonNull
  public final AppCompatTextView tvItemContent;

  @NonNull
  public final AppCompatTextView tvItemStatusRemark;

  @NonNull
  public final AppCompatTextView tvItemTime;

  /**
   * Private, so the only way to obtain an instance is through bind, and every field has passed its
   * null check.
   */
  private AfterSaleDetailProgressItemViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivProgress, @NonNull AppCompatImageView ivProgressLast,
      @NonNull View progressLine, @NonNull RelativeLayout rvContent,
      @NonNull RelativeLayout rvProgress, @NonNull AppCompatTextView tvItemContent,
      @NonNull AppCompatTextView tvItemStatusRemark, @NonNull AppCompatTextView tvItemTime) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.ivProgressLast = ivProgressLast;
    this.progressLine = progressLine;
    this.rvContent = rvContent;
    this.rvProgress = rvProgress;
    this.tvItemContent = tvItemContent;
    this.tvItemStatusRemark = tvItemStatusRemark;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleDetailProgressItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout parameters until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleDetailProgressItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.after_sale_detail_progress_item_view_layout, parent, false);
    // When true, parent must be non-null; adding happens after inflation so bind always receives
    // the item's own root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleDetailProgressItemViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order; the first null breaks out with id still set to that view's ID.
      id = R.id.iv_progress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_progress_last;
      AppCompatImageView ivProgressLast = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLast == null) {
        break missingId;
      }

      id = R.id.progress_line;
      View progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RelativeLayout rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RelativeLayout rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      AppCompatTextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_status_remark;
      AppCompatTextView tvItemStatusRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatusRemark == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      AppCompatTextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The cast is the last step, so a root of the wrong type throws ClassCastException only
      // after all eight IDs resolved.
      return new AfterSaleDetailProgressItemViewLayoutBinding((RelativeLayout) rootView, ivProgress,
          ivProgressLast, progressLine, rvContent, rvProgress, tvItemContent, tvItemStatusRemark,
          tvItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
