/*
 * Gives typed access to a LinearLayout root and one text view from the
 * ft_message_item_urge_order_customer_layout layout. Callers inflate the layout through one of the
 * overloads or bind a tree they already have. Either path checks that the text view exists before
 * building the binding.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessageItemUrgeOrderCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id nim_message_item_text_body, whose name differs from this layout's own, so
   * bind resolves whichever view carries that id beneath this root.
   */
  @NonNull
  public final TextView nimMessageItemTextBody;

  private FtMessageItemUrgeOrderCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nimMessageItemTextBody) {
    this.rootView = rootView;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemUrgeOrderCustomerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemUrgeOrderCustomerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but inflation never attaches. That leaves the attach step
    // to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ft_message_item_urge_order_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageItemUrgeOrderCustomerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, if the lookup fails, the code after the block can name
    // the missing view.
    missingId: {
      id = R.id.nim_message_item_text_body;
      TextView nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      // Reached only when the text view was found; the root cast to LinearLayout happens here.
      return new FtMessageItemUrgeOrderCustomerLayoutBinding((LinearLayout) rootView,
          nimMessageItemTextBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
