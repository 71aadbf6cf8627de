/*
 * Binds the time selection dialog layout: a LinearLayout root holding a close image and two
 * RecyclerViews. The one-argument inflate delegates with no parent; the three-argument form
 * inflates detached, adds the root to the parent when attachToParent is true, and calls bind. bind
 * resolves iv_close, rv_day_list and rv_day_time_list in that order and throws a
 * NullPointerException naming the first missing id. Only the references found by bind are kept.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ErrandOrderSelectTimeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Both lists share the RecyclerView type, so they are told apart only by their ids.
   */
  @NonNull
  public final RecyclerView rvDayList;

  @NonNull
  public final RecyclerView rvDayTimeList;

  private ErrandOrderSelectTimeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvDayList,
      @NonNull RecyclerView rvDayTimeList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvDayList = rvDayList;
    this.rvDayTimeList = rvDayTimeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderSelectTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderSelectTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.errand_order_select_time_dialog_layout, parent, false);
    if (attachToParent) {
      // Here attachToParent true requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderSelectTimeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // If rv_day_list were missing, the loop would stop before rv_day_time_list is checked, so a
    // second missing list would go unreported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_day_list;
      RecyclerView rvDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvDayList == null) {
        break missingId;
      }

      id = R.id.rv_day_time_list;
      RecyclerView rvDayTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvDayTimeList == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind receives some other view
      // type.
      return new ErrandOrderSelectTimeDialogLayoutBinding((LinearLayout) rootView, ivClose,
          rvDayList, rvDayTimeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
