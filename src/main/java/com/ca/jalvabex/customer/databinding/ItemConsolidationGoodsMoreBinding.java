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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/** The type Item consolidation goods more binding. */
public final class ItemConsolidationGoodsMoreBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, since bind casts it without checking.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView itemMoreIv;

  /**
   * This is the common widgets AppCompatTextView, not the AppCompat library class, so the layout
   * must use that type for this id.
   */
  @NonNull public final AppCompatTextView itemMoreTv;

  private ItemConsolidationGoodsMoreBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemMoreIv,
      @NonNull AppCompatTextView itemMoreTv) {
    this.rootView = rootView;
    this.itemMoreIv = itemMoreIv;
    this.itemMoreTv = itemMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item consolidation goods more binding.
   *
   * @param inflater the inflater
   * @return the item consolidation goods more binding
   */
  @NonNull
  public static ItemConsolidationGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item consolidation goods more binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item consolidation goods more binding
   */
  @NonNull
  public static ItemConsolidationGoodsMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the flag decides whether it is added afterwards.
    View root = inflater.inflate(R.layout.item_consolidation_goods_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item consolidation goods more binding.
   *
   * @param rootView the root view
   * @return the item consolidation goods more binding
   */
  @NonNull
  public static ItemConsolidationGoodsMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // The image is checked before the text, which sets which id a failure reports.
      id = R.id.item_more_iv;
      AppCompatImageView itemMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreIv == null) {
        break missingId;
      }

      // The result is assigned without a cast check, so a view of another type under this id fails
      // only at run time.
      id = R.id.item_more_tv;
      AppCompatTextView itemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreTv == null) {
        break missingId;
      }

      return new ItemConsolidationGoodsMoreBinding((ConstraintLayout) rootView, itemMoreIv, itemMoreTv);
    }
    // id names the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
