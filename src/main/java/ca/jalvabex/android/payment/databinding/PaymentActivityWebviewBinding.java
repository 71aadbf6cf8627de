/*
 * Binds a layout with a LinearLayout root that holds a custom toolbar, a state layout and a
 * WebView. The inflate overloads inflate the layout and call bind. bind returns an instance only
 * when all three children are found by id, and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivityWebviewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout root must be that type or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final StateLayout paymentWebState;

  @NonNull
  public final WebView webView;

  private PaymentActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull StateLayout paymentWebState,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.paymentWebState = paymentWebState;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static PaymentActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching calls parent.addView
   * after inflation.
   */
  @NonNull
  public static PaymentActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.payment_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is the title toolbar, the state layout, then the web view. For example, if only
   * the web view is missing, id is R.id.web_view when the block is left, and that name appears in
   * the exception.
   */
  @NonNull
  public static PaymentActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.payment_web_state;
      StateLayout paymentWebState = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebState == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new PaymentActivityWebviewBinding((LinearLayout) rootView, cusTitle, paymentWebState,
          webView);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
