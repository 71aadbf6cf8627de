/*
 * Binds a layout rooted at a LinearLayoutCompat with ten required child views of several types:
 * containers, a list, a skeleton view and several text and icon-text views. Both inflate overloads
 * create the tree and pass it to bind. bind looks up the ten views in a fixed order and builds the
 * object only when all of them are found; otherwise it throws, naming the first missing id. The
 * fields are final, so callers read them after construction to fill or toggle the views.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class RestaurantDetailStatusBottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llExpand;

  @NonNull
  public final LinearLayoutCompat llOptions;

  /**
   * Typed as ConstraintLayout despite its name. bind assigns the found view to this type, so the
   * layout element must be a ConstraintLayout or a subclass, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llRestaurantStatus;

  @NonNull
  public final RecyclerView rvRestaurantList;

  /**
   * Declared as plain View, so bind accepts any view type under skeleton_view, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View skeletonView;

  @NonNull
  public final AppCompatIconTextView tvAddressInfo;

  @NonNull
  public final AppCompatTextView tvChangeAddress;

  @NonNull
  public final AppCompatTextView tvContinueComeIn;

  @NonNull
  public final AppCompatIconTextView tvExpandArrow;

  @NonNull
  public final AppCompatTextView tvRestaurantStatusDesc;

  private RestaurantDetailStatusBottomSheetDialogLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llExpand,
      @NonNull LinearLayoutCompat llOptions, @NonNull ConstraintLayout llRestaurantStatus,
      @NonNull RecyclerView rvRestaurantList, @NonNull View skeletonView,
      @NonNull AppCompatIconTextView tvAddressInfo, @NonNull AppCompatTextView tvChangeAddress,
      @NonNull AppCompatTextView tvContinueComeIn, @NonNull AppCompatIconTextView tvExpandArrow,
      @NonNull AppCompatTextView tvRestaurantStatusDesc) {
    this.rootView = rootView;
    this.llExpand = llExpand;
    this.llOptions = llOptions;
    this.llRestaurantStatus = llRestaurantStatus;
    this.rvRestaurantList = rvRestaurantList;
    this.skeletonView = skeletonView;
    this.tvAddressInfo = tvAddressInfo;
    this.tvChangeAddress = tvChangeAddress;
    this.tvContinueComeIn = tvContinueComeIn;
    this.tvExpandArrow = tvExpandArrow;
    this.tvRestaurantStatusDesc = tvRestaurantStatusDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false returns the LinearLayoutCompat itself rather than parent.
   * The view is then added by hand only if requested, which needs a non-null parent.
   */
  @NonNull
  public static RestaurantDetailStatusBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_status_bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailStatusBottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, and the block breaks at the first null. For example,
    // if tv_address_info is missing, five lookups have succeeded, id is R.id.tv_address_info, and
    // the four lookups after it never run.
    missingId: {
      id = R.id.ll_expand;
      LinearLayoutCompat llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayoutCompat llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_status;
      ConstraintLayout llRestaurantStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantStatus == null) {
        break missingId;
      }

      id = R.id.rv_restaurant_list;
      RecyclerView rvRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (rvRestaurantList == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      AppCompatIconTextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      AppCompatTextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_continue_come_in;
      AppCompatTextView tvContinueComeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueComeIn == null) {
        break missingId;
      }

      id = R.id.tv_expand_arrow;
      AppCompatIconTextView tvExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandArrow == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_status_desc;
      AppCompatTextView tvRestaurantStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantStatusDesc == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayoutCompat root; any other type fails with
      // ClassCastException rather than with the missing-view message.
      return new RestaurantDetailStatusBottomSheetDialogLayoutBinding(
          (LinearLayoutCompat) rootView, llExpand, llOptions, llRestaurantStatus, rvRestaurantList,
          skeletonView, tvAddressInfo, tvChangeAddress, tvContinueComeIn, tvExpandArrow,
          tvRestaurantStatusDesc);
    }
    // Reached only after a break; getResourceName converts id to its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
