/*
 * Binds order_list_history_goods_item_layout, a ConstraintLayout root holding a photo view and
 * name and number texts. The two inflate overloads create the layout and pass its root to bind.
 * bind can also wrap an existing root directly, and it returns a binding only after finding all
 * three children.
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

public final class OrderListHistoryGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivHistoryGoodPhoto;

  @NonNull
  public final AppCompatTextView tvHistoryGoodName;

  @NonNull
  public final AppCompatTextView tvHistoryGoodNumber;

  private OrderListHistoryGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivHistoryGoodPhoto,
      @NonNull AppCompatTextView tvHistoryGoodName,
      @NonNull AppCompatTextView tvHistoryGoodNumber) {
    this.rootView = rootView;
    this.ivHistoryGoodPhoto = ivHistoryGoodPhoto;
    this.tvHistoryGoodName = tvHistoryGoodName;
    this.tvHistoryGoodNumber = tvHistoryGoodNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListHistoryGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static OrderListHistoryGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than parent; a non-null
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.order_list_history_goods_item_layout, parent, false);
    // Callers passing true must pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListHistoryGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The photo is checked first, then the name, then the number. Whichever is missing first ends
    // the block with id holding its id, so at most one name is ever reported.
    missingId: {
      id = R.id.iv_history_good_photo;
      GlideImageViewCompat ivHistoryGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryGoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_history_good_name;
      AppCompatTextView tvHistoryGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryGoodName == null) {
        break missingId;
      }

      id = R.id.tv_history_good_number;
      AppCompatTextView tvHistoryGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryGoodNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new OrderListHistoryGoodsItemLayoutBinding((ConstraintLayout) rootView,
          ivHistoryGoodPhoto, tvHistoryGoodName, tvHistoryGoodNumber);
    }
    // Converts the missing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
