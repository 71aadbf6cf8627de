/*
 * Holds the views of the subscription_detail layout under a LinearLayout root: a close ImageView,
 * five TextViews, a LinearLayout for payment history, a TextView used as the terms control, and a
 * cancel Button inside or beside a container LinearLayout. Either inflate overload inflates the
 * layout and delegates to bind, which resolves all ten children by id before calling the private
 * constructor. A missing child stops bind with a NullPointerException, so no half-filled binding
 * can exist. The binding only keeps references; filling the text views and wiring clicks is left
 * to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/subscription_detail.xml that the code binds. */
public final class SubscriptionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the LinearLayout type comes from the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView costTextView;

  @NonNull
  public final TextView billingDateTextView;

  @NonNull
  public final TextView paymentMethodTextView;

  /**
   * A LinearLayout, so callers can add a child view per history entry at run time.
   */
  @NonNull
  public final LinearLayout paymentHistoryLayout;

  /**
   * Typed as a TextView rather than a Button, matching the view class the layout declares for this
   * id.
   */
  @NonNull
  public final TextView termsButton;

  /**
   * Held apart from cancelButton so the container and the button can be shown, hidden or styled
   * separately.
   */
  @NonNull
  public final LinearLayout cancelContainer;

  @NonNull
  public final Button cancelButton;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private SubscriptionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView headerTextView, @NonNull TextView titleTextView, @NonNull TextView costTextView, @NonNull TextView billingDateTextView, @NonNull TextView paymentMethodTextView, @NonNull LinearLayout paymentHistoryLayout, @NonNull TextView termsButton, @NonNull LinearLayout cancelContainer, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerTextView = headerTextView;
    this.titleTextView = titleTextView;
    this.costTextView = costTextView;
    this.billingDateTextView = billingDateTextView;
    this.paymentMethodTextView = paymentMethodTextView;
    this.paymentHistoryLayout = paymentHistoryLayout;
    this.termsButton = termsButton;
    this.cancelContainer = cancelContainer;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only shapes layout params; attaching
    // is done below, and only when asked. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailBinding bind(@NonNull View rootView) {
    // Each id is searched among rootView's children in turn. The first one not found throws with
    // its resource name, and the ids after it are never looked up.
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.header_text_view);
    if (headerTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_text_view)));
    }
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text_view)));
    }
    TextView costTextView = ViewBindings.findChildViewById(rootView, R.id.cost_text_view);
    if (costTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cost_text_view)));
    }
    TextView billingDateTextView = ViewBindings.findChildViewById(rootView, R.id.billing_date_text_view);
    if (billingDateTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.billing_date_text_view)));
    }
    TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, R.id.payment_method_text_view);
    if (paymentMethodTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.payment_method_text_view)));
    }
    LinearLayout paymentHistoryLayout = ViewBindings.findChildViewById(rootView, R.id.payment_history_layout);
    if (paymentHistoryLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.payment_history_layout)));
    }
    TextView termsButton = ViewBindings.findChildViewById(rootView, R.id.terms_button);
    if (termsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.terms_button)));
    }
    LinearLayout cancelContainer = ViewBindings.findChildViewById(rootView, R.id.cancel_container);
    if (cancelContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancel_container)));
    }
    Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancel_button)));
    }
    // rootView must be a LinearLayout, or the cast throws ClassCastException after all the lookups
    // have succeeded.
    return new SubscriptionDetailBinding((LinearLayout) rootView, closeButton, headerTextView, titleTextView, costTextView, billingDateTextView, paymentMethodTextView, paymentHistoryLayout, termsButton, cancelContainer, cancelButton);
  }
}
