/*
 * Binds the fragment_user_portal layout, whose root is a ScrollView rather than a LinearLayout.
 * The holder gathers a header label, a banner ViewPager with a TabLayout indicator, two
 * ModernCardView cards, a CounterView, a friends TextView, an invite button and a ProgressBar.
 * inflate builds the tree and delegates to bind, which checks the nine ids one by one. bind throws
 * a NullPointerException naming the first absent id, and builds the holder only when all nine are
 * present.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CounterView;
import com.talmetec.talmetec.view.ModernCardView;

/** The views of layout/fragment_user_portal.xml that the code binds. */
public final class FragmentUserPortalBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind casts the incoming root to that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ViewPager vpBanner;

  @NonNull
  public final TabLayout bannerIndicator;

  /**
   * membershipCard and subscriptionCard share the ModernCardView type and are told apart only by
   * their ids.
   */
  @NonNull
  public final ModernCardView membershipCard;

  @NonNull
  public final ModernCardView subscriptionCard;

  @NonNull
  public final CounterView savingsView;

  @NonNull
  public final TextView friendsShared;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private, so a holder exists only after bind has null-checked all nine views, in the same order
   * as these parameters.
   */
  private FragmentUserPortalBinding(@NonNull ScrollView rootView, @NonNull TextView headerLabel, @NonNull ViewPager vpBanner, @NonNull TabLayout bannerIndicator, @NonNull ModernCardView membershipCard, @NonNull ModernCardView subscriptionCard, @NonNull CounterView savingsView, @NonNull TextView friendsShared, @NonNull Button btnInvite, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.vpBanner = vpBanner;
    this.bannerIndicator = bannerIndicator;
    this.membershipCard = membershipCard;
    this.subscriptionCard = subscriptionCard;
    this.savingsView = savingsView;
    this.friendsShared = friendsShared;
    this.btnInvite = btnInvite;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so there are no parent-derived
    // layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent still supplies the layout params, and
    // attachToParent decides whether addView is called afterwards.
    View root = inflater.inflate(R.layout.fragment_user_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPortalBinding bind(@NonNull View rootView) {
    // Each failure message is built from getResourceName, which gives the package-qualified name
    // of the id, so the exception points straight at the missing view.
    TextView headerLabel = ViewBindings.findChildViewById(rootView, R.id.header_label);
    if (headerLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_label)));
    }
    // vpBanner and bannerIndicator are looked up independently; bind does not link the indicator
    // to the pager.
    ViewPager vpBanner = ViewBindings.findChildViewById(rootView, R.id.vp_banner);
    if (vpBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_banner)));
    }
    TabLayout bannerIndicator = ViewBindings.findChildViewById(rootView, R.id.banner_indicator);
    if (bannerIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_indicator)));
    }
    ModernCardView membershipCard = ViewBindings.findChildViewById(rootView, R.id.membership_card);
    if (membershipCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.membership_card)));
    }
    ModernCardView subscriptionCard = ViewBindings.findChildViewById(rootView, R.id.subscription_card);
    if (subscriptionCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscription_card)));
    }
    CounterView savingsView = ViewBindings.findChildViewById(rootView, R.id.savings_view);
    if (savingsView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.savings_view)));
    }
    TextView friendsShared = ViewBindings.findChildViewById(rootView, R.id.friends_shared);
    if (friendsShared == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.friends_shared)));
    }
    Button btnInvite = ViewBindings.findChildViewById(rootView, R.id.btn_invite);
    if (btnInvite == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_invite)));
    }
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
    }
    // This cast ties the holder to a ScrollView root; using bind on a root of another type throws
    // ClassCastException.
    return new FragmentUserPortalBinding((ScrollView) rootView, headerLabel, vpBanner, bannerIndicator, membershipCard, subscriptionCard, savingsView, friendsShared, btnInvite, pbLoading);
  }
}
