/*
 * Binds marketing_share_red_packet_layout, whose entire content is one AppCompatImageView; the
 * binding has no child fields and getRoot returns that image view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class MarketingShareRedPacketLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private MarketingShareRedPacketLayoutBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingShareRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingShareRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.marketing_share_red_packet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingShareRedPacketLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups this null check is the only validation; a non-null view of another
    // class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarketingShareRedPacketLayoutBinding((AppCompatImageView) rootView);
  }
}
