/*
 * Gives typed access to the item_appoint_time resource: a RelativeLayout root, one image view and
 * one text view. inflate creates the tree and delegates to bind. bind looks up the image and the
 * text by id, and it takes the RelativeLayout field straight from the root rather than searching
 * for it. A missing child ends in a NullPointerException naming its id.
 */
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

public final class ItemAppointTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppointTimeSelect;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final RelativeLayout rlAppointTimeLayout;

  @NonNull
  public final TextView tvAppointTimeTitle;

  private ItemAppointTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppointTimeSelect, @NonNull RelativeLayout rlAppointTimeLayout,
      @NonNull TextView tvAppointTimeTitle) {
    this.rootView = rootView;
    this.ivAppointTimeSelect = ivAppointTimeSelect;
    this.rlAppointTimeLayout = rlAppointTimeLayout;
    this.tvAppointTimeTitle = tvAppointTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this point; the attachToParent flag is handled by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appoint_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // The block is left early at the first child that cannot be found, skipping the constructor;
    // id then names that child in the exception below.
    missingId: {
      id = R.id.iv_appoint_time_select;
      ImageView ivAppointTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointTimeSelect == null) {
        break missingId;
      }

      // No lookup happens for this field: the root itself is cast and used, so this step cannot
      // fail and id is not reassigned.
      RelativeLayout rlAppointTimeLayout = (RelativeLayout) rootView;

      id = R.id.tv_appoint_time_title;
      TextView tvAppointTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTitle == null) {
        break missingId;
      }

      return new ItemAppointTimeBinding((RelativeLayout) rootView, ivAppointTimeSelect,
          rlAppointTimeLayout, tvAppointTimeTitle);
    }
    // If the title is missing, id holds R.id.tv_appoint_time_title here, because it was assigned
    // just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
