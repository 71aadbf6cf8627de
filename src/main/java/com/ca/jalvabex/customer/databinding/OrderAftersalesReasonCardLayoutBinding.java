/*
 * Binds the after-sales reason card layout: a reason container, a scrolling reason editor, a
 * photos row, a page-number text and a title. inflate adds the layout's views straight into a
 * required parent and binds that parent as the root. bind requires all five views in a fixed
 * order. The first missing ID ends binding with a NullPointerException naming its resource, so a
 * returned binding always has every field set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.EditTextWithScrollView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderAftersalesReasonCardLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. Through inflate this is the parent that now holds the card's views,
   * not a view created for the card.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSubmitReasonView;

  @NonNull
  public final EditTextWithScrollView etSubmitReason;

  @NonNull
  public final LinearLayout llSubmitPhotosView;

  @NonNull
  public final AppCompatTextView tvSubmitPageNumber;

  @NonNull
  public final AppCompatTextView tvSubmitReasonTitle;

  private OrderAftersalesReasonCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSubmitReasonView,
      @NonNull EditTextWithScrollView etSubmitReason,
      @NonNull LinearLayout llSubmitPhotosView,
      @NonNull AppCompatTextView tvSubmitPageNumber,
      @NonNull AppCompatTextView tvSubmitReasonTitle) {
    this.rootView = rootView;
    this.clSubmitReasonView = clSubmitReasonView;
    this.etSubmitReason = etSubmitReason;
    this.llSubmitPhotosView = llSubmitPhotosView;
    this.tvSubmitPageNumber = tvSubmitPageNumber;
    this.tvSubmitReasonTitle = tvSubmitReasonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAftersalesReasonCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation, so this check makes a null parent fail immediately with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why parent, not a returned view, is
    // bound next.
    inflater.inflate(R.layout.order_aftersales_reason_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderAftersalesReasonCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break exits this block it identifies the first
    // missing view. The lookups after it are skipped.
    missingId: {
      id = R.id.cl_submit_reason_view;
      ConstraintLayout clSubmitReasonView = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitReasonView == null) {
        break missingId;
      }

      id = R.id.et_submit_reason;
      EditTextWithScrollView etSubmitReason = ViewBindings.findChildViewById(rootView, id);
      if (etSubmitReason == null) {
        break missingId;
      }

      id = R.id.ll_submit_photos_view;
      LinearLayout llSubmitPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitPhotosView == null) {
        break missingId;
      }

      id = R.id.tv_submit_page_number;
      AppCompatTextView tvSubmitPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit_reason_title;
      AppCompatTextView tvSubmitReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitReasonTitle == null) {
        break missingId;
      }

      return new OrderAftersalesReasonCardLayoutBinding(rootView, clSubmitReasonView, etSubmitReason,
          llSubmitPhotosView, tvSubmitPageNumber, tvSubmitReasonTitle);
    }
    // getResourceName converts the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
