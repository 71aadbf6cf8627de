/*
 * Wraps one inflated item_shared_delivery layout and exposes twenty-one of its descendant views as
 * final fields, resolved once so callers need no repeated id lookups. Callers either inflate the
 * layout through an inflate overload, which hands the new root to bind, or pass an already
 * inflated root straight to bind. bind resolves every required id in a fixed order and only then
 * calls the private constructor, so a built instance always has every field non-null. The first id
 * that cannot be found stops construction with an exception that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * A view binding class for the item layout file item_shared_delivery.xml.
 */
public final class ItemSharedDeliveryBinding implements ViewBinding {
/**
 * Root of the layout, kept private and returned by getRoot. bind casts it to LinearLayout, so a
 * layout whose root is another type fails there with a ClassCastException.
 */
private final LinearLayout rootView;

public final ImageView ivDeliveryPrice;

public final ImageView ivShareIcon;

public final ImageView ivStateMerchant;

public final LinearLayout llBeyondDelivery;

public final LinearLayout llClosingTime;

public final LinearLayout llCountDown;

public final LinearLayout llPriceSharedDelivery;

public final LinearLayout llTimeSharedDelivery;

public final LinearLayout llTitleSharedDelivery;

/**
 * Nested list view of the item. This binding only hands it out; any adapter or layout manager must
 * be set by the caller.
 */
public final RecyclerView rvMerchant;

public final TextView tvArrivedAtTime;

public final TextView tvCountDownCh;

public final TextView tvCountDownEn;

public final TextView tvHourSharedDelivery;

public final TextView tvLinePrice;

public final TextView tvMinuteSharedDelivery;

public final TextView tvPriceSharedDelivery;

public final TextView tvSecondSharedDelivery;

public final TextView tvStateMerchant;

public final TextView tvTimeSharedDelivery;

public final TextView tvTitleSharedDelivery;

/**
 * Private so that instances come only from bind, which has already checked that each argument was
 * found. The constructor stores the references and does no checks of its own.
 */
private ItemSharedDeliveryBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivDeliveryPrice,
        @NonNull ImageView ivShareIcon,
        @NonNull ImageView ivStateMerchant,
        @NonNull LinearLayout llBeyondDelivery,
        @NonNull LinearLayout llClosingTime,
        @NonNull LinearLayout llCountDown,
        @NonNull LinearLayout llPriceSharedDelivery,
        @NonNull LinearLayout llTimeSharedDelivery,
        @NonNull LinearLayout llTitleSharedDelivery,
        @NonNull RecyclerView rvMerchant,
        @NonNull TextView tvArrivedAtTime,
        @NonNull TextView tvCountDownCh,
        @NonNull TextView tvCountDownEn,
        @NonNull TextView tvHourSharedDelivery,
        @NonNull TextView tvLinePrice,
        @NonNull TextView tvMinuteSharedDelivery,
        @NonNull TextView tvPriceSharedDelivery,
        @NonNull TextView tvSecondSharedDelivery,
        @NonNull TextView tvStateMerchant,
        @NonNull TextView tvTimeSharedDelivery,
        @NonNull TextView tvTitleSharedDelivery) {
    this.rootView = rootView;
    this.ivDeliveryPrice = ivDeliveryPrice;
    this.ivShareIcon = ivShareIcon;
    this.ivStateMerchant = ivStateMerchant;
    this.llBeyondDelivery = llBeyondDelivery;
    this.llClosingTime = llClosingTime;
    this.llCountDown = llCountDown;
    this.llPriceSharedDelivery = llPriceSharedDelivery;
    this.llTimeSharedDelivery = llTimeSharedDelivery;
    this.llTitleSharedDelivery = llTitleSharedDelivery;
    this.rvMerchant = rvMerchant;
    this.tvArrivedAtTime = tvArrivedAtTime;
    this.tvCountDownCh = tvCountDownCh;
    this.tvCountDownEn = tvCountDownEn;
    this.tvHourSharedDelivery = tvHourSharedDelivery;
    this.tvLinePrice = tvLinePrice;
    this.tvMinuteSharedDelivery = tvMinuteSharedDelivery;
    this.tvPriceSharedDelivery = tvPriceSharedDelivery;
    this.tvSecondSharedDelivery = tvSecondSharedDelivery;
    this.tvStateMerchant = tvStateMerchant;
    this.tvTimeSharedDelivery = tvTimeSharedDelivery;
    this.tvTitleSharedDelivery = tvTitleSharedDelivery;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSharedDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so the root gets no layout params from a container and is left
  // unattached. This is the same as calling the three-argument form with null and false.
  return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
 * root.
 */
@NonNull
public static ItemSharedDeliveryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is passed as false even when attaching, because with true LayoutInflater returns
  // the parent rather than the new root, and bind needs the root. Passing parent still lets the
  // root's layout attributes be resolved against it.
  View root = inflater.inflate(R.layout.item_shared_delivery, parent, false);
  if (attachToParent) {
    // Attaching happens after inflation, so the root is added at the end of parent's children.
    parent.addView(root);
  }
  // Every inflate path ends in bind, so freshly inflated roots and roots passed in directly go
  // through the same checks.
  return bind(root);
}

