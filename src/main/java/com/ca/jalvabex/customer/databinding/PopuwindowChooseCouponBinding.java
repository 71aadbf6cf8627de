/*
 * Inflates the popuwindow_choose_coupon layout, or adopts a tree that is already inflated, and
 * keeps typed references to its ConstraintLayout root and four required children. Both inflate
 * overloads end in bind, which looks each child up once and passes them all to the private
 * constructor. An instance therefore exists only once every view has been found, and its fields
 * never change afterwards.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PopuwindowChooseCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseCouponClose;

  @NonNull
  public final View chooseCouponLine;

  @NonNull
  public final RecyclerView chooseCouponList;

  @NonNull
  public final TextView chooseCouponTitle;

  private PopuwindowChooseCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseCouponClose, @NonNull View chooseCouponLine,
      @NonNull RecyclerView chooseCouponList, @NonNull TextView chooseCouponTitle) {
    this.rootView = rootView;
    this.chooseCouponClose = chooseCouponClose;
    this.chooseCouponLine = chooseCouponLine;
    this.chooseCouponList = chooseCouponList;
    this.chooseCouponTitle = chooseCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its layout_
    // attributes are dropped until whoever adds the view supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching is done by addView below, so
    // the inflated root, not the parent, is what gets bound. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popuwindow_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowChooseCouponBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before looking it up, so a break leaves id naming the first
    // missing child in the order checked here.
    missingId: {
      id = R.id.choose_coupon_close;
      ImageView chooseCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponClose == null) {
        break missingId;
      }

      id = R.id.choose_coupon_line;
      View chooseCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponLine == null) {
        break missingId;
      }

      id = R.id.choose_coupon_list;
      RecyclerView chooseCouponList = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponList == null) {
        break missingId;
      }

      id = R.id.choose_coupon_title;
      TextView chooseCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponTitle == null) {
        break missingId;
      }

      return new PopuwindowChooseCouponBinding((ConstraintLayout) rootView, chooseCouponClose,
          chooseCouponLine, chooseCouponList, chooseCouponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
