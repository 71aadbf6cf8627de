/*
 * Binds five banner images and five plain stroke views of the en_double_three_banner_view_layout
 * layout to final fields. inflate adds the layout's views into the required parent and binds
 * against that parent, which becomes the root. bind resolves all ten ids in field order and builds
 * the instance only when each is found. Otherwise it throws a NullPointerException naming the
 * first id it could not find. Fields, constructor parameters and lookups all follow the same
 * order, first, five, four, second, three, for the images and then for the strokes.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class EnDoubleThreeBannerViewLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat doubleThreeBannerFirst;

  @NonNull
  public final GlideImageViewCompat doubleThreeBannerFive;

  @NonNull
  public final GlideImageViewCompat doubleThreeBannerFour;

  @NonNull
  public final GlideImageViewCompat doubleThreeBannerSecond;

  @NonNull
  public final GlideImageViewCompat doubleThreeBannerThree;

  /**
   * The stroke fields are plain View, so any view class with a matching id is accepted.
   */
  @NonNull
  public final View vBannerFirstStroke;

  @NonNull
  public final View vBannerFiveStroke;

  @NonNull
  public final View vBannerFourStroke;

  @NonNull
  public final View vBannerSecondStroke;

  @NonNull
  public final View vBannerThreeStroke;

  /**
   * All five image parameters share one type, as do all five stroke parameters. A swapped pair
   * would still compile but bind the wrong view, so argument order must match parameter order
   * exactly.
   */
  private EnDoubleThreeBannerViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat doubleThreeBannerFirst,
      @NonNull GlideImageViewCompat doubleThreeBannerFive,
      @NonNull GlideImageViewCompat doubleThreeBannerFour,
      @NonNull GlideImageViewCompat doubleThreeBannerSecond,
      @NonNull GlideImageViewCompat doubleThreeBannerThree, @NonNull View vBannerFirstStroke,
      @NonNull View vBannerFiveStroke, @NonNull View vBannerFourStroke,
      @NonNull View vBannerSecondStroke, @NonNull View vBannerThreeStroke) {
    this.rootView = rootView;
    this.doubleThreeBannerFirst = doubleThreeBannerFirst;
    this.doubleThreeBannerFive = doubleThreeBannerFive;
    this.doubleThreeBannerFour = doubleThreeBannerFour;
    this.doubleThreeBannerSecond = doubleThreeBannerSecond;
    this.doubleThreeBannerThree = doubleThreeBannerThree;
    this.vBannerFirstStroke = vBannerFirstStroke;
    this.vBannerFiveStroke = vBannerFiveStroke;
    this.vBannerFourStroke = vBannerFourStroke;
    this.vBannerSecondStroke = vBannerSecondStroke;
    this.vBannerThreeStroke = vBannerThreeStroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnDoubleThreeBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent"; the annotation does not do this at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind searches parent rather than a separate
    // inflated view.
    inflater.inflate(R.layout.en_double_three_banner_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EnDoubleThreeBannerViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each step sets id before its lookup, so leaving the block keeps the failing id. Five is
    // checked before four, so when banners four and five are both absent,
    // R.id.double_three_banner_five is reported.
    missingId: {
      id = R.id.double_three_banner_first;
      GlideImageViewCompat doubleThreeBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerFirst == null) {
        break missingId;
      }

      id = R.id.double_three_banner_five;
      GlideImageViewCompat doubleThreeBannerFive = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerFive == null) {
        break missingId;
      }

      id = R.id.double_three_banner_four;
      GlideImageViewCompat doubleThreeBannerFour = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerFour == null) {
        break missingId;
      }

      id = R.id.double_three_banner_second;
      GlideImageViewCompat doubleThreeBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerSecond == null) {
        break missingId;
      }

      id = R.id.double_three_banner_three;
      GlideImageViewCompat doubleThreeBannerThree = ViewBindings.findChildViewById(rootView, id);
      if (doubleThreeBannerThree == null) {
        break missingId;
      }

      // The stroke lookups start only after all five images are found, so a missing image is
      // reported ahead of any missing stroke.
      id = R.id.v_banner_first_stroke;
      View vBannerFirstStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBannerFirstStroke == null) {
        break missingId;
      }

      id = R.id.v_banner_five_stroke;
      View vBannerFiveStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBannerFiveStroke == null) {
        break missingId;
      }

      id = R.id.v_banner_four_stroke;
      View vBannerFourStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBannerFourStroke == null) {
        break missingId;
      }

      id = R.id.v_banner_second_stroke;
      View vBannerSecondStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBannerSecondStroke == null) {
        break missingId;
      }

      id = R.id.v_banner_three_stroke;
      View vBannerThreeStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBannerThreeStroke == null) {
        break missingId;
      }

      // Arguments repeat the constructor's parameter order. Moving any same-typed argument would
      // silently swap which view a field refers to.
      return new EnDoubleThreeBannerViewLayoutBinding(rootView, doubleThreeBannerFirst,
          doubleThreeBannerFive, doubleThreeBannerFour, doubleThreeBannerSecond,
          doubleThreeBannerThree, vBannerFirstStroke, vBannerFiveStroke, vBannerFourStroke,
          vBannerSecondStroke, vBannerThreeStroke);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
