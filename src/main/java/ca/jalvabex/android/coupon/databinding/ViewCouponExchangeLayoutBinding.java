/*
 * Binds the coupon exchange row layout, whose RelativeLayout root is also exposed as the
 * couponsExchangeRl field. inflate builds the tree from the layout resource and hands its root to
 * bind. bind takes the root directly and looks up the arrow image and the text view by id. If
 * either is missing, bind throws a NullPointerException that names the id, so a returned binding
 * always has all three references set.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ViewCouponExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout couponsExchangeRl;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvAlter;

  private ViewCouponExchangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout couponsExchangeRl, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvAlter) {
    this.rootView = rootView;
    this.couponsExchangeRl = couponsExchangeRl;
    this.ivArrow = ivArrow;
    this.tvAlter = tvAlter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation and attached afterwards; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_coupon_exchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponExchangeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // couponsExchangeRl is the root itself, so it needs no lookup or null check and is never the
      // reported missing id; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout couponsExchangeRl = (RelativeLayout) rootView;

      // Only the two child lookups can break out, so id is always assigned before the code after
      // the block reads it.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_alter;
      AppCompatTextView tvAlter = ViewBindings.findChildViewById(rootView, id);
      if (tvAlter == null) {
        break missingId;
      }

      // The root field and couponsExchangeRl end up referring to the same RelativeLayout.
      return new ViewCouponExchangeLayoutBinding((RelativeLayout) rootView, couponsExchangeRl,
          ivArrow, tvAlter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
