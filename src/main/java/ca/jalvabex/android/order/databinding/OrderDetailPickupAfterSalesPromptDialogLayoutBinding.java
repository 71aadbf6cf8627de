/*
 * Binds the pickup after-sales prompt dialog layout, whose root is a LinearLayout with twelve
 * required children. These are a title, received and unreceived variants of a container, check
 * image, title text and content text, a button container, and left and right texts. The layout is
 * inflated as a standalone root and can be added to a parent afterwards. bind locates all the
 * children in a fixed order and wraps them with the root; the first missing child aborts binding
 * with its resource name.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailPickupAfterSalesPromptDialogLayoutBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout because bind casts the root, so getRoot can return that type without
   * a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReceivedCheck;

  @NonNull
  public final AppCompatImageView ivUnreceivedCheck;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final LinearLayout llButtonLayout;

  /**
   * The layout must declare ll_received and ll_unreceived on a ConstraintLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llReceived;

  @NonNull
  public final ConstraintLayout llUnreceived;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatTextView tvReceivedContent;

  @NonNull
  public final AppCompatTextView tvReceivedTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnreceivedContent;

  @NonNull
  public final AppCompatTextView tvUnreceivedTitle;

  private OrderDetailPickupAfterSalesPromptDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReceivedCheck, @NonNull AppCompatImageView ivUnreceivedCheck,
      @NonNull AppCompatTextView leftTv, @NonNull LinearLayout llButtonLayout,
      @NonNull ConstraintLayout llReceived, @NonNull ConstraintLayout llUnreceived,
      @NonNull AppCompatTextView rightTv, @NonNull AppCompatTextView tvReceivedContent,
      @NonNull AppCompatTextView tvReceivedTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnreceivedContent,
      @NonNull AppCompatTextView tvUnreceivedTitle) {
    this.rootView = rootView;
    this.ivReceivedCheck = ivReceivedCheck;
    this.ivUnreceivedCheck = ivUnreceivedCheck;
    this.leftTv = leftTv;
    this.llButtonLayout = llButtonLayout;
    this.llReceived = llReceived;
    this.llUnreceived = llUnreceived;
    this.rightTv = rightTv;
    this.tvReceivedContent = tvReceivedContent;
    this.tvReceivedTitle = tvReceivedTitle;
    this.tvTitle = tvTitle;
    this.tvUnreceivedContent = tvUnreceivedContent;
    this.tvUnreceivedTitle = tvUnreceivedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPickupAfterSalesPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent-derived layout params; the caller attaches it later
    // through getRoot, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPickupAfterSalesPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog root itself; parent, when
    // present, only shapes its layout params.
    View root = inflater.inflate(R.layout.order_detail_pickup_after_sales_prompt_dialog_layout, parent, false);
    // Passing true with a null parent is not allowed, because addView is called on parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPickupAfterSalesPromptDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the code after the block can name the child that failed; for
    // example, if left_tv and tv_title are both missing, left_tv is reported because it is
    // searched first.
    missingId: {
      id = R.id.iv_received_check;
      AppCompatImageView ivReceivedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedCheck == null) {
        break missingId;
      }

      id = R.id.iv_unreceived_check;
      AppCompatImageView ivUnreceivedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreceivedCheck == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.ll_button_layout;
      LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_received;
      ConstraintLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_unreceived;
      ConstraintLayout llUnreceived = ViewBindings.findChildViewById(rootView, id);
      if (llUnreceived == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_received_content;
      AppCompatTextView tvReceivedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedContent == null) {
        break missingId;
      }

      id = R.id.tv_received_title;
      AppCompatTextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unreceived_content;
      AppCompatTextView tvUnreceivedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreceivedContent == null) {
        break missingId;
      }

      id = R.id.tv_unreceived_title;
      AppCompatTextView tvUnreceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreceivedTitle == null) {
        break missingId;
      }

      // The cast happens only after all twelve children are found, so a root that is not a
      // LinearLayout passes every lookup and then fails with ClassCastException.
      return new OrderDetailPickupAfterSalesPromptDialogLayoutBinding((LinearLayout) rootView,
          ivReceivedCheck, ivUnreceivedCheck, leftTv, llButtonLayout, llReceived, llUnreceived,
          rightTv, tvReceivedContent, tvReceivedTitle, tvTitle, tvUnreceivedContent,
          tvUnreceivedTitle);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
