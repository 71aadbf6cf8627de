/*
 * Turns the vip_manager_records_item_layout resource into one object whose fields point at its six
 * child views, so callers skip repeated ID lookups. The inflate methods build the view tree,
 * optionally add it to a parent, and pass the new root to bind. bind looks up each child by ID,
 * casts it to its expected type and throws on the first ID it cannot find, so an instance exists
 * only when all six were found. The root is treated as a ConstraintLayout by both bind and
 * getRoot.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerRecordsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields is ever null after construction, because bind breaks out before the
   * constructor runs if any lookup returns null.
   */
  @NonNull
  public final AppCompatImageView ivRefundFailIcon;

  @NonNull
  public final AppCompatTextView tvRecordsDate;

  @NonNull
  public final AppCompatTextView tvRecordsPrice;

  @NonNull
  public final AppCompatTextView tvRecordsRefund;

  @NonNull
  public final AppCompatTextView tvRecordsStatus;

  @NonNull
  public final AppCompatTextView tvRecordsTitle;

  /**
   * Private, so bind is the only way to get an instance; it passes each view only after its null
   * check has passed.
   */
  private VipManagerRecordsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRefundFailIcon, @NonNull AppCompatTextView tvRecordsDate,
      @NonNull AppCompatTextView tvRecordsPrice, @NonNull AppCompatTextView tvRecordsRefund,
      @NonNull AppCompatTextView tvRecordsStatus, @NonNull AppCompatTextView tvRecordsTitle) {
    this.rootView = rootView;
    this.ivRefundFailIcon = ivRefundFailIcon;
    this.tvRecordsDate = tvRecordsDate;
    this.tvRecordsPrice = tvRecordsPrice;
    this.tvRecordsRefund = tvRecordsRefund;
    this.tvRecordsStatus = tvRecordsStatus;
    this.tvRecordsTitle = tvRecordsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRecordsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerRecordsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that match
    // the parent's type without adding the view yet; the add, if wanted, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.vip_manager_records_item_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerRecordsItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // A successful pass returns from inside the labelled block, so the lines after it run only on
    // a break, with id still holding the ID that failed. For example, if tv_records_price is
    // absent, date and icon are found, id is R.id.tv_records_price at the break, and the message
    // names that resource.
    missingId: {
      id = R.id.iv_refund_fail_icon;
      AppCompatImageView ivRefundFailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefundFailIcon == null) {
        break missingId;
      }

      id = R.id.tv_records_date;
      AppCompatTextView tvRecordsDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsDate == null) {
        break missingId;
      }

      id = R.id.tv_records_price;
      AppCompatTextView tvRecordsPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsPrice == null) {
        break missingId;
      }

      id = R.id.tv_records_refund;
      AppCompatTextView tvRecordsRefund = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsRefund == null) {
        break missingId;
      }

      id = R.id.tv_records_status;
      AppCompatTextView tvRecordsStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsStatus == null) {
        break missingId;
      }

      id = R.id.tv_records_title;
      AppCompatTextView tvRecordsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsTitle == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new VipManagerRecordsItemLayoutBinding((ConstraintLayout) rootView, ivRefundFailIcon,
          tvRecordsDate, tvRecordsPrice, tvRecordsRefund, tvRecordsStatus, tvRecordsTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
