/*
 * Binds a dialog layout whose root is a LinearLayoutCompat holding a ConstraintLayout, an image
 * view, a RecyclerView, two text views and a plain View. Both inflate overloads produce a new root
 * view and pass it to bind. bind checks six child IDs in order, reuses the root as contentLayout
 * and casts the root. It throws naming the first missing ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateRemoveGoodsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRemoveGoodsBg;

  /**
   * Same object as getRoot(), so changes made through either reference act on one view.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatImageView ivRemoveGoodsClose;

  @NonNull
  public final RecyclerView rvRemoveGoodsList;

  @NonNull
  public final AppCompatTextView tvRemoveGoodsContinue;

  @NonNull
  public final AppCompatTextView tvRemoveGoodsTitle;

  @NonNull
  public final View vGoodsListShadow;

  private OrderCreateRemoveGoodsDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRemoveGoodsBg, @NonNull LinearLayoutCompat contentLayout,
      @NonNull AppCompatImageView ivRemoveGoodsClose, @NonNull RecyclerView rvRemoveGoodsList,
      @NonNull AppCompatTextView tvRemoveGoodsContinue, @NonNull AppCompatTextView tvRemoveGoodsTitle,
      @NonNull View vGoodsListShadow) {
    this.rootView = rootView;
    this.clRemoveGoodsBg = clRemoveGoodsBg;
    this.contentLayout = contentLayout;
    this.ivRemoveGoodsClose = ivRemoveGoodsClose;
    this.rvRemoveGoodsList = rvRemoveGoodsList;
    this.tvRemoveGoodsContinue = tvRemoveGoodsContinue;
    this.tvRemoveGoodsTitle = tvRemoveGoodsTitle;
    this.vGoodsListShadow = vGoodsListShadow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateRemoveGoodsDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached dialog view; the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateRemoveGoodsDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches, so parent only shapes the LayoutParams; when attachToRoot is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order_create_remove_goods_dialog_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateRemoveGoodsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This check runs before the root cast below, so a missing cl_remove_goods_bg is reported
      // even if the root has the wrong type.
      id = R.id.cl_remove_goods_bg;
      ConstraintLayout clRemoveGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (clRemoveGoodsBg == null) {
        break missingId;
      }

      // The root view itself serves as the content layout
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      // The cast just above has already run, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any of the remaining five IDs are checked.
      id = R.id.iv_remove_goods_close;
      AppCompatImageView ivRemoveGoodsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveGoodsClose == null) {
        break missingId;
      }

      id = R.id.rv_remove_goods_list;
      RecyclerView rvRemoveGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvRemoveGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_remove_goods_continue;
      AppCompatTextView tvRemoveGoodsContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveGoodsContinue == null) {
        break missingId;
      }

      id = R.id.tv_remove_goods_title;
      AppCompatTextView tvRemoveGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveGoodsTitle == null) {
        break missingId;
      }

      // Last lookup; even with every earlier view present, the absence of v_goods_list_shadow
      // alone aborts the whole bind.
      id = R.id.v_goods_list_shadow;
      View vGoodsListShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsListShadow == null) {
        break missingId;
      }

      // Both the root argument and contentLayout are rootView, so the binding holds eight
      // references to seven distinct views.
      return new OrderCreateRemoveGoodsDialogLayoutBinding((LinearLayoutCompat) rootView,
          clRemoveGoodsBg, contentLayout, ivRemoveGoodsClose, rvRemoveGoodsList,
          tvRemoveGoodsContinue, tvRemoveGoodsTitle, vGoodsListShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
