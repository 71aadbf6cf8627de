/*
 * Binds the order_un_login_fragment_layout resource, rooted in a ConstraintLayout, to four fields:
 * a CusChangeLanguageView, an AppCompatImageView and two AppCompatTextView instances from the
 * project's common widgets package. Both inflate overloads call bind. bind fetches each child by
 * id in declaration order and constructs the binding only if all four exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.business.login.view.CusChangeLanguageView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderUnLoginFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusChangeLanguageView cusChangeLanguage;

  @NonNull
  public final AppCompatImageView ivUnLogin;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvUnLoginTitle;

  private OrderUnLoginFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusChangeLanguageView cusChangeLanguage, @NonNull AppCompatImageView ivUnLogin,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvUnLoginTitle) {
    this.rootView = rootView;
    this.cusChangeLanguage = cusChangeLanguage;
    this.ivUnLogin = ivUnLogin;
    this.tvLogin = tvLogin;
    this.tvUnLoginTitle = tvUnLoginTitle;
  }

  /**
   * Returns the ConstraintLayout type, so callers can use its layout-specific methods directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderUnLoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderUnLoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent. Attaching is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_un_login_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderUnLoginFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With iv_un_login missing, id is R.id.iv_un_login at the break, and tv_login and
    // tv_un_login_title are never looked up.
    missingId: {
      id = R.id.cus_change_language;
      CusChangeLanguageView cusChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cusChangeLanguage == null) {
        break missingId;
      }

      id = R.id.iv_un_login;
      AppCompatImageView ivUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      // AppCompatTextView here is the class from the project's imported widgets package, not the
      // androidx one. The layout must use that class for the assignment to succeed.
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_un_login_title;
      AppCompatTextView tvUnLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoginTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is checked only once all four children are
      // found.
      return new OrderUnLoginFragmentLayoutBinding((ConstraintLayout) rootView, cusChangeLanguage,
          ivUnLogin, tvLogin, tvUnLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
