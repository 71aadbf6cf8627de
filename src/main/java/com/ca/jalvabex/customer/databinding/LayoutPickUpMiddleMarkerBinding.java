/*
 * Binds layout_pick_up_middle_marker, a RelativeLayout root holding a nested RelativeLayout and a
 * TextView, to typed fields. Callers either inflate it through one of the two inflate overloads,
 * both ending in bind, or hand an existing tree to bind. bind checks rl_bubble_address and then
 * tv_bubble_content, so if both are absent the error names rl_bubble_address.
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

public final class LayoutPickUpMiddleMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBubbleAddress;

  @NonNull
  public final TextView tvBubbleContent;

  private LayoutPickUpMiddleMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBubbleAddress, @NonNull TextView tvBubbleContent) {
    this.rootView = rootView;
    this.rlBubbleAddress = rlBubbleAddress;
    this.tvBubbleContent = tvBubbleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickUpMiddleMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickUpMiddleMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step,
    // and a true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_pick_up_middle_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickUpMiddleMarkerBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // On the first failed lookup control jumps past the return, carrying that lookup's id to the
    // error below.
    missingId: {
      id = R.id.rl_bubble_address;
      RelativeLayout rlBubbleAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlBubbleAddress == null) {
        break missingId;
      }

      id = R.id.tv_bubble_content;
      TextView tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleContent == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new LayoutPickUpMiddleMarkerBinding((RelativeLayout) rootView, rlBubbleAddress,
          tvBubbleContent);
    }
    // getResourceName gives the full package:type/entry name of the missing view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
