/*
 * Binds a browser-style layout whose root is a FitLinerLayout; the layout holds a toolbar with its
 * title, menu text and close image, a progress bar and a WebView. The root view is also exposed as
 * the public container field, so getRoot and container return the same object. Both inflate
 * overloads end in bind. bind returns an instance only after every child id is found; otherwise it
 * throws with the name of the first id that was not found.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.FitLinerLayout;

public final class PaymentActivityWebBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to FitLinerLayout, so a root of a different type
   * throws a ClassCastException there.
   */
  @NonNull
  private final FitLinerLayout rootView;

  /**
   * The same object as rootView. bind stores the root under this name without any lookup, so this
   * field can never be the cause of a missing-view error.
   */
  @NonNull
  public final FitLinerLayout container;

  @NonNull
  public final ImageView paymentBrowserIvClose;

  @NonNull
  public final Toolbar paymentBrowserToolbar;

  @NonNull
  public final TextView paymentBrowserToolbarMenu;

  @NonNull
  public final TextView paymentBrowserToolbarTitle;

  @NonNull
  public final ProgressBar paymentBrowserWebProgress;

  @NonNull
  public final WebView paymentBrowserWebView;

  private PaymentActivityWebBinding(@NonNull FitLinerLayout rootView,
      @NonNull FitLinerLayout container, @NonNull ImageView paymentBrowserIvClose,
      @NonNull Toolbar paymentBrowserToolbar, @NonNull TextView paymentBrowserToolbarMenu,
      @NonNull TextView paymentBrowserToolbarTitle,
      @NonNull ProgressBar paymentBrowserWebProgress, @NonNull WebView paymentBrowserWebView) {
    this.rootView = rootView;
    this.container = container;
    this.paymentBrowserIvClose = paymentBrowserIvClose;
    this.paymentBrowserToolbar = paymentBrowserToolbar;
    this.paymentBrowserToolbarMenu = paymentBrowserToolbarMenu;
    this.paymentBrowserToolbarTitle = paymentBrowserToolbarTitle;
    this.paymentBrowserWebProgress = paymentBrowserWebProgress;
    this.paymentBrowserWebView = paymentBrowserWebView;
  }

  @Override
  @NonNull
  public FitLinerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot into a view tree.
   */
  @NonNull
  public static PaymentActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static PaymentActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.payment_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only six ids are looked up. The container comes from the root itself, so a missing-view
   * exception always names one of the six.
   */
  @NonNull
  public static PaymentActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException even when every child exists.
      FitLinerLayout container = (FitLinerLayout) rootView;

      id = R.id.payment_browser_iv_close;
      ImageView paymentBrowserIvClose = ViewBindings.findChildViewById(rootView, id);
      if (paymentBrowserIvClose == null) {
        break missingId;
      }

      id = R.id.payment_browser_toolbar;
      Toolbar paymentBrowserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentBrowserToolbar == null) {
        break missingId;
      }

      id = R.id.payment_browser_toolbar_menu;
      TextView paymentBrowserToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (paymentBrowserToolbarMenu == null) {
        break missingId;
      }

      id = R.id.payment_browser_toolbar_title;
      TextView paymentBrowserToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentBrowserToolbarTitle == null) {
        break missingId;
      }

      id = R.id.payment_browser_web_progress;
      ProgressBar paymentBrowserWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentBrowserWebProgress == null) {
        break missingId;
      }

      id = R.id.payment_browser_web_view;
      WebView paymentBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentBrowserWebView == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts refer to the same view, so the rootView and
      // container fields hold one object.
      return new PaymentActivityWebBinding((FitLinerLayout) rootView, container,
          paymentBrowserIvClose, paymentBrowserToolbar, paymentBrowserToolbarMenu,
          paymentBrowserToolbarTitle, paymentBrowserWebProgress, paymentBrowserWebView);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
