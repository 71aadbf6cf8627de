/*
 * Binds one banner item view: it inflates the item layout, finds its photo, name, description,
 * tag, price and price-mode children by ID, and keeps them in final fields. Callers use inflate to
 * get a new view, or bind when the view already exists. Both paths end in bind, which throws a
 * NullPointerException naming the first ID it cannot find. getRoot returns the inflated
 * ConstraintLayout.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.widgets.CustomPriceView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SearchResultLocalLifeBannerAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivPostPhoto;

  @NonNull
  public final AppCompatTextView tvPostDesc;

  @NonNull
  public final AppCompatTextView tvPostName;

  @NonNull
  public final CustomPriceView tvPostPrice;

  @NonNull
  public final AppCompatTextView tvPostPriceMode;

  @NonNull
  public final AppCompatTextView tvPostTag;

  /**
   * Private, so every instance comes from bind, and only after all six children were found.
   */
  private SearchResultLocalLifeBannerAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivPostPhoto, @NonNull AppCompatTextView tvPostDesc,
      @NonNull AppCompatTextView tvPostName, @NonNull CustomPriceView tvPostPrice,
      @NonNull AppCompatTextView tvPostPriceMode, @NonNull AppCompatTextView tvPostTag) {
    this.rootView = rootView;
    this.ivPostPhoto = ivPostPhoto;
    this.tvPostDesc = tvPostDesc;
    this.tvPostName = tvPostName;
    this.tvPostPrice = tvPostPrice;
    this.tvPostPriceMode = tvPostPriceMode;
    this.tvPostTag = tvPostTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultLocalLifeBannerAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates the view detached, with no parent for layout parameters; the caller adds the root
    // to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultLocalLifeBannerAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_local_life_banner_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultLocalLifeBannerAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the missing
    // child; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.iv_post_photo;
      GlideImageViewCompat ivPostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPostPhoto == null) {
        break missingId;
      }

      id = R.id.tv_post_desc;
      AppCompatTextView tvPostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDesc == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      AppCompatTextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_post_price;
      CustomPriceView tvPostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPostPrice == null) {
        break missingId;
      }

      id = R.id.tv_post_price_mode;
      AppCompatTextView tvPostPriceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostPriceMode == null) {
        break missingId;
      }

      id = R.id.tv_post_tag;
      AppCompatTextView tvPostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, the layout's top element, or this cast throws
      // ClassCastException.
      return new SearchResultLocalLifeBannerAdapterLayoutBinding((ConstraintLayout) rootView,
          ivPostPhoto, tvPostDesc, tvPostName, tvPostPrice, tvPostPriceMode, tvPostTag);
    }
    // The ID is turned into its resource name so the message names the view, for example one
    // ending in tv_post_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
