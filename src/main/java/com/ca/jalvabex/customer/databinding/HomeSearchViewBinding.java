/*
 * Binds the home_search_view layout, whose root is a RelativeLayout, into six typed child fields:
 * one ImageView, two layouts, a CustomMarqueeView and two text views. inflate creates the tree and
 * hands its root to bind, and bind may also be called directly on an existing tree. bind checks
 * the six IDs in field order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.widgets.CustomMarqueeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeSearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScanQrCode;

  @NonNull
  public final LinearLayout llSearchBg;

  @NonNull
  public final CustomMarqueeView marqueeView;

  @NonNull
  public final LinearLayoutCompat rlScan;

  @NonNull
  public final AppCompatTextView searchTv;

  @NonNull
  public final AppCompatTextView tvHintHomeSearch;

  private HomeSearchViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScanQrCode,
      @NonNull LinearLayout llSearchBg, @NonNull CustomMarqueeView marqueeView,
      @NonNull LinearLayoutCompat rlScan, @NonNull AppCompatTextView searchTv,
      @NonNull AppCompatTextView tvHintHomeSearch) {
    this.rootView = rootView;
    this.ivScanQrCode = ivScanQrCode;
    this.llSearchBg = llSearchBg;
    this.marqueeView = marqueeView;
    this.rlScan = rlScan;
    this.searchTv = searchTv;
    this.tvHintHomeSearch = tvHintHomeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, the root's actual type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_view, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id was set just before the lookup, so it
    // identifies the missing view.
    missingId: {
      id = R.id.iv_scan_qr_code;
      ImageView ivScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrCode == null) {
        break missingId;
      }

      id = R.id.ll_search_bg;
      LinearLayout llSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBg == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // The local's type selects the class expected; a view with this ID of another class throws
      // ClassCastException on assignment.
      CustomMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      LinearLayoutCompat rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.search_tv;
      AppCompatTextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_hint_home_search;
      AppCompatTextView tvHintHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHomeSearch == null) {
        break missingId;
      }

      // Casting rootView here means bind accepts any View but only succeeds for a RelativeLayout
      // root.
      return new HomeSearchViewBinding((RelativeLayout) rootView, ivScanQrCode, llSearchBg,
          marqueeView, rlScan, searchTv, tvHintHomeSearch);
    }
    // Example: with iv_scan_qr_code, ll_search_bg and marqueeView present but rl_scan absent, id
    // equals R.id.rl_scan and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
