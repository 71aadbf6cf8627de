/*
 * Binds the coupons popup layout to typed fields: a FrameLayout, a MaxHeightRecyclerView and a
 * GlideImageViewCompat. inflate adds the layout's views straight into the caller's parent and then
 * runs bind on that parent, so the parent itself becomes the root. bind can also be called alone
 * on any view that already holds these children. An instance is built only after every child is
 * found, so all public fields are non-null once it exists.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.recyclerview.MaxHeightRecyclerView;

public final class UiActivityPopupCouponsV2ViewBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the parent passed in, not a
   * newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout activityPopupCouponsBg;

  @NonNull
  public final MaxHeightRecyclerView activityPopupCouponsList;

  @NonNull
  public final GlideImageViewCompat activityPopupCouponsV2HeaderImage;

  private UiActivityPopupCouponsV2ViewBinding(@NonNull View rootView,
      @NonNull FrameLayout activityPopupCouponsBg,
      @NonNull MaxHeightRecyclerView activityPopupCouponsList,
      @NonNull GlideImageViewCompat activityPopupCouponsV2HeaderImage) {
    this.rootView = rootView;
    this.activityPopupCouponsBg = activityPopupCouponsBg;
    this.activityPopupCouponsList = activityPopupCouponsList;
    this.activityPopupCouponsV2HeaderImage = activityPopupCouponsV2HeaderImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupCouponsV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the views are added into parent and parent is then bound;
    // with no parent there would be no root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent because parent is non-null, so no separate addView is
    // needed before bind searches it.
    inflater.inflate(R.layout.ui_activity_popup_coupons_v2_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiActivityPopupCouponsV2ViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activity_popup_coupons_bg;
      FrameLayout activityPopupCouponsBg = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponsBg == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupons_list;
      MaxHeightRecyclerView activityPopupCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponsList == null) {
        break missingId;
      }

      id = R.id.activity_popup_coupons_v2_header_image;
      GlideImageViewCompat activityPopupCouponsV2HeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponsV2HeaderImage == null) {
        break missingId;
      }

      return new UiActivityPopupCouponsV2ViewBinding(rootView, activityPopupCouponsBg,
          activityPopupCouponsList, activityPopupCouponsV2HeaderImage);
    }
    // Reached only by a break, with id still holding the lookup that failed; e.g. if the list is
    // absent, the message names activity_popup_coupons_list and the header image is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
