/*
 * Builds a typed holder for one inflated layout: a LinearLayout root and fifty-two child views, in
 * thirteen groups of four whose names end in 1 to 4. The inflate methods build the view tree from
 * R.layout.max_shopping_cart_list_skeleton_layout, optionally add it to a parent, and pass the
 * root to bind. Bind looks up every child id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. Otherwise it hands all the views to the
 * private constructor. Objects exist only through bind, so every public field holds a view that
 * was found under the root given to bind.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

/**
 * Holds no state beyond the references set once in the constructor. Every field is final, so a
 * binding always points at the views of the one tree it was bound to, and a new tree needs a new
 * bind call.
 */
public final class MaxShoppingCartListSkeletonLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind and cast to
   * LinearLayout there, so a layout whose top view changes type must change this field, the cast
   * and getRoot together.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First group that bind looks up, with ids skeleton_checkout_btn_1 to _4. The digit at the end
   * of each field name matches the digit at the end of its id, and the same pairing holds for
   * every group below.
   */
  @NonNull
  public final View skeletonCheckoutBtn1;

  @NonNull
  public final View skeletonCheckoutBtn2;

  @NonNull
  public final View skeletonCheckoutBtn3;

  @NonNull
  public final View skeletonCheckoutBtn4;

  /**
   * Looked up fifth to eighth, so a missing skeleton_delete_icon id is reported only when all four
   * checkout ids were found first.
   */
  @NonNull
  public final View skeletonDeleteIcon1;

  @NonNull
  public final View skeletonDeleteIcon2;

  @NonNull
  public final View skeletonDeleteIcon3;

  @NonNull
  public final View skeletonDeleteIcon4;

  /**
   * Looked up ninth to twelfth. If skeleton_discount_3 is absent, lookups one to ten succeed and
   * the exception names that id, even when later ids are missing too.
   */
  @NonNull
  public final View skeletonDiscount1;

  @NonNull
  public final View skeletonDiscount2;

  @NonNull
  public final View skeletonDiscount3;

  @NonNull
  public final View skeletonDiscount4;

  /**
   * Looked up thirteenth to sixteenth. Fields are typed View, not a subclass, so bind needs no
   * cast for them and accepts any kind of view with the matching id.
   */
  @NonNull
  public final View skeletonItemPrice1;

  @NonNull
  public final View skeletonItemPrice2;

  @NonNull
  public final View skeletonItemPrice3;

  @NonNull
  public final View skeletonItemPrice4;

  /**
   * Looked up seventeenth to twentieth, with ids skeleton_item_qty_1 to _4.
   */
  @NonNull
  public final View skeletonItemQty1;

  @NonNull
  public final View skeletonItemQty2;

  @NonNull
  public final View skeletonItemQty3;

  @NonNull
  public final View skeletonItemQty4;

  /**
   * Looked up twenty-first to twenty-fourth.
   */
  @NonNull
  public final View skeletonItemSubtitle1;

  @NonNull
  public final View skeletonItemSubtitle2;

  @NonNull
  public final View skeletonItemSubtitle3;

  @NonNull
  public final View skeletonItemSubtitle4;

  /**
   * Twenty-fifth to twenty-eighth lookups. Like all children, these views are only found by this
   * class and are never created or changed here.
   */
  @NonNull
  public final View skeletonItemThumb1;

  @NonNull
  public final View skeletonItemThumb2;

  @NonNull
  public final View skeletonItemThumb3;

  @NonNull
  public final View skeletonItemThumb4;

  /**
   * Twenty-ninth to thirty-second lookups.
   */
  @NonNull
  public final View skeletonItemTitle1;

  @NonNull
  public final View skeletonItemTitle2;

  @NonNull
  public final View skeletonItemTitle3;

  @NonNull
  public final View skeletonItemTitle4;

  /**
   * Thirty-third to thirty-sixth lookups, the first of the groups whose names start with
   * skeletonStore.
   */
  @NonNull
  public final View skeletonStoreAvatar1;

  @NonNull
  public final View skeletonStoreAvatar2;

  @NonNull
  public final View skeletonStoreAvatar3;

  @NonNull
  public final View skeletonStoreAvatar4;

  /**
   * Thirty-seventh to fortieth lookups.
   */
  @NonNull
  public final View skeletonStoreName1;

  @NonNull
  public final View skeletonStoreName2;

  @NonNull
  public final View skeletonStoreName3;

  @NonNull
  public final View skeletonStoreName4;

  /**
   * Forty-first to forty-fourth lookups.
   */
  @NonNull
  public final View skeletonStoreSubtitle1;

  @NonNull
  public final View skeletonStoreSubtitle2;

  @NonNull
  public final View skeletonStoreSubtitle3;

  @NonNull
  public final View skeletonStoreSubtitle4;

  /**
   * Forty-fifth to forty-eighth lookups.
   */
  @NonNull
  public final View skeletonTotalLabel1;

  @NonNull
  public final View skeletonTotalLabel2;

  @NonNull
  public final View skeletonTotalLabel3;

  @NonNull
  public final View skeletonTotalLabel4;

  /**
   * Last group, the forty-ninth to fifty-second lookups. A missing skeleton_total_price id is
   * reported only after all forty-eight earlier views were found.
   */
  @NonNull
  public final View skeletonTotalPrice1;

  @NonNull
  public final View skeletonTotalPrice2;

  @NonNull
  public final View skeletonTotalPrice3;

  @NonNull
  public final View skeletonTotalPrice4;

  /**
   * Private, so bind is the only way in, and bind passes only views it has checked for null. All
   * fifty-two view parameters share the type View, so swapping two arguments still compiles.
   * Adding or removing a view means changing the field, this parameter list, its assignment and
   * the call in bind, all at the same position.
   */
  private MaxShoppingCartListSkeletonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View skeletonCheckoutBtn1, @NonNull View skeletonCheckoutBtn2,
      @NonNull View skeletonCheckoutBtn3, @NonNull View skeletonCheckoutBtn4,
      @NonNull View skeletonDeleteIcon1, @NonNull View skeletonDeleteIcon2,
      @NonNull View skeletonDeleteIcon3, @NonNull View skeletonDeleteIcon4,
      @NonNull View skeletonDiscount1, @NonNull View skeletonDiscount2,
      @NonNull View skeletonDiscount3, @NonNull View skeletonDiscount4,
      @NonNull View skeletonItemPrice1, @NonNull View skeletonItemPrice2,
      @NonNull View skeletonItemPrice3, @NonNull View skeletonItemPrice4,
      @NonNull View skeletonItemQty1, @NonNull View skeletonItemQty2, @NonNull View skeletonItemQty3,
      @NonNull View skeletonItemQty4, @NonNull View skeletonItemSubtitle1,
      @NonNull View skeletonItemSubtitle2, @NonNull View skeletonItemSubtitle3,
      @NonNull View skeletonItemSubtitle4, @NonNull View skeletonItemThumb1,
      @NonNull View skeletonItemThumb2, @NonNull View skeletonItemThumb3,
      @NonNull View skeletonItemThumb4, @NonNull View skeletonItemTitle1,
      @NonNull View skeletonItemTitle2, @NonNull View skeletonItemTitle3,
      @NonNull View skeletonItemTitle4, @NonNull View skeletonStoreAvatar1,
      @NonNull View skeletonStoreAvatar2, @NonNull View skeletonStoreAvatar3,
      @NonNull View skeletonStoreAvatar4, @NonNull View skeletonStoreName1,
      @NonNull View skeletonStoreName2, @NonNull View skeletonStoreName3,
      @NonNull View skeletonStoreName4, @NonNull View skeletonStoreSubtitle1,
      @NonNull View skeletonStoreSubtitle2, @NonNull View skeletonStoreSubtitle3,
      @NonNull View skeletonStoreSubtitle4, @NonNull View skeletonTotalLabel1,
      @NonNull View skeletonTotalLabel2, @NonNull View skeletonTotalLabel3,
      @NonNull View skeletonTotalLabel4, @NonNull View skeletonTotalPrice1,
      @NonNull View skeletonTotalPrice2, @NonNull View skeletonTotalPrice3,
      @NonNull View skeletonTotalPrice4) {
    // No checks happen here; the non-null guarantee rests entirely on the lookups in bind.
    this.rootView = rootView;
    this.skeletonCheckoutBtn1 = skeletonCheckoutBtn1;
    this.skeletonCheckoutBtn2 = skeletonCheckoutBtn2;
    this.skeletonCheckoutBtn3 = skeletonCheckoutBtn3;
    this.skeletonCheckoutBtn4 = skeletonCheckoutBtn4;
    this.skeletonDeleteIcon1 = skeletonDeleteIcon1;
    this.skeletonDeleteIcon2 = skeletonDeleteIcon2;
    this.skeletonDeleteIcon3 = skeletonDeleteIcon3;
    this.skeletonDeleteIcon4 = skeletonDeleteIcon4;
    this.skeletonDiscount1 = skeletonDiscount1;
    this.skeletonDiscount2 = skeletonDiscount2;
    this.skeletonDiscount3 = skeletonDiscount3;
    this.skeletonDiscount4 = skeletonDiscount4;
    this.skeletonItemPrice1 = skeletonItemPrice1;
    this.skeletonItemPrice2 = skeletonItemPrice2;
    this.skeletonItemPrice3 = skeletonItemPrice3;
    this.skeletonItemPrice4 = skeletonItemPrice4;
    this.skeletonItemQty1 = skeletonItemQty1;
    this.skeletonItemQty2 = skeletonItemQty2;
    this.skeletonItemQty3 = skeletonItemQty3;
    this.skeletonItemQty4 = skeletonItemQty4;
    this.skeletonItemSubtitle1 = skeletonItemSubtitle1;
    this.skeletonItemSubtitle2 = skeletonItemSubtitle2;
    this.skeletonItemSubtitle3 = skeletonItemSubtitle3;
    this.skeletonItemSubtitle4 = skeletonItemSubtitle4;
    this.skeletonItemThumb1 = skeletonItemThumb1;
    this.skeletonItemThumb2 = skeletonItemThumb2;
    this.skeletonItemThumb3 = skeletonItemThumb3;
    this.skeletonItemThumb4 = skeletonItemThumb4;
    this.skeletonItemTitle1 = skeletonItemTitle1;
    this.skeletonItemTitle2 = skeletonItemTitle2;
    this.skeletonItemTitle3 = skeletonItemTitle3;
    this.skeletonItemTitle4 = skeletonItemTitle4;
    this.skeletonStoreAvatar1 = skeletonStoreAvatar1;
    this.skeletonStoreAvatar2 = skeletonStoreAvatar2;
    this.skeletonStoreAvatar3 = skeletonStoreAvatar3;
    this.skeletonStoreAvatar4 = skeletonStoreAvatar4;
    this.skeletonStoreName1 = skeletonStoreName1;
    this.skeletonStoreName2 = skeletonStoreName2;
    this.skeletonStoreName3 = skeletonStoreName3;
    this.skeletonStoreName4 = skeletonStoreName4;
    this.skeletonStoreSubtitle1 = skeletonStoreSubtitle1;
    this.skeletonStoreSubtitle2 = skeletonStoreSubtitle2;
    this.skeletonStoreSubtitle3 = skeletonStoreSubtitle3;
    this.skeletonStoreSubtitle4 = skeletonStoreSubtitle4;
    this.skeletonTotalLabel1 = skeletonTotalLabel1;
    this.skeletonTotalLabel2 = skeletonTotalLabel2;
    this.skeletonTotalLabel3 = skeletonTotalLabel3;
    this.skeletonTotalLabel4 = skeletonTotalLabel4;
    this.skeletonTotalPrice1 = skeletonTotalPrice1;
    this.skeletonTotalPrice2 = skeletonTotalPrice2;
    this.skeletonTotalPrice3 = skeletonTotalPrice3;
    this.skeletonTotalPrice4 = skeletonTotalPrice4;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is built with no parent and never
   * attached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static MaxShoppingCartListSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxShoppingCartListSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag even when attaching is requested. With true,
    // LayoutInflater.inflate returns the parent instead of the new root, and bind would then
    // search the parent rather than the layout's own root view.
    View root = inflater.inflate(R.layout.max_shopping_cart_list_skeleton_layout, parent, false);
    // Attaching afterward keeps one path for both cases. A true flag with a null parent throws a
    // NullPointerException here, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView. If a child id is missing, the exception is thrown with the
    // new root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, such as a root inflated elsewhere. It
   * returns a binding only when all fifty-two ids are found under rootView and throws otherwise. A
   * root that is not a LinearLayout fails at the cast, which comes after the lookups.
   */
  @NonNull
  public static MaxShoppingCartListSkeletonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The block ends in a return, so the code after it runs only through a break. Every null check
    // below breaks here, and none of the found views escape the block.
    missingId: {
      // Assigning id as the very first step makes it definitely assigned for the code after the
      // block, whichever check breaks out.
      id = R.id.skeleton_checkout_btn_1;
      // ViewBindings.findChildViewById returns null when no view with this id exists beneath the
      // root, which is the only failure each step tests.
      View skeletonCheckoutBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCheckoutBtn1 == null) {
        break missingId;
      }

      id = R.id.skeleton_checkout_btn_2;
      View skeletonCheckoutBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCheckoutBtn2 == null) {
        break missingId;
      }

      id = R.id.skeleton_checkout_btn_3;
      View skeletonCheckoutBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCheckoutBtn3 == null) {
        break missingId;
      }

      id = R.id.skeleton_checkout_btn_4;
      View skeletonCheckoutBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCheckoutBtn4 == null) {
        break missingId;
      }

      id = R.id.skeleton_delete_icon_1;
      View skeletonDeleteIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDeleteIcon1 == null) {
        break missingId;
      }

      id = R.id.skeleton_delete_icon_2;
      View skeletonDeleteIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDeleteIcon2 == null) {
        break missingId;
      }

      id = R.id.skeleton_delete_icon_3;
      View skeletonDeleteIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDeleteIcon3 == null) {
        break missingId;
      }

      id = R.id.skeleton_delete_icon_4;
      View skeletonDeleteIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDeleteIcon4 == null) {
        break missingId;
      }

      id = R.id.skeleton_discount_1;
      View skeletonDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDiscount1 == null) {
        break missingId;
      }

      id = R.id.skeleton_discount_2;
      View skeletonDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDiscount2 == null) {
        break missingId;
      }

      id = R.id.skeleton_discount_3;
      View skeletonDiscount3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDiscount3 == null) {
        break missingId;
      }

      id = R.id.skeleton_discount_4;
      View skeletonDiscount4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDiscount4 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_price_1;
      View skeletonItemPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemPrice1 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_price_2;
      View skeletonItemPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemPrice2 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_price_3;
      View skeletonItemPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemPrice3 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_price_4;
      View skeletonItemPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemPrice4 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_qty_1;
      View skeletonItemQty1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemQty1 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_qty_2;
      View skeletonItemQty2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemQty2 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_qty_3;
      View skeletonItemQty3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemQty3 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_qty_4;
      View skeletonItemQty4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemQty4 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_subtitle_1;
      View skeletonItemSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemSubtitle1 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_subtitle_2;
      View skeletonItemSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemSubtitle2 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_subtitle_3;
      View skeletonItemSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemSubtitle3 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_subtitle_4;
      View skeletonItemSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemSubtitle4 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_thumb_1;
      View skeletonItemThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemThumb1 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_thumb_2;
      View skeletonItemThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemThumb2 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_thumb_3;
      View skeletonItemThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemThumb3 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_thumb_4;
      View skeletonItemThumb4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemThumb4 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_title_1;
      View skeletonItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemTitle1 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_title_2;
      View skeletonItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemTitle2 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_title_3;
      View skeletonItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemTitle3 == null) {
        break missingId;
      }

      id = R.id.skeleton_item_title_4;
      View skeletonItemTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemTitle4 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_avatar_1;
      View skeletonStoreAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreAvatar1 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_avatar_2;
      View skeletonStoreAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreAvatar2 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_avatar_3;
      View skeletonStoreAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreAvatar3 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_avatar_4;
      View skeletonStoreAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreAvatar4 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_name_1;
      View skeletonStoreName1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreName1 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_name_2;
      View skeletonStoreName2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreName2 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_name_3;
      View skeletonStoreName3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreName3 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_name_4;
      View skeletonStoreName4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreName4 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_subtitle_1;
      View skeletonStoreSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreSubtitle1 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_subtitle_2;
      View skeletonStoreSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreSubtitle2 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_subtitle_3;
      View skeletonStoreSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreSubtitle3 == null) {
        break missingId;
      }

      id = R.id.skeleton_store_subtitle_4;
      View skeletonStoreSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStoreSubtitle4 == null) {
        break missingId;
      }

      // Reaching this point means the first forty-four ids were all present.
      id = R.id.skeleton_total_label_1;
      View skeletonTotalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalLabel1 == null) {
        break missingId;
      }

      id = R.id.skeleton_total_label_2;
      View skeletonTotalLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalLabel2 == null) {
        break missingId;
      }

      id = R.id.skeleton_total_label_3;
      View skeletonTotalLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalLabel3 == null) {
        break missingId;
      }

      id = R.id.skeleton_total_label_4;
      View skeletonTotalLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalLabel4 == null) {
        break missingId;
      }

      id = R.id.skeleton_total_price_1;
      View skeletonTotalPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalPrice1 == null) {
        break missingId;
      }

      id = R.id.skeleton_total_price_2;
      View skeletonTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalPrice2 == null) {
        break missingId;
      }

      id = R.id.skeleton_total_price_3;
      View skeletonTotalPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalPrice3 == null) {
        break missingId;
      }

      // Fifty-second and final lookup; passing this check means every local view is non-null.
      id = R.id.skeleton_total_price_4;
      View skeletonTotalPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTotalPrice4 == null) {
        break missingId;
      }

      // The cast comes only after every child was found, so a root of another type with all
      // children present throws ClassCastException rather than the NullPointerException below.
      // Arguments follow the constructor's order, group by group, 1 to 4 within each.
      return new MaxShoppingCartListSkeletonLayoutBinding((LinearLayout) rootView,
          skeletonCheckoutBtn1, skeletonCheckoutBtn2, skeletonCheckoutBtn3, skeletonCheckoutBtn4,
          skeletonDeleteIcon1, skeletonDeleteIcon2, skeletonDeleteIcon3, skeletonDeleteIcon4,
          skeletonDiscount1, skeletonDiscount2, skeletonDiscount3, skeletonDiscount4,
          skeletonItemPrice1, skeletonItemPrice2, skeletonItemPrice3, skeletonItemPrice4,
          skeletonItemQty1, skeletonItemQty2, skeletonItemQty3, skeletonItemQty4,
          skeletonItemSubtitle1, skeletonItemSubtitle2, skeletonItemSubtitle3, skeletonItemSubtitle4,
          skeletonItemThumb1, skeletonItemThumb2, skeletonItemThumb3, skeletonItemThumb4,
          skeletonItemTitle1, skeletonItemTitle2, skeletonItemTitle3, skeletonItemTitle4,
          skeletonStoreAvatar1, skeletonStoreAvatar2, skeletonStoreAvatar3, skeletonStoreAvatar4,
          skeletonStoreName1, skeletonStoreName2, skeletonStoreName3, skeletonStoreName4,
          skeletonStoreSubtitle1, skeletonStoreSubtitle2, skeletonStoreSubtitle3,
          skeletonStoreSubtitle4, skeletonTotalLabel1, skeletonTotalLabel2, skeletonTotalLabel3,
          skeletonTotalLabel4, skeletonTotalPrice1, skeletonTotalPrice2, skeletonTotalPrice3,
          skeletonTotalPrice4);
    }
    // Turns the numeric id into its full resource name for the message. With skeleton_discount_3
    // missing, the name of that id is what ends up after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException with a message rather than returning null, so callers never
    // receive a partly filled binding and every path that returns keeps the @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
