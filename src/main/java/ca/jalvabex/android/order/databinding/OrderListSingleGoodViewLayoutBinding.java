/*
 * Binds a single-good row made of a barrier, a photo, and four texts for name, number, price and
 * total. inflate attaches the layout into the supplied parent and binds that parent, making it the
 * root. bind finds the six children by id in a fixed order and throws on the first one it cannot
 * find, naming its resource. A binding therefore exists only when all six are present.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListSingleGoodViewLayoutBinding implements ViewBinding {
  /**
   * The parent used at inflation, or whatever view bind received; all six children are found
   * beneath it, and it is stored without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * A constraint Barrier is a layout helper that is not drawn, but it is still a required lookup,
   * so removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brOrderListSingleGoodInfo;

  @NonNull
  public final GlideImageViewCompat ivOrderListSingleGoodPhoto;

  @NonNull
  public final AppCompatTextView tvOrderListSingleGoodName;

  @NonNull
  public final AppCompatTextView tvOrderListSingleGoodNumber;

  @NonNull
  public final AppCompatTextView tvOrderListSingleGoodPrice;

  @NonNull
  public final AppCompatTextView tvOrderListSingleGoodTotal;

  private OrderListSingleGoodViewLayoutBinding(@NonNull View rootView,
      @NonNull Barrier brOrderListSingleGoodInfo,
      @NonNull GlideImageViewCompat ivOrderListSingleGoodPhoto,
      @NonNull AppCompatTextView tvOrderListSingleGoodName,
      @NonNull AppCompatTextView tvOrderListSingleGoodNumber,
      @NonNull AppCompatTextView tvOrderListSingleGoodPrice,
      @NonNull AppCompatTextView tvOrderListSingleGoodTotal) {
    this.rootView = rootView;
    this.brOrderListSingleGoodInfo = brOrderListSingleGoodInfo;
    this.ivOrderListSingleGoodPhoto = ivOrderListSingleGoodPhoto;
    this.tvOrderListSingleGoodName = tvOrderListSingleGoodName;
    this.tvOrderListSingleGoodNumber = tvOrderListSingleGoodNumber;
    this.tvOrderListSingleGoodPrice = tvOrderListSingleGoodPrice;
    this.tvOrderListSingleGoodTotal = tvOrderListSingleGoodTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListSingleGoodViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a message naming parent when it is null, because the layout is attached into it
    // and it is then the view that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the views land inside parent, and the return value is not needed because
    // bind(parent) finds them there.
    inflater.inflate(R.layout.order_list_single_good_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListSingleGoodViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run barrier, photo, name, number, price, total; id is assigned before each one so a
    // break leaves the failing id in it.
    missingId: {
      id = R.id.br_order_list_single_good_info;
      Barrier brOrderListSingleGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (brOrderListSingleGoodInfo == null) {
        break missingId;
      }

      id = R.id.iv_order_list_single_good_photo;
      GlideImageViewCompat ivOrderListSingleGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderListSingleGoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_order_list_single_good_name;
      AppCompatTextView tvOrderListSingleGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListSingleGoodName == null) {
        break missingId;
      }

      id = R.id.tv_order_list_single_good_number;
      AppCompatTextView tvOrderListSingleGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListSingleGoodNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_list_single_good_price;
      AppCompatTextView tvOrderListSingleGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListSingleGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_list_single_good_total;
      AppCompatTextView tvOrderListSingleGoodTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListSingleGoodTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new OrderListSingleGoodViewLayoutBinding(rootView, brOrderListSingleGoodInfo,
          ivOrderListSingleGoodPhoto, tvOrderListSingleGoodName, tvOrderListSingleGoodNumber,
          tvOrderListSingleGoodPrice, tvOrderListSingleGoodTotal);
    }
    // Example: a layout that has everything except tv_order_list_single_good_price breaks after
    // the fifth lookup, and the exception reads "Missing required view with ID: " followed by that
    // id's resource name; total is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
