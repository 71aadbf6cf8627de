/*
 * Holds typed references to the pin code card's icon, count text, description text, pin code text
 * and inner LinearLayout, so callers need no repeated view lookups. inflate puts the layout's
 * views directly into the caller's parent and then calls bind on that same parent, so the parent
 * becomes this binding's root. bind can also be called on its own with a view that already
 * contains these children. All five lookups must succeed before a binding is built; otherwise a
 * NullPointerException names the first missing ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailPinCodeCardLayoutBinding implements ViewBinding {
  /**
   * The view that bind searched. After inflate this is the caller's parent, not a view created
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView pinCodeCount;

  @NonNull
  public final AppCompatTextView pinCodeDescTv;

  @NonNull
  public final LinearLayout pinCodeLayout;

  @NonNull
  public final AppCompatTextView pinCodeTv;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private OrderDetailPinCodeCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView pinCodeCount,
      @NonNull AppCompatTextView pinCodeDescTv, @NonNull LinearLayout pinCodeLayout,
      @NonNull AppCompatTextView pinCodeTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.pinCodeCount = pinCodeCount;
    this.pinCodeDescTv = pinCodeDescTv;
    this.pinCodeLayout = pinCodeLayout;
    this.pinCodeTv = pinCodeTv;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPinCodeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a Java caller could still pass null; failing
    // here gives a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the views to parent. The return value
    // is dropped because bind finds the children through parent.
    inflater.inflate(R.layout.order_detail_pin_code_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailPinCodeCardLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID last tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return inside
    // runs only when all five views are found.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pin_code_count;
      AppCompatTextView pinCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeCount == null) {
        break missingId;
      }

      id = R.id.pin_code_desc_tv;
      AppCompatTextView pinCodeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeDescTv == null) {
        break missingId;
      }

      id = R.id.pin_code_layout;
      LinearLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_tv;
      AppCompatTextView pinCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTv == null) {
        break missingId;
      }

      return new OrderDetailPinCodeCardLayoutBinding(rootView, icon, pinCodeCount, pinCodeDescTv,
          pinCodeLayout, pinCodeTv);
    }
    // Example: icon and pin_code_count are found but pin_code_desc_tv is not. id still holds
    // R.id.pin_code_desc_tv, and the message ends with its full resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
