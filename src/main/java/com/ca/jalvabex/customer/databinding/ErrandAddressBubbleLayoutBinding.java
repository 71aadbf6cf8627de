/*
 * Wraps the inflated address bubble layout and hands callers typed references to its close icon
 * and its two recommendation text views. Callers can inflate the layout through either inflate
 * overload or pass an existing view to bind, and both paths end in bind. bind finds each child by
 * resource ID and builds the instance. The root must be a ConstraintLayout because bind casts it,
 * and a binding is created only when all three children are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandAddressBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommendClose;

  @NonNull
  public final AppCompatTextView tvRecommendAddress;

  @NonNull
  public final AppCompatTextView tvRecommendContact;

  private ErrandAddressBubbleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommendClose, @NonNull AppCompatTextView tvRecommendAddress,
      @NonNull AppCompatTextView tvRecommendContact) {
    this.rootView = rootView;
    this.ivRecommendClose = ivRecommendClose;
    this.tvRecommendAddress = tvRecommendAddress;
    this.tvRecommendContact = tvRecommendContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandAddressBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandAddressBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply layout params without attaching. The
    // explicit addView below attaches instead, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.errand_address_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandAddressBubbleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw below. All
    // three child IDs must exist under the root.
    missingId: {
      id = R.id.iv_recommend_close;
      ImageView ivRecommendClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendClose == null) {
        break missingId;
      }

      id = R.id.tv_recommend_address;
      AppCompatTextView tvRecommendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAddress == null) {
        break missingId;
      }

      id = R.id.tv_recommend_contact;
      AppCompatTextView tvRecommendContact = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContact == null) {
        break missingId;
      }

      return new ErrandAddressBubbleLayoutBinding((ConstraintLayout) rootView, ivRecommendClose,
          tvRecommendAddress, tvRecommendContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
