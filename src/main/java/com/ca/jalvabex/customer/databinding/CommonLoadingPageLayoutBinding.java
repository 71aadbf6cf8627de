/*
 * Binds the loading page layout, a LinearLayout root with one LottieAnimationView. inflate builds
 * the layout and hands it to bind, and bind can also be called on an existing view. It finds
 * lott_view by id and throws a NullPointerException carrying that id's resource name if the view
 * is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class CommonLoadingPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottView;

  private CommonLoadingPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottView) {
    this.rootView = rootView;
    this.lottView = lottView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_loading_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingPageLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The block has one lookup, so a failure can only ever report lott_view.
    missingId: {
      id = R.id.lott_view;
      LottieAnimationView lottView = ViewBindings.findChildViewById(rootView, id);
      if (lottView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CommonLoadingPageLayoutBinding((LinearLayout) rootView, lottView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
