/*
 * Binds the views of the order_detail_group_info_card_layout resource to typed fields so callers
 * reach them without repeated lookups. inflate adds the layout's views straight into a
 * caller-supplied parent, and bind then treats that parent as the root, so getRoot returns the
 * parent rather than a view created by the inflation. bind resolves all ten required children in a
 * fixed order and builds the binding only when every one is found. The first absent child stops
 * the walk and is reported by its resource name.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailDeliveryInfoCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailInfoCard;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailGroupInfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCardTitle;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayoutCompat llCardToggle;

  /**
   * The generic lookup result is cast to the custom card types on assignment, so an id attached to
   * a different view class makes bind fail with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final OrderDetailDeliveryInfoCard llDeliveryInfoCard;

  @NonNull
  public final OrderDetailInfoCard llOrderInfoCard;

  @NonNull
  public final LinearLayoutCompat llTakeNum;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvTakeNum;

  @NonNull
  public final AppCompatTextView tvTakeNumCopy;

  @NonNull
  public final AppCompatTextView tvToggleTitle;

  private OrderDetailGroupInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCardTitle, @NonNull View dividerView,
      @NonNull LinearLayoutCompat llCardToggle,
      @NonNull OrderDetailDeliveryInfoCard llDeliveryInfoCard,
      @NonNull OrderDetailInfoCard llOrderInfoCard, @NonNull LinearLayoutCompat llTakeNum,
      @NonNull AppCompatTextView tvCardTitle, @NonNull AppCompatTextView tvTakeNum,
      @NonNull AppCompatTextView tvTakeNumCopy, @NonNull AppCompatTextView tvToggleTitle) {
    this.rootView = rootView;
    this.clCardTitle = clCardTitle;
    this.dividerView = dividerView;
    this.llCardToggle = llCardToggle;
    this.llDeliveryInfoCard = llDeliveryInfoCard;
    this.llOrderInfoCard = llOrderInfoCard;
    this.llTakeNum = llTakeNum;
    this.tvCardTitle = tvCardTitle;
    this.tvTakeNum = tvTakeNum;
    this.tvTakeNumCopy = tvTakeNumCopy;
    this.tvToggleTitle = tvToggleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailGroupInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added directly into it and it then
    // becomes the binding root; a null parent is rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent, so the return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.order_detail_group_info_card_layout, parent);
    return OrderDetailGroupInfoCardLayoutBinding.bind(parent);
  }

  @NonNull
  public static OrderDetailGroupInfoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first child not found; for example, with both tv_card_title and tv_toggle_title absent,
    // the error names tv_card_title because it is searched earlier.
    missingId: {
      id = R.id.cl_card_title;
      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      ConstraintLayout clCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCardTitle == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ll_card_toggle;
      LinearLayoutCompat llCardToggle = ViewBindings.findChildViewById(rootView, id);
      if (llCardToggle == null) {
        break missingId;
      }

      id = R.id.ll_delivery_info_card;
      OrderDetailDeliveryInfoCard llDeliveryInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryInfoCard == null) {
        break missingId;
      }

      id = R.id.ll_order_info_card;
      OrderDetailInfoCard llOrderInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfoCard == null) {
        break missingId;
      }

      id = R.id.ll_take_num;
      LinearLayoutCompat llTakeNum = ViewBindings.findChildViewById(rootView, id);
      if (llTakeNum == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_take_num;
      AppCompatTextView tvTakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeNum == null) {
        break missingId;
      }

      id = R.id.tv_take_num_copy;
      AppCompatTextView tvTakeNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeNumCopy == null) {
        break missingId;
      }

      id = R.id.tv_toggle_title;
      AppCompatTextView tvToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleTitle == null) {
        break missingId;
      }

      return new OrderDetailGroupInfoCardLayoutBinding(rootView, clCardTitle, dividerView,
          llCardToggle, llDeliveryInfoCard, llOrderInfoCard, llTakeNum, tvCardTitle, tvTakeNum,
          tvTakeNumCopy, tvToggleTitle);
    }
    // getResourceName turns the failing id into its package-qualified type/entry name, which
    // becomes the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
