/*
 * Binds the goods appointment time dialog: a RecyclerView, a time text view and a confirm text
 * view under a ConstraintLayout root. The inflate methods create the tree, and bind resolves the
 * three children in order, building the binding only when all are present and otherwise throwing
 * with the first missing id. The fields are final references into that one tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogGoodsAppointTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds whatever the layout declares; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvGoodsAppointTime;

  @NonNull
  public final AppCompatTextView tvAppointTime;

  @NonNull
  public final AppCompatTextView tvAppointTimeSure;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private DialogGoodsAppointTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGoodsAppointTime, @NonNull AppCompatTextView tvAppointTime,
      @NonNull AppCompatTextView tvAppointTimeSure) {
    this.rootView = rootView;
    this.rvGoodsAppointTime = rvGoodsAppointTime;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTimeSure = tvAppointTimeSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsAppointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsAppointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the root is added afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_goods_appoint_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsAppointTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the shared exception path name the exact view
      // that was absent.
      id = R.id.rv_goods_appoint_time;
      RecyclerView rvGoodsAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      AppCompatTextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_sure;
      AppCompatTextView tvAppointTimeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeSure == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new DialogGoodsAppointTimeBinding((ConstraintLayout) rootView, rvGoodsAppointTime,
          tvAppointTime, tvAppointTimeSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
