/*
 * Inflates fragment_help_me_buy, or binds a root that already exists, giving typed access to the
 * root LinearLayout and the rv_help_me_buy RecyclerView. The one-argument inflate delegates with
 * no parent. Both inflate paths end in bind, which checks that the list exists before the private
 * constructor runs.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentHelpMeBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHelpMeBuy;

  private FragmentHelpMeBuyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHelpMeBuy) {
    this.rootView = rootView;
    this.rvHelpMeBuy = rvHelpMeBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpMeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpMeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only by the addView
    // below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_help_me_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpMeBuyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that the break below leaves it naming this view for the
      // error message.
      id = R.id.rv_help_me_buy;
      RecyclerView rvHelpMeBuy = ViewBindings.findChildViewById(rootView, R.id.rv_help_me_buy);
      if (rvHelpMeBuy == null) {
        break missingId;
      }

      return new FragmentHelpMeBuyBinding((LinearLayout) rootView, rvHelpMeBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
