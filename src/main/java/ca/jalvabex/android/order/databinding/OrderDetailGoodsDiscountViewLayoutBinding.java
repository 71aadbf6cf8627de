/*
 * Binds the goods discount view, whose layout is inflated straight into a container the caller
 * owns rather than into a new root. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that container. The binding keeps references to the main
 * ConstraintLayout, the AdapterLinearlayout detail list, the expand icon and the title and amount
 * texts. bind throws on the first of the five ids it cannot find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailGoodsDiscountViewLayoutBinding implements ViewBinding {
  /**
   * A plain View, not a specific layout type, because it is whatever container the caller passed
   * in or bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final AdapterLinearlayout goodsDiscountDetail;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDetailGoodsDiscountViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMainLayout, @NonNull AdapterLinearlayout goodsDiscountDetail,
      @NonNull AppCompatImageView ivExpand, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.goodsDiscountDetail = goodsDiscountDetail;
    this.ivExpand = ivExpand;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailGoodsDiscountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check stops a null parent before the layout is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // and parent, not the inflated result, is what bind receives.
    inflater.inflate(R.layout.order_detail_goods_discount_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailGoodsDiscountViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.goods_discount_detail;
      AdapterLinearlayout goodsDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (goodsDiscountDetail == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any container type can serve as the root.
      return new OrderDetailGoodsDiscountViewLayoutBinding(rootView, clMainLayout,
          goodsDiscountDetail, ivExpand, tvAmount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
