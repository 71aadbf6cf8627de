/*
 * Binds the landing-page title views, which are a back control, a logo and two slogan texts placed
 * directly into a caller's parent. inflate adds the layout's children to the parent and binds the
 * parent as the root. bind checks the four IDs in order and throws on the first one it cannot
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ErrandLandingPageTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared only as View, so a caller must cast it before using any API specific to a subclass.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivErrandLogo;

  @NonNull
  public final AppCompatTextView tvErrandSlogan1;

  @NonNull
  public final AppCompatTextView tvErrandSlogan2;

  private ErrandLandingPageTitleLayoutBinding(@NonNull View rootView, @NonNull View ivBack,
      @NonNull View ivErrandLogo, @NonNull AppCompatTextView tvErrandSlogan1,
      @NonNull AppCompatTextView tvErrandSlogan2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivErrandLogo = ivErrandLogo;
    this.tvErrandSlogan1 = tvErrandSlogan1;
    this.tvErrandSlogan2 = tvErrandSlogan2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandLandingPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the parent holds the new children, which is why bind receives parent rather
    // than a separate root.
    inflater.inflate(R.layout.errand_landing_page_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandLandingPageTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, and id then names that view for the exception below.
    // For example, a missing tv_errand_slogan_2 is reported only after the other three views were
    // found.
    missingId: {
      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_errand_logo;
      View ivErrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrandLogo == null) {
        break missingId;
      }

      id = R.id.tv_errand_slogan_1;
      AppCompatTextView tvErrandSlogan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandSlogan1 == null) {
        break missingId;
      }

      id = R.id.tv_errand_slogan_2;
      AppCompatTextView tvErrandSlogan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandSlogan2 == null) {
        break missingId;
      }

      return new ErrandLandingPageTitleLayoutBinding(rootView, ivBack, ivErrandLogo,
          tvErrandSlogan1, tvErrandSlogan2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
