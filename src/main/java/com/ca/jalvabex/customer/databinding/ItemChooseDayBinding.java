package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/** The type Item choose day binding. */
public final class ItemChooseDayBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind casts the root and never looks it up.
   */
  @NonNull public final RelativeLayout bgChooseDay;

  @NonNull public final ImageView ivChooseDayOther;

  @NonNull public final ImageView ivChooseDayToday;

  /**
   * Every child field is required; a layout variant without one of them fails in bind.
   */
  @NonNull public final ImageView ivSignChooseDay;

  @NonNull public final TextView tvDayChooseDay;

  @NonNull public final TextView tvWeekChooseDay;

  private ItemChooseDayBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgChooseDay,
      @NonNull ImageView ivChooseDayOther,
      @NonNull ImageView ivChooseDayToday,
      @NonNull ImageView ivSignChooseDay,
      @NonNull TextView tvDayChooseDay,
      @NonNull TextView tvWeekChooseDay) {
    this.rootView = rootView;
    this.bgChooseDay = bgChooseDay;
    this.ivChooseDayOther = ivChooseDayOther;
    this.ivChooseDayToday = ivChooseDayToday;
    this.ivSignChooseDay = ivSignChooseDay;
    this.tvDayChooseDay = tvDayChooseDay;
    this.tvWeekChooseDay = tvWeekChooseDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item choose day binding.
   *
   * @param inflater the inflater
   * @return the item choose day binding
   */
  @NonNull
  public static ItemChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent or layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item choose day binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item choose day binding
   */
  @NonNull
  public static ItemChooseDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root even when a parent is given.
    View root = inflater.inflate(R.layout.item_choose_day, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item choose day binding.
   *
   * @param rootView the root view
   * @return the item choose day binding
   */
  @NonNull
  public static ItemChooseDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked.
      RelativeLayout bgChooseDay = (RelativeLayout) rootView;

      // Five children are checked in this order; the first missing one ends the block, and its id
      // is reported.
      id = R.id.iv_choose_day_other;
      ImageView ivChooseDayOther = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseDayOther == null) {
        break missingId;
      }

      id = R.id.iv_choose_day_today;
      ImageView ivChooseDayToday = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseDayToday == null) {
        break missingId;
      }

      id = R.id.iv_sign_choose_day;
      ImageView ivSignChooseDay = ViewBindings.findChildViewById(rootView, id);
      if (ivSignChooseDay == null) {
        break missingId;
      }

      id = R.id.tv_day_choose_day;
      TextView tvDayChooseDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDayChooseDay == null) {
        break missingId;
      }

      id = R.id.tv_week_choose_day;
      TextView tvWeekChooseDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekChooseDay == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as bgChooseDay.
      return new ItemChooseDayBinding(
          (RelativeLayout) rootView,
          bgChooseDay,
          ivChooseDayOther,
          ivChooseDayToday,
          ivSignChooseDay,
          tvDayChooseDay,
          tvWeekChooseDay);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
