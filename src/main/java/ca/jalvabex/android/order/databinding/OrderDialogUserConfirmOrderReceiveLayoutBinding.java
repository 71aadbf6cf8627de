/*
 * Binds order_dialog_user_confirm_order_receive_layout, a LinearLayoutCompat tree holding an
 * image, four text views and two UserConfirmView children. inflate creates the tree and passes it
 * to bind. bind looks up the children in a fixed order and throws NullPointerException naming the
 * first id it can't find. llDialog is not looked up like the other fields: it is the root itself,
 * so llDialog and getRoot return the same object.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.orderservice.view.widget.UserConfirmView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDialogUserConfirmOrderReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GlideImageViewCompat ivPhoto;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewUserReceive and viewUserUnReceive are both UserConfirmView and differ only by their layout
   * ids.
   */
  @NonNull
  public final UserConfirmView viewUserReceive;

  @NonNull
  public final UserConfirmView viewUserUnReceive;

  private OrderDialogUserConfirmOrderReceiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GlideImageViewCompat ivPhoto, @NonNull LinearLayoutCompat llDialog,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvRestaurantName,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle,
      @NonNull UserConfirmView viewUserReceive, @NonNull UserConfirmView viewUserUnReceive) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llDialog = llDialog;
    this.tvContent = tvContent;
    this.tvRestaurantName = tvRestaurantName;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewUserReceive = viewUserReceive;
    this.viewUserUnReceive = viewUserUnReceive;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogUserConfirmOrderReceiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogUserConfirmOrderReceiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always receives the layout's own root; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_dialog_user_confirm_order_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogUserConfirmOrderReceiveLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block, with id still set to that view's id.
    missingId: {
      id = R.id.iv_photo;
      GlideImageViewCompat ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the dialog container is taken by
      // casting the root directly and needs no id check. If the root is not a LinearLayoutCompat,
      // this cast throws ClassCastException before any further lookup.
      LinearLayoutCompat llDialog = (LinearLayoutCompat) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_user_receive;
      UserConfirmView viewUserReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewUserReceive == null) {
        break missingId;
      }

      id = R.id.view_user_un_receive;
      UserConfirmView viewUserUnReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewUserUnReceive == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through llDialog, as a field, so the two references
      // are identical.
      return new OrderDialogUserConfirmOrderReceiveLayoutBinding((LinearLayoutCompat) rootView,
          ivPhoto, llDialog, tvContent, tvRestaurantName, tvSure, tvTitle, viewUserReceive,
          viewUserUnReceive);
    }
    // For example, if only tv_sure is absent, id is R.id.tv_sure here and the message names it in
    // the package:id/tv_sure form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
