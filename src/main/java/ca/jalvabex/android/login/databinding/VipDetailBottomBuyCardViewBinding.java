/*
 * Gives typed access to the six views of the bottom buy card: a ConstraintLayout and five text
 * views, one of them an AppCompatStrikeTextView. inflate places the layout's views inside a
 * non-null parent and binds from that parent, while bind can also be applied to a view inflated
 * elsewhere. bind checks the ids in the order the fields are declared and throws if any is
 * missing, naming the first absent one.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class VipDetailBottomBuyCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPayButtonLeft;

  @NonNull
  public final AppCompatStrikeTextView tvPayButtonDashPrice;

  @NonNull
  public final AppCompatTextView tvPayButtonName;

  @NonNull
  public final AppCompatTextView tvPayButtonPrice;

  @NonNull
  public final AppCompatTextView tvPayButtonTitle;

  @NonNull
  public final AppCompatTextView tvPayButtonUnit;

  /**
   * Private and reached only from bind after all six lookups returned non-null views, so every
   * public field refers to a real view for the life of the binding.
   */
  private VipDetailBottomBuyCardViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPayButtonLeft,
      @NonNull AppCompatStrikeTextView tvPayButtonDashPrice,
      @NonNull AppCompatTextView tvPayButtonName, @NonNull AppCompatTextView tvPayButtonPrice,
      @NonNull AppCompatTextView tvPayButtonTitle, @NonNull AppCompatTextView tvPayButtonUnit) {
    this.rootView = rootView;
    this.clPayButtonLeft = clPayButtonLeft;
    this.tvPayButtonDashPrice = tvPayButtonDashPrice;
    this.tvPayButtonName = tvPayButtonName;
    this.tvPayButtonPrice = tvPayButtonPrice;
    this.tvPayButtonTitle = tvPayButtonTitle;
    this.tvPayButtonUnit = tvPayButtonUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailBottomBuyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming the argument, since both the attach
    // step and the later bind need a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vip_detail_bottom_buy_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailBottomBuyCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_pay_button_left;
      ConstraintLayout clPayButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (clPayButtonLeft == null) {
        break missingId;
      }

      // Only this lookup expects an AppCompatStrikeTextView; the other texts use the common
      // AppCompatTextView. Changing either widget class in the layout needs the matching type here
      // and in the field.
      id = R.id.tv_pay_button_dashPrice;
      AppCompatStrikeTextView tvPayButtonDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButtonDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_button_name;
      AppCompatTextView tvPayButtonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButtonName == null) {
        break missingId;
      }

      id = R.id.tv_pay_button_price;
      AppCompatTextView tvPayButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButtonPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_button_title;
      AppCompatTextView tvPayButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButtonTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_button_unit;
      AppCompatTextView tvPayButtonUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButtonUnit == null) {
        break missingId;
      }

      return new VipDetailBottomBuyCardViewBinding(rootView, clPayButtonLeft, tvPayButtonDashPrice,
          tvPayButtonName, tvPayButtonPrice, tvPayButtonTitle, tvPayButtonUnit);
    }
    // Reached only through a break. The message carries the resource name of the one id that
    // failed; for example, it names tv_pay_button_unit when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
