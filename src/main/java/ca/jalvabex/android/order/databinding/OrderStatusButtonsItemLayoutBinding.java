/*
 * Binds a status-button item layout made of a point image, an info container, an icon text view,
 * and a bubble layout with its content text, all under a ConstraintLayout root. The inflate
 * methods produce the view tree, and bind resolves the five children in a fixed order, so the
 * binding is either complete or not created at all. The fields are final and public, so an adapter
 * or view holder can read them directly after one lookup pass.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

@SuppressWarnings("all")
public final class OrderStatusButtonsItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the concrete type without callers casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final LinearLayoutCompat llStatusButtonsInfo;

  @NonNull
  public final AppCompatTextView tvBubbleViewContent;

  @NonNull
  public final BubbleLayout tvStatusButtonBubbleView;

  @NonNull
  public final AppCompatIconTextView tvStatusButtonsInfo;

  private OrderStatusButtonsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPoint, @NonNull LinearLayoutCompat llStatusButtonsInfo,
      @NonNull AppCompatTextView tvBubbleViewContent,
      @NonNull BubbleLayout tvStatusButtonBubbleView,
      @NonNull AppCompatIconTextView tvStatusButtonsInfo) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.llStatusButtonsInfo = llStatusButtonsInfo;
    this.tvBubbleViewContent = tvBubbleViewContent;
    this.tvStatusButtonBubbleView = tvStatusButtonBubbleView;
    this.tvStatusButtonsInfo = tvStatusButtonsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusButtonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusButtonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent used only for layout parameters; attachment, if
    // requested, is a separate addView call below.
    View root = inflater.inflate(R.layout.order_status_buttons_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusButtonsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. With five checks, a failure at the fourth
    // (tv_status_button_bubble_view) leaves that ID in id, and getResourceName turns it into a
    // readable name for the exception message.
    missingId: {
      id = R.id.iv_point;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_status_buttons_info;
      LinearLayoutCompat llStatusButtonsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStatusButtonsInfo == null) {
        break missingId;
      }

      id = R.id.tv_bubble_view_content;
      AppCompatTextView tvBubbleViewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleViewContent == null) {
        break missingId;
      }

      id = R.id.tv_status_button_bubble_view;
      BubbleLayout tvStatusButtonBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusButtonBubbleView == null) {
        break missingId;
      }

      id = R.id.tv_status_buttons_info;
      AppCompatIconTextView tvStatusButtonsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusButtonsInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires the inflated layout
      // to have a ConstraintLayout at its top.
      return new OrderStatusButtonsItemLayoutBinding((ConstraintLayout) rootView, ivPoint,
          llStatusButtonsInfo, tvBubbleViewContent, tvStatusButtonBubbleView, tvStatusButtonsInfo);
    }
    // The resource name has the package:type/entry form, so the message points to the missing view
    // in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
