/*
 * Binds the restaurant-urge dialog layout, whose root is a ConstraintLayout, to fields for a
 * header image, a close image, a reminder image and four text views. Both inflate overloads pass
 * their freshly inflated root to bind; attaching to a parent happens only by an explicit addView.
 * bind first takes contentLayout as the root itself and then finds each remaining child in a fixed
 * order. A missing child triggers a NullPointerException that names its ID, so every field of a
 * constructed binding is non-null.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailUrgeRestaurantDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child; bind assigns it without any lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GlideImageViewCompat ivHeaderImage;

  @NonNull
  public final AppCompatImageView ivUrgeClose;

  @NonNull
  public final AppCompatImageView ivUrgedRemind;

  @NonNull
  public final AppCompatTextView tvCallPhone;

  @NonNull
  public final AppCompatTextView tvIKnow;

  @NonNull
  public final AppCompatTextView tvUrgeContent;

  @NonNull
  public final AppCompatTextView tvUrgedRemind;

  private OrderDetailUrgeRestaurantDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GlideImageViewCompat ivHeaderImage,
      @NonNull AppCompatImageView ivUrgeClose, @NonNull AppCompatImageView ivUrgedRemind,
      @NonNull AppCompatTextView tvCallPhone, @NonNull AppCompatTextView tvIKnow,
      @NonNull AppCompatTextView tvUrgeContent, @NonNull AppCompatTextView tvUrgedRemind) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivHeaderImage = ivHeaderImage;
    this.ivUrgeClose = ivUrgeClose;
    this.ivUrgedRemind = ivUrgedRemind;
    this.tvCallPhone = tvCallPhone;
    this.tvIKnow = tvIKnow;
    this.tvUrgeContent = tvUrgeContent;
    this.tvUrgedRemind = tvUrgedRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailUrgeRestaurantDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached dialog root whose layout parameters are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailUrgeRestaurantDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the dialog's own root. When attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.order_detail_urge_restaurant_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailUrgeRestaurantDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The first step is the root cast, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Example: if tv_call_phone is absent, the three image lookups succeed, id then holds
      // R.id.tv_call_phone, and the break skips the remaining three text lookups.
      id = R.id.iv_header_image;
      GlideImageViewCompat ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.iv_urge_close;
      AppCompatImageView ivUrgeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgeClose == null) {
        break missingId;
      }

      id = R.id.iv_urged_remind;
      AppCompatImageView ivUrgedRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgedRemind == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      AppCompatTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      AppCompatTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_urge_content;
      AppCompatTextView tvUrgeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeContent == null) {
        break missingId;
      }

      id = R.id.tv_urged_remind;
      AppCompatTextView tvUrgedRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgedRemind == null) {
        break missingId;
      }

      // The root is passed twice, once cast here and once as contentLayout, so both fields refer
      // to the same view.
      return new OrderDetailUrgeRestaurantDialogLayoutBinding((ConstraintLayout) rootView,
          contentLayout, ivHeaderImage, ivUrgeClose, ivUrgedRemind, tvCallPhone, tvIKnow,
          tvUrgeContent, tvUrgedRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
