/*
 * Binds five children of the card-authorization form, an image and four text views, inside a view
 * group supplied by the caller. inflate always attaches the layout into a required parent, and the
 * binding's root is that parent rather than a view created from the layout, so getRoot returns the
 * caller's container. bind looks up each child by id in order and throws with the name of the
 * first id it cannot find.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentCardAuthFormViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when inflate is used, this is the parent container. It
   * is stored as a plain View with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivCardAuth;

  @NonNull
  public final AppCompatTextView tvAuth;

  @NonNull
  public final AppCompatTextView tvCardAuthDesc;

  @NonNull
  public final AppCompatTextView tvCardAuthLabel;

  @NonNull
  public final AppCompatTextView tvCardAuthTitle;

  private PaymentCardAuthFormViewBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivCardAuth, @NonNull AppCompatTextView tvAuth,
      @NonNull AppCompatTextView tvCardAuthDesc, @NonNull AppCompatTextView tvCardAuthLabel,
      @NonNull AppCompatTextView tvCardAuthTitle) {
    this.rootView = rootView;
    this.ivCardAuth = ivCardAuth;
    this.tvAuth = tvAuth;
    this.tvCardAuthDesc = tvCardAuthDesc;
    this.tvCardAuthLabel = tvCardAuthLabel;
    this.tvCardAuthTitle = tvCardAuthTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class has no overload without a parent, because the layout's content is placed directly
   * into parent. The explicit check makes a null parent fail with a message naming the argument
   * before the inflater is called.
   */
  @NonNull
  public static PaymentCardAuthFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the return value is not
    // needed.
    inflater.inflate(R.layout.payment_card_auth_form_view, parent);
    // Binding against parent instead of a returned view is what makes parent the root of this
    // binding.
    return bind(parent);
  }

  /**
   * rootView can be any view whose descendants carry all five ids; its own type is never checked.
   */
  @NonNull
  public static PaymentCardAuthFormViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return with id still set to the id that was not found.
    missingId: {
      id = R.id.iv_card_auth;
      GlideImageViewCompat ivCardAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      AppCompatTextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_card_auth_desc;
      AppCompatTextView tvCardAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAuthDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_auth_label;
      AppCompatTextView tvCardAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAuthLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_auth_title;
      AppCompatTextView tvCardAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAuthTitle == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so any view type is accepted as the root.
      return new PaymentCardAuthFormViewBinding(rootView, ivCardAuth, tvAuth, tvCardAuthDesc,
          tvCardAuthLabel, tvCardAuthTitle);
    }
    // Produces the package:type/entry name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
