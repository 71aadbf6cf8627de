/*
 * Binds the hour, minute and second text views of a time layout whose views are inflated directly
 * into a caller's container. inflate attaches the views to the parent and then binds that parent
 * as the root. bind can also be applied to any view that already holds these children, and it
 * throws naming the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ReceiveCouponsTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView secondTv;

  private ReceiveCouponsTimeLayoutBinding(@NonNull View rootView, @NonNull TextView hourTv,
      @NonNull TextView minuteTv, @NonNull TextView secondTv) {
    this.rootView = rootView;
    this.hourTv = hourTv;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveCouponsTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here with the message "parent" instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The parent, not a new view, is what bind receives and
    // what getRoot later returns.
    inflater.inflate(R.layout.receive_coupons_time_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ReceiveCouponsTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the missing view. Hour, minute and
    // second are checked in that order.
    missingId: {
      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container holding the three children
      // works.
      return new ReceiveCouponsTimeLayoutBinding(rootView, hourTv, minuteTv, secondTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
