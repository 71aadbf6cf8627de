/*
 * Wraps an inflated coupon dialog layout with a ConstraintLayout root and nine required children.
 * The children are an image view, a nested ConstraintLayout, two custom views for loading and
 * countdown, a RecyclerView and four text views. Callers create it through either inflate overload
 * or through bind on an existing tree. Both inflate paths finish in bind, which resolves every
 * child by id in a fixed order and throws on the first id it cannot find. Because the constructor
 * is private and only bind calls it, every public field of a returned binding is non-null and
 * refers to a view inside the tree returned by getRoot.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.other.bottomview.view.ReceiveCouponCountdownView;
import com.ca.jalvabex.other.bottomview.view.ReceiveLoadingButtonView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeReceiveCouponsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat imgIcon;

  /**
   * A second ConstraintLayout found by id among the root's children; it is separate from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout llContainerLayout;

  @NonNull
  public final ReceiveLoadingButtonView receiveLoadingButtonView;

  @NonNull
  public final ReceiveCouponCountdownView receiveTime;

  @NonNull
  public final RecyclerView rvCouponsList;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCouponsDescribe;

  @NonNull
  public final AppCompatTextView tvReceiveCoupons;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeReceiveCouponsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat imgIcon, @NonNull ConstraintLayout llContainerLayout,
      @NonNull ReceiveLoadingButtonView receiveLoadingButtonView,
      @NonNull ReceiveCouponCountdownView receiveTime, @NonNull RecyclerView rvCouponsList,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCouponsDescribe,
      @NonNull AppCompatTextView tvReceiveCoupons, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llContainerLayout = llContainerLayout;
    this.receiveLoadingButtonView = receiveLoadingButtonView;
    this.receiveTime = receiveTime;
    this.rvCouponsList = rvCouponsList;
    this.tvCategory = tvCategory;
    this.tvCouponsDescribe = tvCouponsDescribe;
    this.tvReceiveCoupons = tvReceiveCoupons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReceiveCouponsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the dialog root is created detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReceiveCouponsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields layout params for parent while leaving
    // the decision to attach to the flag below. attachToParent true with a null parent fails at
    // addView, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.home_receive_coupons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeReceiveCouponsDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The nine lookups run from img_icon to tv_title, and id is set before each one. Suppose the
    // first four views exist but rv_coupons_list is missing: the break leaves id equal to
    // R.id.rv_coupons_list, the remaining four lookups are skipped, and the exception names
    // rv_coupons_list. Only the first missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.img_icon;
      GlideImageViewCompat imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_container_layout;
      ConstraintLayout llContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContainerLayout == null) {
        break missingId;
      }

      id = R.id.receive_loading_button_view;
      ReceiveLoadingButtonView receiveLoadingButtonView = ViewBindings.findChildViewById(rootView, id);
      if (receiveLoadingButtonView == null) {
        break missingId;
      }

      id = R.id.receive_time;
      ReceiveCouponCountdownView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.rv_coupons_list;
      RecyclerView rvCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponsList == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_coupons_describe;
      AppCompatTextView tvCouponsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsDescribe == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupons;
      AppCompatTextView tvReceiveCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all nine children were found; a root of
      // another type then fails with ClassCastException and not with the missing-view message.
      return new HomeReceiveCouponsDialogBinding((ConstraintLayout) rootView, imgIcon,
          llContainerLayout, receiveLoadingButtonView, receiveTime, rvCouponsList, tvCategory,
          tvCouponsDescribe, tvReceiveCoupons, tvTitle);
    }
    // Reached only through a break; getResourceName turns the stored int into the resource's
    // package, type and entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
