/*
 * Binds a filter dialog layout with a ConstraintLayout root. The root holds a top area, a category
 * list with a height cap, a bottom view, and a button row with reset and confirm text views.
 * inflate creates the root, optionally adds it to a parent, and passes it to bind. bind fetches
 * six children by id in a fixed order and casts the root only when building the binding, so a
 * missing child is reported before a wrong root type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsFilterDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so the lookup accepts any widget carrying this id.
   */
  public final View dialogBottomView;

  public final ConstraintLayout dialogTopView;

  public final LinearLayout llBtn;

  public final MaxHeightRecyclerView rvCategory;

  /**
   * The confirm button is a platform TextView, while the reset button uses the common
   * AppCompatTextView; each lookup returns the type its field declares.
   */
  public final TextView tvConfirm;

  public final AppCompatTextView tvReset;

  private FanDealsGoodsFilterDialogBinding(ConstraintLayout rootView,
      View dialogBottomView, ConstraintLayout dialogTopView,
      LinearLayout llBtn, MaxHeightRecyclerView rvCategory,
      TextView tvConfirm, AppCompatTextView tvReset) {
    this.rootView = rootView;
    this.dialogBottomView = dialogBottomView;
    this.dialogTopView = dialogTopView;
    this.llBtn = llBtn;
    this.rvCategory = rvCategory;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FanDealsGoodsFilterDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FanDealsGoodsFilterDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fan_deals_goods_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FanDealsGoodsFilterDialogBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The order is dialog_bottom_view, dialog_top_view, ll_btn, rv_category, tv_confirm, tv_reset;
    // for example, if only rv_category and tv_reset are missing, the error names rv_category.
    missingId: {
      id = R.id.dialog_bottom_view;
      View dialogBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomView == null) {
        break missingId;
      }

      id = R.id.dialog_top_view;
      ConstraintLayout dialogTopView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopView == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rv_category;
      MaxHeightRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root cast happens here, after all six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child was found.
      return new FanDealsGoodsFilterDialogBinding((ConstraintLayout) rootView, dialogBottomView,
          dialogTopView, llBtn, rvCategory, tvConfirm, tvReset);
    }
    // id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
