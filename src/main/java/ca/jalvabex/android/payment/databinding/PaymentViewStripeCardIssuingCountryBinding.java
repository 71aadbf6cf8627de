/*
 * Binds a country selector layout, made of a container, two images, a name text and a title text,
 * that inflate merges into a given parent. The parent then becomes the binding root. bind can also
 * be used on a container that already holds the views. Each lookup must succeed in turn, or bind
 * throws with the resource name of the first id not found.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentViewStripeCardIssuingCountryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCountrySelector;

  @NonNull
  public final AppCompatImageView ivCountryArrow;

  @NonNull
  public final AppCompatImageView ivCountryIcon;

  @NonNull
  public final AppCompatTextView tvCountryName;

  @NonNull
  public final AppCompatTextView tvInputViewTitle;

  /**
   * Invoked only by bind, once all five views were located.
   */
  private PaymentViewStripeCardIssuingCountryBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCountrySelector, @NonNull AppCompatImageView ivCountryArrow,
      @NonNull AppCompatImageView ivCountryIcon, @NonNull AppCompatTextView tvCountryName,
      @NonNull AppCompatTextView tvInputViewTitle) {
    this.rootView = rootView;
    this.clCountrySelector = clCountrySelector;
    this.ivCountryArrow = ivCountryArrow;
    this.ivCountryIcon = ivCountryIcon;
    this.tvCountryName = tvCountryName;
    this.tvInputViewTitle = tvInputViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewStripeCardIssuingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the layout is attached to it and it becomes the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the children are added to parent, so the returned view is not used.
    inflater.inflate(R.layout.payment_view_stripe_card_issuing_country, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentViewStripeCardIssuingCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with the container and run in field order, which decides which id is
      // reported when several are missing.
      id = R.id.cl_country_selector;
      ConstraintLayout clCountrySelector = ViewBindings.findChildViewById(rootView, id);
      if (clCountrySelector == null) {
        break missingId;
      }

      id = R.id.iv_country_arrow;
      AppCompatImageView ivCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryArrow == null) {
        break missingId;
      }

      id = R.id.iv_country_icon;
      AppCompatImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // This id constant is also used by the input field layout's title. The lookup takes the
      // first match found under rootView, so the two layouts should not share one parent.
      id = R.id.tv_input_view_title;
      AppCompatTextView tvInputViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputViewTitle == null) {
        break missingId;
      }

      return new PaymentViewStripeCardIssuingCountryBinding((View) rootView, clCountrySelector,
          ivCountryArrow, ivCountryIcon, tvCountryName, tvInputViewTitle);
    }
    // For example, if tv_country_name is missing, id is R.id.tv_country_name, the title lookup
    // never runs, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
