/*
 * Binds the deliverer info card layout, whose views are inflated directly into a caller-supplied
 * parent, to typed references for a user icon, a user name and two metric rows. Each row is a
 * container with a name text and a value text. inflate places the views into parent and then binds
 * parent itself, so getRoot returns the caller's container rather than a new view. bind checks
 * eight children in a fixed order and only builds a binding when all are found, so no field is
 * ever null.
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
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDelivererInfoCardLayoutBinding implements ViewBinding {
  /**
   * This is typed as a plain View because the root is whatever parent the caller supplied, not an
   * element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat delivererUserIcon;

  @NonNull
  public final AppCompatTextView delivererUserName;

  @NonNull
  public final LinearLayoutCompat llMetricsFirstLayout;

  @NonNull
  public final LinearLayoutCompat llMetricsSecondLayout;

  @NonNull
  public final AppCompatTextView tvMetricsNameFirst;

  @NonNull
  public final AppCompatTextView tvMetricsNameSecond;

  @NonNull
  public final AppCompatTextView tvMetricsValueFirst;

  @NonNull
  public final AppCompatTextView tvMetricsValueSecond;

  private OrderDelivererInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat delivererUserIcon,
      @NonNull AppCompatTextView delivererUserName,
      @NonNull LinearLayoutCompat llMetricsFirstLayout,
      @NonNull LinearLayoutCompat llMetricsSecondLayout,
      @NonNull AppCompatTextView tvMetricsNameFirst,
      @NonNull AppCompatTextView tvMetricsNameSecond,
      @NonNull AppCompatTextView tvMetricsValueFirst,
      @NonNull AppCompatTextView tvMetricsValueSecond) {
    this.rootView = rootView;
    this.delivererUserIcon = delivererUserIcon;
    this.delivererUserName = delivererUserName;
    this.llMetricsFirstLayout = llMetricsFirstLayout;
    this.llMetricsSecondLayout = llMetricsSecondLayout;
    this.tvMetricsNameFirst = tvMetricsNameFirst;
    this.tvMetricsNameSecond = tvMetricsNameSecond;
    this.tvMetricsValueFirst = tvMetricsValueFirst;
    this.tvMetricsValueSecond = tvMetricsValueSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflating, because the layout's
    // views are placed into parent and parent is then what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no separate root view comes back to bind.
    // This is why parent is passed to bind.
    inflater.inflate(R.layout.order_deliverer_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDelivererInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.deliverer_user_icon;
      GlideImageViewCompat delivererUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (delivererUserIcon == null) {
        break missingId;
      }

      id = R.id.deliverer_user_name;
      AppCompatTextView delivererUserName = ViewBindings.findChildViewById(rootView, id);
      if (delivererUserName == null) {
        break missingId;
      }

      // The row containers are looked up separately from their text views. A layout that has all
      // four metric texts but lacks ll_metrics_first_layout still fails here, with that row's id
      // in the message.
      id = R.id.ll_metrics_first_layout;
      LinearLayoutCompat llMetricsFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMetricsFirstLayout == null) {
        break missingId;
      }

      id = R.id.ll_metrics_second_layout;
      LinearLayoutCompat llMetricsSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMetricsSecondLayout == null) {
        break missingId;
      }

      id = R.id.tv_metrics_name_first;
      AppCompatTextView tvMetricsNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricsNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_metrics_name_second;
      AppCompatTextView tvMetricsNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricsNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_metrics_value_first;
      AppCompatTextView tvMetricsValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricsValueFirst == null) {
        break missingId;
      }

      id = R.id.tv_metrics_value_second;
      AppCompatTextView tvMetricsValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricsValueSecond == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Four of them share the
      // AppCompatTextView type, so swapping tvMetricsNameFirst and tvMetricsValueFirst would still
      // compile but would bind names to values.
      return new OrderDelivererInfoCardLayoutBinding(rootView, delivererUserIcon,
          delivererUserName, llMetricsFirstLayout, llMetricsSecondLayout, tvMetricsNameFirst,
          tvMetricsNameSecond, tvMetricsValueFirst, tvMetricsValueSecond);
    }
    // For example, if only tv_metrics_value_second is missing, every earlier lookup succeeds and
    // the id is left at that last value. getResourceName then turns it into the package:type/entry
    // name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
