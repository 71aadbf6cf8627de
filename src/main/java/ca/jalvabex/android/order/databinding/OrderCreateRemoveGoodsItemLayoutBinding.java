/*
 * Binds a list row under a ConstraintLayout root holding a GlideImageViewCompat and three text
 * views. Either inflate overload creates a new row and passes it to bind. bind looks up the four
 * children in order and casts the root. It returns the binding or throws naming the first missing
 * ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateRemoveGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with iv_remove_good_photo must be a GlideImageViewCompat or a subclass; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GlideImageViewCompat ivRemoveGoodPhoto;

  @NonNull
  public final AppCompatTextView tvRemoveGoodCount;

  @NonNull
  public final AppCompatTextView tvRemoveGoodName;

  @NonNull
  public final AppCompatTextView tvRemoveGoodReseason;

  private OrderCreateRemoveGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivRemoveGoodPhoto,
      @NonNull AppCompatTextView tvRemoveGoodCount, @NonNull AppCompatTextView tvRemoveGoodName,
      @NonNull AppCompatTextView tvRemoveGoodReseason) {
    this.rootView = rootView;
    this.ivRemoveGoodPhoto = ivRemoveGoodPhoto;
    this.tvRemoveGoodCount = tvRemoveGoodCount;
    this.tvRemoveGoodName = tvRemoveGoodName;
    this.tvRemoveGoodReseason = tvRemoveGoodReseason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateRemoveGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until the row gets
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateRemoveGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build LayoutParams for that parent;
    // addView below does the only attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.order_create_remove_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateRemoveGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_remove_good_photo;
      GlideImageViewCompat ivRemoveGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveGoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_remove_good_count;
      AppCompatTextView tvRemoveGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_remove_good_name;
      AppCompatTextView tvRemoveGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveGoodName == null) {
        break missingId;
      }

      // The lookup uses this exact ID spelling, so the layout XML must declare the view with the
      // same name or bind throws here.
      id = R.id.tv_remove_good_reseason;
      AppCompatTextView tvRemoveGoodReseason = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveGoodReseason == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the root cast then requires a
      // ConstraintLayout root.
      return new OrderCreateRemoveGoodsItemLayoutBinding((ConstraintLayout) rootView,
          ivRemoveGoodPhoto, tvRemoveGoodCount, tvRemoveGoodName, tvRemoveGoodReseason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
