/*
 * Binds a layout that inflates straight into a given parent container, so the binding's root is
 * that parent rather than a view of its own. It exposes a LinearLayoutCompat for progress details,
 * an AppCompatIconTextView and a title text view, each found beneath the root by ID. bind rejects
 * the root with a NullPointerException naming the first of the three IDs that has no matching
 * child.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class AfterSaleDetailProgressCardLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into or passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llProgressInfo;

  @NonNull
  public final AppCompatIconTextView tvMerchantMobile;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  private AfterSaleDetailProgressCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llProgressInfo,
      @NonNull AppCompatIconTextView tvMerchantMobile,
      @NonNull AppCompatTextView tvProgressTitle) {
    this.rootView = rootView;
    this.llProgressInfo = llProgressInfo;
    this.tvMerchantMobile = tvMerchantMobile;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleDetailProgressCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since there would be nothing to inflate the views into
    // and nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.after_sale_detail_progress_card_layout, parent);
    // bind searches parent's existing children in order, so if parent already holds a view with
    // one of these IDs, that earlier view is the one bound.
    return bind(parent);
  }

  @NonNull
  public static AfterSaleDetailProgressCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_progress_info;
      LinearLayoutCompat llProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_mobile;
      AppCompatIconTextView tvMerchantMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantMobile == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      return new AfterSaleDetailProgressCardLayoutBinding(rootView, llProgressInfo,
          tvMerchantMobile, tvProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
