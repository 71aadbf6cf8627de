/*
 * Binds a ConstraintLayout-rooted layout holding a GlideImageViewCompat and five text views,
 * giving typed references to them. Here the layout has a root view of its own: the one-argument
 * inflate leaves it detached, while the three-argument form can also add it to a parent. Both
 * paths end in bind, which looks up the six children in order and either builds the binding or
 * throws, naming the first absent id.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailBenefitItemGoodsLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, so getRoot returns that type and
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivFreeChargeGoodPhoto;

  @NonNull
  public final AppCompatTextView tvFreeChargeGoodDashPrice;

  @NonNull
  public final AppCompatTextView tvFreeChargeGoodName;

  @NonNull
  public final AppCompatTextView tvFreeChargeGoodPrice;

  @NonNull
  public final AppCompatTextView tvFreeChargeGoodTag;

  @NonNull
  public final AppCompatTextView tvFreeChargeRestaurantName;

  private MemberDetailBenefitItemGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivFreeChargeGoodPhoto,
      @NonNull AppCompatTextView tvFreeChargeGoodDashPrice,
      @NonNull AppCompatTextView tvFreeChargeGoodName,
      @NonNull AppCompatTextView tvFreeChargeGoodPrice,
      @NonNull AppCompatTextView tvFreeChargeGoodTag,
      @NonNull AppCompatTextView tvFreeChargeRestaurantName) {
    this.rootView = rootView;
    this.ivFreeChargeGoodPhoto = ivFreeChargeGoodPhoto;
    this.tvFreeChargeGoodDashPrice = tvFreeChargeGoodDashPrice;
    this.tvFreeChargeGoodName = tvFreeChargeGoodName;
    this.tvFreeChargeGoodPrice = tvFreeChargeGoodPrice;
    this.tvFreeChargeGoodTag = tvFreeChargeGoodTag;
    this.tvFreeChargeRestaurantName = tvFreeChargeRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the result has no parent and no layout params generated from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailBenefitItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params, while false keeps it
    // from attaching; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.member_detail_benefit_item_goods_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so true must be paired with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailBenefitItemGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out with id left at that view's id; with, say, the tag
    // and restaurant name views both missing, tv_free_charge_good_tag is reported since it is
    // checked first.
    missingId: {
      id = R.id.iv_free_charge_good_photo;
      GlideImageViewCompat ivFreeChargeGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeChargeGoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_good_dash_price;
      AppCompatTextView tvFreeChargeGoodDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeGoodDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_good_name;
      AppCompatTextView tvFreeChargeGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeGoodName == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_good_price;
      AppCompatTextView tvFreeChargeGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_good_tag;
      AppCompatTextView tvFreeChargeGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeGoodTag == null) {
        break missingId;
      }

      id = R.id.tv_free_charge_restaurant_name;
      AppCompatTextView tvFreeChargeRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChargeRestaurantName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new MemberDetailBenefitItemGoodsLayoutBinding((ConstraintLayout) rootView,
          ivFreeChargeGoodPhoto, tvFreeChargeGoodDashPrice, tvFreeChargeGoodName,
          tvFreeChargeGoodPrice, tvFreeChargeGoodTag, tvFreeChargeRestaurantName);
    }
    // getResourceName yields the package:type/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
