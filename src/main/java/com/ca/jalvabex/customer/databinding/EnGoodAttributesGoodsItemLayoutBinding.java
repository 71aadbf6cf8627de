/*
 * Holds typed references to the views of the en_good_attributes_goods_item_layout resource, so
 * callers reach them without repeated id lookups. Instances are built only through the static
 * methods. inflate creates the view tree and passes its root to bind, and bind finds the sixteen
 * child views by id and hands them, with the root, to the private constructor. If any lookup
 * fails, bind throws rather than returning a partly filled object, so the non-null markings on the
 * fields hold for every instance a caller receives.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodAttributesSelectedAttrsInfoView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Implementing ViewBinding lets code that knows only that interface obtain the root through
 * getRoot without knowing this concrete layout.
 */
public final class EnGoodAttributesGoodsItemLayoutBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it. It is typed as ConstraintLayout because bind casts the
   * view it receives, so a layout whose root is another view class fails in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Barrier fields are constraint helpers declared in the layout; they are looked up and
   * required like every other view, so a layout without them fails bind the same way.
   */
  @NonNull
  public final Barrier brGoodsAttributesGood;

  @NonNull
  public final Barrier brGoodsAttributesPrice;

  @NonNull
  public final ConstraintLayout clGoodsAttributesGoodNumber;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesGoodAddIcon;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesGoodArrow;

  @NonNull
  public final GlideImageViewCompat ivGoodsAttributesGoodCheck;

  @NonNull
  public final GlideImageViewCompat ivGoodsAttributesGoodPhoto;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesGoodReduceIcon;

  @NonNull
  public final LinearLayoutCompat llGoodsAttributesGoodAttrs;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesGoodDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesGoodEdit;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesGoodName;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesGoodNumber;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesGoodPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesGoodSoldOut;

  /**
   * Custom view class from the attributes package; bind requires it under its id just as it
   * requires the standard widgets.
   */
  @NonNull
  public final EnGoodAttributesSelectedAttrsInfoView vGoodsAttributesGoodSelectedAttrs;

  /**
   * Private so that every instance passes through the null checks in bind; the constructor only
   * stores the references and checks nothing itself.
   */
  private EnGoodAttributesGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brGoodsAttributesGood, @NonNull Barrier brGoodsAttributesPrice,
      @NonNull ConstraintLayout clGoodsAttributesGoodNumber,
      @NonNull AppCompatImageView ivGoodsAttributesGoodAddIcon,
      @NonNull AppCompatImageView ivGoodsAttributesGoodArrow,
      @NonNull GlideImageViewCompat ivGoodsAttributesGoodCheck,
      @NonNull GlideImageViewCompat ivGoodsAttributesGoodPhoto,
      @NonNull AppCompatImageView ivGoodsAttributesGoodReduceIcon,
      @NonNull LinearLayoutCompat llGoodsAttributesGoodAttrs,
      @NonNull AppCompatTextView tvGoodsAttributesGoodDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesGoodEdit,
      @NonNull AppCompatTextView tvGoodsAttributesGoodName,
      @NonNull AppCompatTextView tvGoodsAttributesGoodNumber,
      @NonNull AppCompatTextView tvGoodsAttributesGoodPrice,
      @NonNull AppCompatTextView tvGoodsAttributesGoodSoldOut,
      @NonNull EnGoodAttributesSelectedAttrsInfoView vGoodsAttributesGoodSelectedAttrs) {
    this.rootView = rootView;
    this.brGoodsAttributesGood = brGoodsAttributesGood;
    this.brGoodsAttributesPrice = brGoodsAttributesPrice;
    this.clGoodsAttributesGoodNumber = clGoodsAttributesGoodNumber;
    this.ivGoodsAttributesGoodAddIcon = ivGoodsAttributesGoodAddIcon;
    this.ivGoodsAttributesGoodArrow = ivGoodsAttributesGoodArrow;
    this.ivGoodsAttributesGoodCheck = ivGoodsAttributesGoodCheck;
    this.ivGoodsAttributesGoodPhoto = ivGoodsAttributesGoodPhoto;
    this.ivGoodsAttributesGoodReduceIcon = ivGoodsAttributesGoodReduceIcon;
    this.llGoodsAttributesGoodAttrs = llGoodsAttributesGoodAttrs;
    this.tvGoodsAttributesGoodDashPrice = tvGoodsAttributesGoodDashPrice;
    this.tvGoodsAttributesGoodEdit = tvGoodsAttributesGoodEdit;
    this.tvGoodsAttributesGoodName = tvGoodsAttributesGoodName;
    this.tvGoodsAttributesGoodNumber = tvGoodsAttributesGoodNumber;
    this.tvGoodsAttributesGoodPrice = tvGoodsAttributesGoodPrice;
    this.tvGoodsAttributesGoodSoldOut = tvGoodsAttributesGoodSoldOut;
    this.vGoodsAttributesGoodSelectedAttrs = vGoodsAttributesGoodSelectedAttrs;
  }

  /**
   * Returns the view that was given to bind, which after inflate is the newly inflated layout root
   * rather than any parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to build layout parameters from; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static EnGoodAttributesGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters matching its type, but
    // attachment is left false and done below, so the inflater returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.en_good_attributes_goods_item_layout, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the root has already been added to the
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere; that view must be a ConstraintLayout with all sixteen
   * ids somewhere beneath it.
   */
  @NonNull
  public static EnGoodAttributesGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // On a null result, each lookup breaks out of this labelled block, skipping the constructor
    // call and reaching the throw with id still holding the failed lookup; checking stops at the
    // first miss, so later ids are never examined.
    missingId: {
      id = R.id.br_goods_attributes_good;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null on a miss. The result is cast to this local's type, so a view of an incompatible
      // class under this id throws a ClassCastException here.
      Barrier brGoodsAttributesGood = ViewBindings.findChildViewById(rootView, id);
      if (brGoodsAttributesGood == null) {
        break missingId;
      }

      id = R.id.br_goods_attributes_price;
      Barrier brGoodsAttributesPrice = ViewBindings.findChildViewById(rootView, id);
      if (brGoodsAttributesPrice == null) {
        break missingId;
      }

      id = R.id.cl_goods_attributes_good_number;
      ConstraintLayout clGoodsAttributesGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributesGoodNumber == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_good_add_icon;
      AppCompatImageView ivGoodsAttributesGoodAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesGoodAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_good_arrow;
      AppCompatImageView ivGoodsAttributesGoodArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesGoodArrow == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_good_check;
      GlideImageViewCompat ivGoodsAttributesGoodCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesGoodCheck == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_good_photo;
      GlideImageViewCompat ivGoodsAttributesGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesGoodPhoto == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_good_reduce_icon;
      AppCompatImageView ivGoodsAttributesGoodReduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesGoodReduceIcon == null) {
        break missingId;
      }

      id = R.id.ll_goods_attributes_good_attrs;
      LinearLayoutCompat llGoodsAttributesGoodAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsAttributesGoodAttrs == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_good_dash_price;
      AppCompatTextView tvGoodsAttributesGoodDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesGoodDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_good_edit;
      AppCompatTextView tvGoodsAttributesGoodEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesGoodEdit == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_good_name;
      AppCompatTextView tvGoodsAttributesGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesGoodName == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_good_number;
      AppCompatTextView tvGoodsAttributesGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesGoodNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_good_price;
      AppCompatTextView tvGoodsAttributesGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_good_sold_out;
      AppCompatTextView tvGoodsAttributesGoodSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesGoodSoldOut == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_good_selected_attrs;
      EnGoodAttributesSelectedAttrsInfoView vGoodsAttributesGoodSelectedAttrs = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesGoodSelectedAttrs == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast without a prior check,
      // so a root of another class throws a ClassCastException at this point, after every lookup
      // has already run.
      return new EnGoodAttributesGoodsItemLayoutBinding((ConstraintLayout) rootView,
          brGoodsAttributesGood, brGoodsAttributesPrice, clGoodsAttributesGoodNumber,
          ivGoodsAttributesGoodAddIcon, ivGoodsAttributesGoodArrow, ivGoodsAttributesGoodCheck,
          ivGoodsAttributesGoodPhoto, ivGoodsAttributesGoodReduceIcon, llGoodsAttributesGoodAttrs,
          tvGoodsAttributesGoodDashPrice, tvGoodsAttributesGoodEdit, tvGoodsAttributesGoodName,
          tvGoodsAttributesGoodNumber, tvGoodsAttributesGoodPrice, tvGoodsAttributesGoodSoldOut,
          vGoodsAttributesGoodSelectedAttrs);
    }
    // Example: if only tv_goods_attributes_good_price is absent, the thirteen lookups before it
    // succeed, id keeps that view's value, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that want to handle a layout
    // missing a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
