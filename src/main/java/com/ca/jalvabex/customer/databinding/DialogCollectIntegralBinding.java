/*
 * Binds the dialog_collect_integral layout to typed fields: a LinearLayout info block, four text
 * views and the ConstraintLayout root. The inflate overloads create the tree and pass it to bind.
 * bind finds the five children in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. The sixth field, collectIntegralView, is not looked up at
 * all; it is the root itself, so it and getRoot() return the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogCollectIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout collectIntegralInfoView;

  @NonNull
  public final TextView collectIntegralPresent;

  @NonNull
  public final TextView collectIntegralSure;

  /**
   * collectIntegralTitle is an androidx AppCompatTextView, unlike its plain TextView siblings. The
   * layout must therefore declare a view assignable to that class under collect_integral_title.
   */
  @NonNull
  public final AppCompatTextView collectIntegralTitle;

  @NonNull
  public final TextView collectIntegralTotal;

  /**
   * This is the same object as rootView, so a change made through it, such as to visibility,
   * affects the whole dialog.
   */
  @NonNull
  public final ConstraintLayout collectIntegralView;

  private DialogCollectIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout collectIntegralInfoView, @NonNull TextView collectIntegralPresent,
      @NonNull TextView collectIntegralSure, @NonNull AppCompatTextView collectIntegralTitle,
      @NonNull TextView collectIntegralTotal, @NonNull ConstraintLayout collectIntegralView) {
    this.rootView = rootView;
    this.collectIntegralInfoView = collectIntegralInfoView;
    this.collectIntegralPresent = collectIntegralPresent;
    this.collectIntegralSure = collectIntegralSure;
    this.collectIntegralTitle = collectIntegralTitle;
    this.collectIntegralTotal = collectIntegralTotal;
    this.collectIntegralView = collectIntegralView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if asked, follows, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_collect_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectIntegralBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.collect_integral_info_view;
      LinearLayout collectIntegralInfoView = ViewBindings.findChildViewById(rootView, id);
      if (collectIntegralInfoView == null) {
        break missingId;
      }

      id = R.id.collect_integral_present;
      TextView collectIntegralPresent = ViewBindings.findChildViewById(rootView, id);
      if (collectIntegralPresent == null) {
        break missingId;
      }

      id = R.id.collect_integral_sure;
      TextView collectIntegralSure = ViewBindings.findChildViewById(rootView, id);
      if (collectIntegralSure == null) {
        break missingId;
      }

      id = R.id.collect_integral_title;
      // A view with this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment instead of being reported missing.
      AppCompatTextView collectIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectIntegralTitle == null) {
        break missingId;
      }

      id = R.id.collect_integral_total;
      TextView collectIntegralTotal = ViewBindings.findChildViewById(rootView, id);
      if (collectIntegralTotal == null) {
        break missingId;
      }

      // This root cast is reached only after every lookup above has succeeded. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout collectIntegralView = (ConstraintLayout) rootView;

      return new DialogCollectIntegralBinding((ConstraintLayout) rootView, collectIntegralInfoView,
          collectIntegralPresent, collectIntegralSure, collectIntegralTitle, collectIntegralTotal,
          collectIntegralView);
    }
    // Example: if collect_integral_sure is absent, id still holds R.id.collect_integral_sure, and
    // the message ends with that resource's package:id/collect_integral_sure name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
