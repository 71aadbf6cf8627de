/*
 * Binds a tip input dialog's views under a ConstraintLayout root: several text views, two button
 * texts, a money input inside its row, and a bottom line view. Both inflate overloads end in bind,
 * which resolves eight ids in a fixed order. It throws NullPointerException naming the first one
 * missing, so a returned binding has every field set. All text view fields here use the common
 * widgets AppCompatTextView.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.edittext.MoneyEditText;

public final class OrderConfirmTipInputDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView currencyTv;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final View tipBottomLine;

  @NonNull
  public final MoneyEditText tipInputEditText;

  @NonNull
  public final LinearLayout tipInputLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderConfirmTipInputDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatTextView currencyTv,
      @NonNull AppCompatTextView leftBtn, @NonNull AppCompatTextView rightBtn,
      @NonNull View tipBottomLine, @NonNull MoneyEditText tipInputEditText,
      @NonNull LinearLayout tipInputLayout, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.currencyTv = currencyTv;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.tipBottomLine = tipBottomLine;
    this.tipInputEditText = tipInputEditText;
    this.tipInputLayout = tipInputLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmTipInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmTipInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind's
    // ConstraintLayout cast needs; addView attaches it afterwards when that is requested.
    View root = inflater.inflate(R.layout.order_confirm_tip_input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmTipInputDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the first missing
    // view. For example, if tip_bottom_line is absent, the four earlier views exist, the last
    // three are not searched, and the message names tip_bottom_line.
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.currency_tv;
      AppCompatTextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.left_btn;
      AppCompatTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      AppCompatTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.tip_bottom_line;
      View tipBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomLine == null) {
        break missingId;
      }

      id = R.id.tip_input_edit_text;
      // A view under tip_input_edit_text that is not a MoneyEditText fails with ClassCastException
      // on this assignment, not with the missing-view message.
      MoneyEditText tipInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (tipInputEditText == null) {
        break missingId;
      }

      id = R.id.tip_input_layout;
      LinearLayout tipInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipInputLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root; any other root type throws ClassCastException even
      // after all lookups succeed.
      return new OrderConfirmTipInputDialogLayoutBinding((ConstraintLayout) rootView, contentTv,
          currencyTv, leftBtn, rightBtn, tipBottomLine, tipInputEditText, tipInputLayout, titleTv);
    }
    // This line is reached only by a break; the recorded id is turned into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
