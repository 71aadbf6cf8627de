/*
 * Binds the layout_merchant_picture resource to one required RecyclerView under a LinearLayout
 * root. inflate creates the tree and bind verifies that the child exists before building the
 * instance.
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

public final class LayoutMerchantPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field only holds the list view found in the layout; any adapter or layout manager has to
   * be set by the caller.
   */
  @NonNull
  public final RecyclerView rvPictureMerchant;

  private LayoutMerchantPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPictureMerchant) {
    this.rootView = rootView;
    this.rvPictureMerchant = rvPictureMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that root is the layout's top view. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_merchant_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The search covers only the root's descendants. The lone lookup means an error here always
      // names rv_picture_merchant.
      id = R.id.rv_picture_merchant;
      RecyclerView rvPictureMerchant = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureMerchant == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout.
      return new LayoutMerchantPictureBinding((LinearLayout) rootView, rvPictureMerchant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
