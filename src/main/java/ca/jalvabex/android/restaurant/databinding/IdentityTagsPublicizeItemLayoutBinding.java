/*
 * Binds a layout with a ConstraintLayout root and two children: an image view and a text view.
 * inflate inflates the layout detached, attaches it to a parent if asked, and then calls bind.
 * bind finds each child by ID under the root and, once both are found, casts the root. Because of
 * that order, a missing child is reported before a wrong root type.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class IdentityTagsPublicizeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivLeftIcon;

  @NonNull
  public final AppCompatTextView tvDiscount;

  private IdentityTagsPublicizeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivLeftIcon, @NonNull AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityTagsPublicizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityTagsPublicizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so the new root is returned instead of the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.identity_tags_publicize_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityTagsPublicizeItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up so the error message after the block can name the view that
    // was missing.
    int id;
    // Every lookup breaks out of this labelled block on null, so the return below is reached only
    // when both children exist.
    missingId: {
      id = R.id.iv_left_icon;
      GlideImageViewCompat ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout throws ClassCastException
      // even when both children are present.
      return new IdentityTagsPublicizeItemLayoutBinding((ConstraintLayout) rootView, ivLeftIcon,
          tvDiscount);
    }
    // For example, if iv_left_icon is absent, the block is left at the first check, id holds
    // R.id.iv_left_icon, and that resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