@NonNull
public static ItemSharedDeliveryBinding bind(@NonNull View rootView) {
  // id holds the last looked-up view id so the error can name the missing view
  int id;
  // Each failed lookup breaks out of this labelled block to the throw below, and only the full
  // success path reaches the return inside it. Because id is reassigned before every lookup, it
  // holds the failing id when the break happens. If iv_share_icon is absent, id equals
  // R.id.iv_share_icon, the remaining nineteen lookups never run, and the message names only that
  // view.
  missingId: {
    id = R.id.iv_delivery_price;
    // A null result means no view with this id exists under rootView, which happens when the
    // inflated layout lacks it.
    ImageView ivDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
    if (ivDeliveryPrice == null) {
      break missingId;
    }

    id = R.id.iv_share_icon;
    ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivShareIcon == null) {
      break missingId;
    }

    id = R.id.iv_state_merchant;
    ImageView ivStateMerchant = ViewBindings.findChildViewById(rootView, id);
    if (ivStateMerchant == null) {
      break missingId;
    }

    id = R.id.ll_beyond_delivery;
    LinearLayout llBeyondDelivery = ViewBindings.findChildViewById(rootView, id);
    if (llBeyondDelivery == null) {
      break missingId;
    }

    id = R.id.ll_closing_time;
    LinearLayout llClosingTime = ViewBindings.findChildViewById(rootView, id);
    if (llClosingTime == null) {
      break missingId;
    }

    id = R.id.ll_count_down;
    LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
    if (llCountDown == null) {
      break missingId;
    }

    id = R.id.ll_price_shared_delivery;
    LinearLayout llPriceSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (llPriceSharedDelivery == null) {
      break missingId;
    }

    id = R.id.ll_time_shared_delivery;
    LinearLayout llTimeSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (llTimeSharedDelivery == null) {
      break missingId;
    }

    id = R.id.ll_title_shared_delivery;
    LinearLayout llTitleSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (llTitleSharedDelivery == null) {
      break missingId;
    }

    id = R.id.rv_merchant;
    RecyclerView rvMerchant = ViewBindings.findChildViewById(rootView, id);
    if (rvMerchant == null) {
      break missingId;
    }

    id = R.id.tv_arrived_at_time;
    TextView tvArrivedAtTime = ViewBindings.findChildViewById(rootView, id);
    if (tvArrivedAtTime == null) {
      break missingId;
    }

    id = R.id.tv_count_down_ch;
    TextView tvCountDownCh = ViewBindings.findChildViewById(rootView, id);
    if (tvCountDownCh == null) {
      break missingId;
    }

    id = R.id.tv_count_down_en;
    TextView tvCountDownEn = ViewBindings.findChildViewById(rootView, id);
    if (tvCountDownEn == null) {
      break missingId;
    }

    id = R.id.tv_hour_shared_delivery;
    TextView tvHourSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (tvHourSharedDelivery == null) {
      break missingId;
    }

    id = R.id.tv_line_price;
    TextView tvLinePrice = ViewBindings.findChildViewById(rootView, id);
    if (tvLinePrice == null) {
      break missingId;
    }

    id = R.id.tv_minute_shared_delivery;
    TextView tvMinuteSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (tvMinuteSharedDelivery == null) {
      break missingId;
    }

    id = R.id.tv_price_shared_delivery;
    TextView tvPriceSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (tvPriceSharedDelivery == null) {
      break missingId;
    }

    id = R.id.tv_second_shared_delivery;
    TextView tvSecondSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (tvSecondSharedDelivery == null) {
      break missingId;
    }

    id = R.id.tv_state_merchant;
    TextView tvStateMerchant = ViewBindings.findChildViewById(rootView, id);
    if (tvStateMerchant == null) {
      break missingId;
    }

    id = R.id.tv_time_shared_delivery;
    TextView tvTimeSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (tvTimeSharedDelivery == null) {
      break missingId;
    }

    id = R.id.tv_title_shared_delivery;
    TextView tvTitleSharedDelivery = ViewBindings.findChildViewById(rootView, id);
    if (tvTitleSharedDelivery == null) {
      break missingId;
    }

    // Reached only when all twenty-one lookups succeeded. The cast to LinearLayout is the last
    // check, so a root of another type fails here after every child was found.
    return new ItemSharedDeliveryBinding((LinearLayout) rootView, ivDeliveryPrice, ivShareIcon,
        ivStateMerchant, llBeyondDelivery, llClosingTime, llCountDown, llPriceSharedDelivery,
        llTimeSharedDelivery, llTitleSharedDelivery, rvMerchant, tvArrivedAtTime, tvCountDownCh,
        tvCountDownEn, tvHourSharedDelivery, tvLinePrice, tvMinuteSharedDelivery,
        tvPriceSharedDelivery, tvSecondSharedDelivery, tvStateMerchant, tvTimeSharedDelivery,
        tvTitleSharedDelivery);
  }
  // getResourceName turns the numeric id into its package:type/name form for the message. It
  // throws Resources.NotFoundException if the id is unknown to the resources of rootView's
  // context.
  String missingId = rootView.getResources().getResourceName(id);
  // A missing view is reported as an unchecked NullPointerException, so it surfaces at the bind
  // call without callers having to declare or catch it.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
