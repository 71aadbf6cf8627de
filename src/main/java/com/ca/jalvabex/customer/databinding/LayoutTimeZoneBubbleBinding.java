/*
 * Binds the layout_time_zone_bubble layout: a LinearLayout root with two triangle ImageViews, a
 * RelativeLayout found as rl_bubble_text, and a TextView for the zone. The inflate overloads
 * produce the root and pass it to bind. bind resolves the four children in declaration order and
 * throws, naming the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutTimeZoneBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ImageView ivTriangleUnder;

  @NonNull
  public final RelativeLayout rlBubbleText;

  @NonNull
  public final TextView tvBubbleZone;

  private LayoutTimeZoneBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull ImageView ivTriangleUnder,
      @NonNull RelativeLayout rlBubbleText, @NonNull TextView tvBubbleZone) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.ivTriangleUnder = ivTriangleUnder;
    this.rlBubbleText = rlBubbleText;
    this.tvBubbleZone = tvBubbleZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeZoneBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeZoneBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, yet a non-null parent still shapes the
    // root's layout params. The single-argument overload passes a null parent, so the root gets no
    // parent-derived params and stays detached.
    View root = inflater.inflate(R.layout.layout_time_zone_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeZoneBubbleBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups share one id variable. A failure at the third, rl_bubble_text, leaves id
    // equal to R.id.rl_bubble_text, and the code after the block turns that into the exception
    // text.
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.iv_triangle_under;
      ImageView ivTriangleUnder = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleUnder == null) {
        break missingId;
      }

      id = R.id.rl_bubble_text;
      RelativeLayout rlBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (rlBubbleText == null) {
        break missingId;
      }

      id = R.id.tv_bubble_zone;
      TextView tvBubbleZone = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleZone == null) {
        break missingId;
      }

      return new LayoutTimeZoneBubbleBinding((LinearLayout) rootView, ivTriangle, ivTriangleUnder,
          rlBubbleText, tvBubbleZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException instead of returning null means bind yields either all four
    // views or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
