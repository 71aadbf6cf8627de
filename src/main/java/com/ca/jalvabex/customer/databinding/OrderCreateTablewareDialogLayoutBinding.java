/*
 * Binds the tableware dialog: a close icon, title and subtitle, a confirm text, a RecyclerView
 * named wheelView, and a selected-tableware LinearLayoutCompat with its image and text. inflate
 * builds the tree without attaching it, optionally adds it to a parent, and passes its root to
 * bind. bind resolves eight ids in a fixed order, aborts at the first missing one with its
 * resource name, and only then casts the root to ConstraintLayout and builds the binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTablewareDialogLayoutBinding implements ViewBinding {
  /**
   * The layout's own root, typed as ConstraintLayout so that getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A plain ImageView and TextView here, while the other texts are the common widgets'
   * AppCompatTextView; if the layout changes the classes for these ids, these types must change
   * too, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivSelectedTableware;

  @NonNull
  public final LinearLayoutCompat selectedTablewareLayout;

  @NonNull
  public final TextView tvSelectedTableware;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RecyclerView wheelView;

  private OrderCreateTablewareDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivSelectedTableware,
      @NonNull LinearLayoutCompat selectedTablewareLayout,
      @NonNull TextView tvSelectedTableware, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle,
      @NonNull RecyclerView wheelView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectedTableware = ivSelectedTableware;
    this.selectedTablewareLayout = selectedTablewareLayout;
    this.tvSelectedTableware = tvSelectedTableware;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTablewareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached, and its layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateTablewareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false so that the returned view is the layout root;
    // with true, inflate would return parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.order_create_tableware_dialog_layout, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateTablewareDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If a layout lacks both tv_sure and wheel_view, the exception names tv_sure, because the
    // block is left before wheel_view is tried.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_selected_tableware;
      ImageView ivSelectedTableware = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTableware == null) {
        break missingId;
      }

      id = R.id.selected_tableware_layout;
      LinearLayoutCompat selectedTablewareLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedTablewareLayout == null) {
        break missingId;
      }

      id = R.id.tv_selected_tableware;
      TextView tvSelectedTableware = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTableware == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      id = R.id.wheel_view;
      RecyclerView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once all eight children were found.
      return new OrderCreateTablewareDialogLayoutBinding((ConstraintLayout) rootView, ivClose,
          ivSelectedTableware, selectedTablewareLayout, tvSelectedTableware, tvSubTitle, tvSure,
          tvTitle, wheelView);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
