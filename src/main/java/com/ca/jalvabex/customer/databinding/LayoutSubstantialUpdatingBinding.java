/*
 * Gives typed access to three TextViews inside the RelativeLayout root of the
 * layout_substantial_updating layout. inflate creates the view tree, attaches it only when asked
 * and delegates to bind. bind looks up each TextView by id and either returns a complete binding
 * or throws, so a returned instance never has a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutSubstantialUpdatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and refers to a view inside rootView, so
   * callers can set text through it without another findViewById.
   */
  @NonNull
  public final TextView tvAppVersionSubstantial;

  @NonNull
  public final TextView tvUpdateContentTip;

  @NonNull
  public final TextView tvUpdateInfor;

  private LayoutSubstantialUpdatingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAppVersionSubstantial, @NonNull TextView tvUpdateContentTip,
      @NonNull TextView tvUpdateInfor) {
    this.rootView = rootView;
    this.tvAppVersionSubstantial = tvAppVersionSubstantial;
    this.tvUpdateContentTip = tvUpdateContentTip;
    this.tvUpdateInfor = tvUpdateInfor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubstantialUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubstantialUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_substantial_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubstantialUpdatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order app version, content tip, info, and the first null stops the
      // chain. If the first two are present and tv_update_infor is absent, id ends as
      // R.id.tv_update_infor and that name is reported.
      id = R.id.tv_app_version_substantial;
      TextView tvAppVersionSubstantial = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionSubstantial == null) {
        break missingId;
      }

      id = R.id.tv_update_content_tip;
      TextView tvUpdateContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContentTip == null) {
        break missingId;
      }

      id = R.id.tv_update_infor;
      TextView tvUpdateInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type would throw a
      // ClassCastException here, after all three children had been found.
      return new LayoutSubstantialUpdatingBinding((RelativeLayout) rootView,
          tvAppVersionSubstantial, tvUpdateContentTip, tvUpdateInfor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
