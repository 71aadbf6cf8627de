/*
 * Binds an additional charge item layout, rooted at a LinearLayoutCompat, to typed references for
 * its row container, three images, a sub-list container and three text views. Both inflate
 * overloads end in bind, or callers can pass an existing root to bind. bind resolves all eight
 * children in a fixed order and only builds a binding once every one is found. Otherwise it throws
 * a NullPointerException naming the first id missing.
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
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailAdditionalCharegeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAdditionalChargeItem;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final GlideImageViewCompat ivChargeTag;

  @NonNull
  public final AppCompatImageView ivDoubtTag;

  @NonNull
  public final AdapterLinearlayout llSubList;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvOriginAmount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDetailAdditionalCharegeItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAdditionalChargeItem, @NonNull AppCompatImageView ivArrow,
      @NonNull GlideImageViewCompat ivChargeTag, @NonNull AppCompatImageView ivDoubtTag,
      @NonNull AdapterLinearlayout llSubList, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvOriginAmount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clAdditionalChargeItem = clAdditionalChargeItem;
    this.ivArrow = ivArrow;
    this.ivChargeTag = ivChargeTag;
    this.ivDoubtTag = ivDoubtTag;
    this.llSubList = llSubList;
    this.tvAmount = tvAmount;
    this.tvOriginAmount = tvOriginAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAdditionalCharegeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the item detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailAdditionalCharegeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here, so parent only provides layout params. Attaching happens
    // through the addView below when attachToParent is true, and bind gets the inflated root.
    View root = inflater.inflate(R.layout.order_detail_additional_charege_item_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAdditionalCharegeItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.cl_additional_charge_item;
      ConstraintLayout clAdditionalChargeItem = ViewBindings.findChildViewById(rootView, id);
      if (clAdditionalChargeItem == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_charge_tag;
      // The charge tag and doubt tag are looked up with different image types. A view of the wrong
      // class under either id fails with ClassCastException at the assignment, not with the
      // missing-id message.
      GlideImageViewCompat ivChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeTag == null) {
        break missingId;
      }

      id = R.id.iv_doubt_tag;
      AppCompatImageView ivDoubtTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubtTag == null) {
        break missingId;
      }

      id = R.id.ll_sub_list;
      AdapterLinearlayout llSubList = ViewBindings.findChildViewById(rootView, id);
      if (llSubList == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_origin_amount;
      AppCompatTextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvAmount, tvOriginAmount and tvTitle share one type, so their order here must match the
      // constructor's parameters. A swap would compile and bind the wrong text view. The cast also
      // requires a LinearLayoutCompat root.
      return new OrderDetailAdditionalCharegeItemLayoutBinding((LinearLayoutCompat) rootView,
          clAdditionalChargeItem, ivArrow, ivChargeTag, ivDoubtTag, llSubList, tvAmount,
          tvOriginAmount, tvTitle);
    }
    // For example, if everything through iv_doubt_tag is found but ll_sub_list is not, the id
    // stays at ll_sub_list. The three text lookups after it are skipped, and only that id is named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
