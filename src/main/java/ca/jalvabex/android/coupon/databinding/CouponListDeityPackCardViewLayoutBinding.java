/*
 * Binds a coupon list card layout, exposing a logo image, a RecyclerView, three text views, a
 * CouponListItemView and a plain line view as typed fields. inflate adds the layout's views into
 * the supplied parent and binds that parent as the root, while bind works on any view that already
 * contains the ids. bind looks up the seven ids in a fixed order and returns a binding only when
 * all are found; the first missing one aborts with an exception.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.ca.jalvabex.coupon.view.widgets.CouponListItemView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponListDeityPackCardViewLayoutBinding implements ViewBinding {
  /**
   * Not typed as a specific layout because it can be the caller's parent; getRoot returns it
   * unchanged.
   */
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOrderDeityPackLogo;

  @NonNull
  public final RecyclerView rvOrderDeityPackList;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackDay;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackDesc;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackTitle;

  @NonNull
  public final CouponListItemView vOrderDeityPackCoupon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vOrderDeityPackLine;

  private CouponListDeityPackCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOrderDeityPackLogo,
      @NonNull RecyclerView rvOrderDeityPackList, @NonNull AppCompatTextView tvOrderDeityPackDay,
      @NonNull AppCompatTextView tvOrderDeityPackDesc,
      @NonNull AppCompatTextView tvOrderDeityPackTitle,
      @NonNull CouponListItemView vOrderDeityPackCoupon, @NonNull View vOrderDeityPackLine) {
    this.rootView = rootView;
    this.ivOrderDeityPackLogo = ivOrderDeityPackLogo;
    this.rvOrderDeityPackList = rvOrderDeityPackList;
    this.tvOrderDeityPackDay = tvOrderDeityPackDay;
    this.tvOrderDeityPackDesc = tvOrderDeityPackDesc;
    this.tvOrderDeityPackTitle = tvOrderDeityPackTitle;
    this.vOrderDeityPackCoupon = vOrderDeityPackCoupon;
    this.vOrderDeityPackLine = vOrderDeityPackLine;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListDeityPackCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because parent is both the attachment point and the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.coupon_list_deity_pack_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponListDeityPackCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either stores its view in a local or breaks out with id naming the failed
    // resource; the constructor is reached only when all seven locals are non-null.
    missingId: {
      id = R.id.iv_order_deity_pack_logo;
      AppCompatImageView ivOrderDeityPackLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDeityPackLogo == null) {
        break missingId;
      }

      id = R.id.rv_order_deity_pack_list;
      RecyclerView rvOrderDeityPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDeityPackList == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_day;
      AppCompatTextView tvOrderDeityPackDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDay == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_desc;
      AppCompatTextView tvOrderDeityPackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_title;
      AppCompatTextView tvOrderDeityPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackTitle == null) {
        break missingId;
      }

      id = R.id.v_order_deity_pack_coupon;
      // The found view is assigned to a CouponListItemView variable, so a view of another class
      // under this id fails with ClassCastException here rather than taking the missing-id path.
      CouponListItemView vOrderDeityPackCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDeityPackCoupon == null) {
        break missingId;
      }

      id = R.id.v_order_deity_pack_line;
      View vOrderDeityPackLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDeityPackLine == null) {
        break missingId;
      }

      return new CouponListDeityPackCardViewLayoutBinding(rootView, ivOrderDeityPackLogo,
          rvOrderDeityPackList, tvOrderDeityPackDay, tvOrderDeityPackDesc, tvOrderDeityPackTitle,
          vOrderDeityPackCoupon, vOrderDeityPackLine);
    }
    // Example: if only tv_order_deity_pack_desc is missing, the three lookups before it succeed,
    // id holds R.id.tv_order_deity_pack_desc, and the message ends with that resource's
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
