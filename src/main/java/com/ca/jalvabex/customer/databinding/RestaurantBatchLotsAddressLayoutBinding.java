/*
 * Gives typed references to the children of the restaurant_batch_lots_address_layout resource: a
 * description text, an address RecyclerView, a prompt LinearLayout and a toolbar. Both inflate
 * overloads build the view tree and then pass its root to bind. bind looks up the four ids in a
 * fixed order and returns a binding only if it finds every one; otherwise it throws a
 * NullPointerException naming the first missing id. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class RestaurantBatchLotsAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RecyclerView lotAddressList;

  @NonNull
  public final LinearLayout promptLayout;

  @NonNull
  public final CusToolBar toolbar;

  private RestaurantBatchLotsAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull RecyclerView lotAddressList,
      @NonNull LinearLayout promptLayout, @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.lotAddressList = lotAddressList;
    this.promptLayout = promptLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBatchLotsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantBatchLotsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attach is forced
    // to false so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.restaurant_batch_lots_address_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantBatchLotsAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the absent view, e.g. a
    // missing toolbar leaves id = R.id.toolbar for the message below.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.lot_address_list;
      RecyclerView lotAddressList = ViewBindings.findChildViewById(rootView, id);
      if (lotAddressList == null) {
        break missingId;
      }

      id = R.id.prompt_layout;
      LinearLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RestaurantBatchLotsAddressLayoutBinding((ConstraintLayout) rootView, descTv,
          lotAddressList, promptLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
