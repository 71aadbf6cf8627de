/*
 * Binds the top-up dialog layout: a LinearLayoutCompat root with a title, a title description, a
 * tax rate description, an option list and a submit control. The inflate overloads build the
 * layout either detached or added to a parent. bind then looks up all five children by id,
 * stopping at the first missing one, and casts the root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDialogTopUpRedPacketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView, so callers handle it through the text view API.
   */
  @NonNull
  public final AppCompatTextView ivSubmit;

  @NonNull
  public final AdapterLinearlayout llOptionList;

  @NonNull
  public final AppCompatTextView tvTaxRateDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDesc;

  private OrderDetailDialogTopUpRedPacketLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ivSubmit, @NonNull AdapterLinearlayout llOptionList,
      @NonNull AppCompatTextView tvTaxRateDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDesc) {
    this.rootView = rootView;
    this.ivSubmit = ivSubmit;
    this.llOptionList = llOptionList;
    this.tvTaxRateDesc = tvTaxRateDesc;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDialogTopUpRedPacketLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the dialog content comes back on its own, ready to
    // be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailDialogTopUpRedPacketLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayoutCompat is returned and can be bound
    // directly; parent only lends layout params.
    View root = inflater.inflate(R.layout.order_detail_dialog_top_up_red_packet_layout, parent, false);
    // Attaching by hand requires a non-null parent; a null one here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailDialogTopUpRedPacketLayoutBinding bind(@NonNull View rootView) {
    // After a break, id holds the failed lookup; for example, if only tv_title is absent, the
    // first three checks pass and the message names tv_title.
    int id;
    missingId: {
      id = R.id.iv_submit;
      AppCompatTextView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.ll_option_list;
      AdapterLinearlayout llOptionList = ViewBindings.findChildViewById(rootView, id);
      if (llOptionList == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate_desc;
      AppCompatTextView tvTaxRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRateDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat, otherwise ClassCastException.
      return new OrderDetailDialogTopUpRedPacketLayoutBinding((LinearLayoutCompat) rootView,
          ivSubmit, llOptionList, tvTaxRateDesc, tvTitle, tvTitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
