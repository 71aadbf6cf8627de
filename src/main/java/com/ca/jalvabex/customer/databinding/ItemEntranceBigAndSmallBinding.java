package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/** The type Item entrance big and small binding. */
public final class ItemEntranceBigAndSmallBinding implements ViewBinding {
  /**
   * The root is a plain container; none of the fields below refer to it.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final GlideImageViewCompat ivEntranceBig;

  @NonNull public final GlideImageViewCompat ivEntranceBigBubble;

  @NonNull public final GlideImageViewCompat ivEntranceSmall;

  @NonNull public final GlideImageViewCompat ivEntranceSmallBubble;

  /**
   * The common widgets AppCompatTextView, so the layout must use that class for tv_entrance.
   */
  @NonNull public final AppCompatTextView tvEntrance;

  private ItemEntranceBigAndSmallBinding(
      @NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat ivEntranceBig,
      @NonNull GlideImageViewCompat ivEntranceBigBubble,
      @NonNull GlideImageViewCompat ivEntranceSmall,
      @NonNull GlideImageViewCompat ivEntranceSmallBubble,
      @NonNull AppCompatTextView tvEntrance) {
    this.rootView = rootView;
    this.ivEntranceBig = ivEntranceBig;
    this.ivEntranceBigBubble = ivEntranceBigBubble;
    this.ivEntranceSmall = ivEntranceSmall;
    this.ivEntranceSmallBubble = ivEntranceSmallBubble;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item entrance big and small binding.
   *
   * @param inflater the inflater
   * @return the item entrance big and small binding
   */
  @NonNull
  public static ItemEntranceBigAndSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item entrance big and small binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item entrance big and small binding
   */
  @NonNull
  public static ItemEntranceBigAndSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view only when the flag asks for it.
    View root = inflater.inflate(R.layout.item_entrance_big_and_small, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item entrance big and small binding.
   *
   * @param rootView the root view
   * @return the item entrance big and small binding
   */
  @NonNull
  public static ItemEntranceBigAndSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // Five required views are checked in this order; the first absent one ends binding.
      id = R.id.iv_entrance_big;
      GlideImageViewCompat ivEntranceBig = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceBig == null) {
        break missingId;
      }

      id = R.id.iv_entrance_big_bubble;
      GlideImageViewCompat ivEntranceBigBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceBigBubble == null) {
        break missingId;
      }

      id = R.id.iv_entrance_small;
      GlideImageViewCompat ivEntranceSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceSmall == null) {
        break missingId;
      }

      // All four image fields share one type, so swapping ids in the layout would go unnoticed.
      id = R.id.iv_entrance_small_bubble;
      GlideImageViewCompat ivEntranceSmallBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceSmallBubble == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      AppCompatTextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type.
      return new ItemEntranceBigAndSmallBinding(
          (LinearLayout) rootView,
          ivEntranceBig,
          ivEntranceBigBubble,
          ivEntranceSmall,
          ivEntranceSmallBubble,
          tvEntrance);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
