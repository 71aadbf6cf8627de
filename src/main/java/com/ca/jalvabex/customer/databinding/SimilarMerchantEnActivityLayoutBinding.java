/*
 * Binds the similar_merchant_en_activity_layout screen: a LinearLayoutCompat root with a
 * RecyclerView and a CusToolBar inside. inflate builds the tree detached or adds it to a parent,
 * and bind finds both children by id and then casts the root. A missing child ends bind with a
 * NullPointerException naming that child.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class SimilarMerchantEnActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSimilarMerchant;

  @NonNull
  public final CusToolBar vSimilarMerchantToolbar;

  private SimilarMerchantEnActivityLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSimilarMerchant, @NonNull CusToolBar vSimilarMerchantToolbar) {
    this.rootView = rootView;
    this.rvSimilarMerchant = rvSimilarMerchant;
    this.vSimilarMerchantToolbar = vSimilarMerchantToolbar;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarMerchantEnActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarMerchantEnActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent only provides layout params; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.similar_merchant_en_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarMerchantEnActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_similar_merchant;
      RecyclerView rvSimilarMerchant = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarMerchant == null) {
        break missingId;
      }

      // Reassigning id before each lookup means that if only the toolbar is missing, the message
      // names v_similar_merchant_toolbar rather than the list.
      id = R.id.v_similar_merchant_toolbar;
      CusToolBar vSimilarMerchantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vSimilarMerchantToolbar == null) {
        break missingId;
      }

      // Casting the root after both lookups means a missing child is reported before any
      // ClassCastException from a root of the wrong type.
      return new SimilarMerchantEnActivityLayoutBinding((LinearLayoutCompat) rootView,
          rvSimilarMerchant, vSimilarMerchantToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
