/*
 * Holds typed references to the views of the checkout savings banner layout, so callers can reach
 * each view without looking it up again. A binding comes either from one of the two inflate
 * methods, which inflate the layout and end in bind, or from calling bind on a view tree that is
 * already inflated. bind looks up each required view by id below the root and fails on the first
 * one that is absent. It builds the instance only after all eight lookups succeed, so every public
 * field of a returned binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/checkout_savings_banner.xml that the code binds. */
public final class CheckoutSavingsBannerBinding implements ViewBinding {
  /**
   * The same object bind was called with, cast to ConstraintLayout and returned by getRoot;
   * callers attach or remove the whole banner through it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCbpSavingsIcon;

  @NonNull
  public final TextView tvCbpSavingsMsg;

  @NonNull
  public final TextView learnMoreButton;

  @NonNull
  public final View bannerDivider;

  @NonNull
  public final ImageView ivPromoMinimumIcon;

  @NonNull
  public final TextView tvPromoMinimumMsg;

  /**
   * Setting this Group's visibility applies it to every view the layout makes the Group reference,
   * so a whole set can be shown or hidden in one call; promoMinimumGroup works the same way for
   * its own set.
   */
  @NonNull
  public final Group cbpMinimumGroup;

  @NonNull
  public final Group promoMinimumGroup;

  private CheckoutSavingsBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCbpSavingsIcon, @NonNull TextView tvCbpSavingsMsg, @NonNull TextView learnMoreButton, @NonNull View bannerDivider, @NonNull ImageView ivPromoMinimumIcon, @NonNull TextView tvPromoMinimumMsg, @NonNull Group cbpMinimumGroup, @NonNull Group promoMinimumGroup) {
    this.rootView = rootView;
    this.ivCbpSavingsIcon = ivCbpSavingsIcon;
    this.tvCbpSavingsMsg = tvCbpSavingsMsg;
    this.learnMoreButton = learnMoreButton;
    this.bannerDivider = bannerDivider;
    this.ivPromoMinimumIcon = ivPromoMinimumIcon;
    this.tvPromoMinimumMsg = tvPromoMinimumMsg;
    this.cbpMinimumGroup = cbpMinimumGroup;
    this.promoMinimumGroup = promoMinimumGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSavingsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSavingsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so the inflater returns
    // the layout's own root, not the parent, and the check below decides whether to attach.
    View root = inflater.inflate(R.layout.checkout_savings_banner, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSavingsBannerBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's children and their descendants, not the root itself.
    // The first missing id throws at once, and the message carries that id's full resource name,
    // such as package:id/iv_cbp_savings_icon.
    ImageView ivCbpSavingsIcon = ViewBindings.findChildViewById(rootView, R.id.iv_cbp_savings_icon);
    if (ivCbpSavingsIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_cbp_savings_icon)));
    }
    TextView tvCbpSavingsMsg = ViewBindings.findChildViewById(rootView, R.id.tv_cbp_savings_msg);
    if (tvCbpSavingsMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_cbp_savings_msg)));
    }
    TextView learnMoreButton = ViewBindings.findChildViewById(rootView, R.id.learn_more_button);
    if (learnMoreButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.learn_more_button)));
    }
    View bannerDivider = ViewBindings.findChildViewById(rootView, R.id.banner_divider);
    if (bannerDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_divider)));
    }
    ImageView ivPromoMinimumIcon = ViewBindings.findChildViewById(rootView, R.id.iv_promo_minimum_icon);
    if (ivPromoMinimumIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_promo_minimum_icon)));
    }
    TextView tvPromoMinimumMsg = ViewBindings.findChildViewById(rootView, R.id.tv_promo_minimum_msg);
    if (tvPromoMinimumMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_promo_minimum_msg)));
    }
    Group cbpMinimumGroup = ViewBindings.findChildViewById(rootView, R.id.cbp_minimum_group);
    if (cbpMinimumGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cbp_minimum_group)));
    }
    Group promoMinimumGroup = ViewBindings.findChildViewById(rootView, R.id.promo_minimum_group);
    if (promoMinimumGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.promo_minimum_group)));
    }
    // Throws ClassCastException if rootView is not a ConstraintLayout; this happens only after all
    // eight child lookups have passed.
    return new CheckoutSavingsBannerBinding((ConstraintLayout) rootView, ivCbpSavingsIcon, tvCbpSavingsMsg, learnMoreButton, bannerDivider, ivPromoMinimumIcon, tvPromoMinimumMsg, cbpMinimumGroup, promoMinimumGroup);
  }
}
