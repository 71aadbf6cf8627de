/*
 * Binds a layout with a LinearLayout root that holds four text views and a nested LinearLayout,
 * each found by id. Either inflate overload inflates the layout and passes its root to bind. bind
 * builds the instance only when every lookup succeeds, so all public fields of a returned object
 * are non-null. A missing id becomes a NullPointerException that names it.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentCommonCenterDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so the layout root must be that type or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private PaymentCommonCenterDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatTextView leftTv,
      @NonNull LinearLayout llButtonLayout, @NonNull AppCompatTextView rightTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftTv = leftTv;
    this.llButtonLayout = llButtonLayout;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment; the caller must add
   * getRoot to a view tree.
   */
  @NonNull
  public static PaymentCommonCenterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attachment is done with
   * parent.addView.
   */
  @NonNull
  public static PaymentCommonCenterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned for bind while the parent's layout
    // params still apply.
    View root = inflater.inflate(R.layout.payment_common_center_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is content, left text, button layout, right text, then title. Only the first
   * missing id in that order is reported.
   */
  @NonNull
  public static PaymentCommonCenterDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break leaves this block with id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.ll_button_layout;
      LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups found views.
      return new PaymentCommonCenterDialogLayoutBinding((LinearLayout) rootView, contentTv, leftTv,
          llButtonLayout, rightTv, titleTv);
    }
    // The failed id's resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
