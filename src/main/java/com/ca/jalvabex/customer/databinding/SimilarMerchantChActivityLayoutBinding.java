/*
 * Binds the similar_merchant_ch_activity_layout screen: a LinearLayoutCompat root holding a
 * RecyclerView and a CusToolBar. inflate either returns a detached tree or adds it to a parent,
 * and bind then looks up both children by id before casting the root. A missing child stops bind
 * with a NullPointerException that names it.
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

public final class SimilarMerchantChActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSimilarMerchant;

  @NonNull
  public final CusToolBar vSimilarMerchantToolbar;

  private SimilarMerchantChActivityLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static SimilarMerchantChActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarMerchantChActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params while leaving the add to the next
    // step; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.similar_merchant_ch_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarMerchantChActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_similar_merchant;
      RecyclerView rvSimilarMerchant = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarMerchant == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the error path below reports exactly the view that
      // was not found.
      id = R.id.v_similar_merchant_toolbar;
      CusToolBar vSimilarMerchantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vSimilarMerchantToolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a layout missing a child reports the missing id before any
      // ClassCastException from a wrong root type.
      return new SimilarMerchantChActivityLayoutBinding((LinearLayoutCompat) rootView,
          rvSimilarMerchant, vSimilarMerchantToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
