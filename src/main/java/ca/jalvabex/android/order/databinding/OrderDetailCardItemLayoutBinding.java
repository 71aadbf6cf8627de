/*
 * Gives typed access to a card item row: a ConstraintLayout root with a nested value container, a
 * copy button, an arrow image and three text views. The row comes from one of the inflate methods,
 * each of which ends in bind, or is bound later from an existing view. bind resolves all six
 * children by id in declaration order and builds the binding only once every one is found. A
 * layout missing any of them throws a NullPointerException naming that id, instead of giving a
 * partly filled binding.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailCardItemLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so binding a view of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clValueLayout;

  @NonNull
  public final AppCompatTextView copyBtn;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView tvSubName;

  @NonNull
  public final AppCompatTextView value;

  private OrderDetailCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clValueLayout, @NonNull AppCompatTextView copyBtn,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView tvSubName, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.clValueLayout = clValueLayout;
    this.copyBtn = copyBtn;
    this.ivArrow = ivArrow;
    this.label = label;
    this.tvSubName = tvSubName;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that takes no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root. With
    // attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_card_item_layout, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps the row as the inflated view, so bind
      // receives the row itself and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailCardItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go container, copy button, arrow, label, sub-name, value. Each step sets id before
    // searching, so the message names exactly the lookup that failed.
    missingId: {
      id = R.id.cl_value_layout;
      ConstraintLayout clValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (clValueLayout == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      AppCompatTextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the root cast comes last.
      return new OrderDetailCardItemLayoutBinding((ConstraintLayout) rootView, clValueLayout,
          copyBtn, ivArrow, label, tvSubName, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
