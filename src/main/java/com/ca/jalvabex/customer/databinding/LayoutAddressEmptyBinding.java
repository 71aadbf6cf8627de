/*
 * Binds the empty address layout, a RelativeLayout root with one LinearLayout and three TextViews
 * found by id beneath it. The inflate methods inflate the layout resource and hand its root to
 * bind. bind resolves the four children in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the resource name of the first id not found. Fields are final
 * and set once, so a binding describes one inflated tree for its whole life.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutAddressEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddressEmpty;

  @NonNull
  public final TextView tvAddressAdd;

  @NonNull
  public final TextView tvAddressByOneself;

  @NonNull
  public final TextView tvAddressContent;

  private LayoutAddressEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddressEmpty, @NonNull TextView tvAddressAdd,
      @NonNull TextView tvAddressByOneself, @NonNull TextView tvAddressContent) {
    this.rootView = rootView;
    this.llAddressEmpty = llAddressEmpty;
    this.tvAddressAdd = tvAddressAdd;
    this.tvAddressByOneself = tvAddressByOneself;
    this.tvAddressContent = tvAddressContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // receives the RelativeLayout it casts. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_address_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still holds the failing id. For example, if tv_address_add is absent, the later lookups are
    // skipped and tv_address_add is the name reported.
    missingId: {
      id = R.id.ll_address_empty;
      LinearLayout llAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmpty == null) {
        break missingId;
      }

      id = R.id.tv_address_add;
      TextView tvAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAdd == null) {
        break missingId;
      }

      id = R.id.tv_address_by_oneself;
      TextView tvAddressByOneself = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressByOneself == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      return new LayoutAddressEmptyBinding((RelativeLayout) rootView, llAddressEmpty, tvAddressAdd,
          tvAddressByOneself, tvAddressContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
