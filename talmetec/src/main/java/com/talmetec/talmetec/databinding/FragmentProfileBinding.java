/*
 * Gives typed access to the 33 views of the fragment_profile layout under its FrameLayout root.
 * These are a back image, a scroll view, several text views, two CounterViews, fifteen
 * RelativeLayouts, invite and referral groups with dividers, and a sign-in group with its button.
 * Each path in ends in bind, which looks every ID up under the root in field order and throws a
 * NullPointerException at the first one absent. Only when all 33 are found does the private
 * constructor store them in final fields, so a binding never exists with some views unset.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CounterView;

/** The views of layout/fragment_profile.xml that the code binds. */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * getRoot returns this under its FrameLayout type, so callers can use FrameLayout methods
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView svProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * The two CounterView fields need the views under layout_credits and layout_savings to be the
   * app's CounterView or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CounterView layoutCredits;

  @NonNull
  public final CounterView layoutSavings;

  @NonNull
  public final TextView tvTalmetecPlus;

  /**
   * This and the other fourteen RelativeLayout fields share one type, so nothing in the type
   * system tells them apart; only the IDs used in bind and the argument order keep each field on
   * its own view.
   */
  @NonNull
  public final RelativeLayout rlSubscription;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAddEmail;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlLang;

  @NonNull
  public final RelativeLayout rlPref;

  @NonNull
  public final RelativeLayout rlDesPref;

  @NonNull
  public final RelativeLayout rlDinePref;

  @NonNull
  public final RelativeLayout rlLocationRequest;

  @NonNull
  public final RelativeLayout rlCatering;

  @NonNull
  public final RelativeLayout rlDriver;

  @NonNull
  public final LinearLayout llInviteFriends;

  @NonNull
  public final TextView tvInviteFriends;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View viewInviteDivider;

  @NonNull
  public final LinearLayout llReferralCode;

  @NonNull
  public final View viewReferralDivider;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlTerms;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * A second TextView beside tvAppVersion; both IDs are required, so the layout must keep both.
   */
  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final Button btnSignIn;

  /**
   * All 33 parameters are matched by position. With 15 RelativeLayouts, 8 TextViews, 3
   * LinearLayouts, 2 CounterViews and 2 Views sharing types, reordering either this list or the
   * call in bind compiles but mixes fields up.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull ScrollView svProfile, @NonNull TextView name, @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull CounterView layoutCredits, @NonNull CounterView layoutSavings, @NonNull TextView tvTalmetecPlus, @NonNull RelativeLayout rlSubscription, @NonNull RelativeLayout rlPayment, @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlAddEmail, @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlLang, @NonNull RelativeLayout rlPref, @NonNull RelativeLayout rlDesPref, @NonNull RelativeLayout rlDinePref, @NonNull RelativeLayout rlLocationRequest, @NonNull RelativeLayout rlCatering, @NonNull RelativeLayout rlDriver, @NonNull LinearLayout llInviteFriends, @NonNull TextView tvInviteFriends, @NonNull View viewInviteDivider, @NonNull LinearLayout llReferralCode, @NonNull View viewReferralDivider, @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlTerms, @NonNull RelativeLayout rlPrivacy, @NonNull TextView tvLogout, @NonNull TextView tvAppVersion, @NonNull TextView versionTextView, @NonNull LinearLayout signInLayout, @NonNull Button btnSignIn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.svProfile = svProfile;
    this.name = name;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.layoutCredits = layoutCredits;
    this.layoutSavings = layoutSavings;
    this.tvTalmetecPlus = tvTalmetecPlus;
    this.rlSubscription = rlSubscription;
    this.rlPayment = rlPayment;
    this.rlAddress = rlAddress;
    this.rlAddEmail = rlAddEmail;
    this.rlCity = rlCity;
    this.rlLang = rlLang;
    this.rlPref = rlPref;
    this.rlDesPref = rlDesPref;
    this.rlDinePref = rlDinePref;
    this.rlLocationRequest = rlLocationRequest;
    this.rlCatering = rlCatering;
    this.rlDriver = rlDriver;
    this.llInviteFriends = llInviteFriends;
    this.tvInviteFriends = tvInviteFriends;
    this.viewInviteDivider = viewInviteDivider;
    this.llReferralCode = llReferralCode;
    this.viewReferralDivider = viewReferralDivider;
    this.rlHelp = rlHelp;
    this.rlTerms = rlTerms;
    this.rlPrivacy = rlPrivacy;
    this.tvLogout = tvLogout;
    this.tvAppVersion = tvAppVersion;
    this.versionTextView = versionTextView;
    this.signInLayout = signInLayout;
    this.btnSignIn = btnSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; the binding holds no state besides its final
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root joins the parent only through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is this layout's
   * FrameLayout; the final cast throws a ClassCastException for any other root type, after all 33
   * lookups pass.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup is cast to the field's type at assignment, so a wrong view class throws a
    // ClassCastException here rather than reaching the null check.
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    if (ivBack == null) {
      // getResourceName turns the numeric ID into its resource name, so the message ends in
      // id/iv_back instead of an integer.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
    }
    // The search is not limited to the root's direct children, so views nested inside this scroll
    // view are still found by the lookups that follow.
    ScrollView svProfile = ViewBindings.findChildViewById(rootView, R.id.sv_profile);
    if (svProfile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sv_profile)));
    }
    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
    }
    TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tv_email);
    if (tvEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_email)));
    }
    TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
    if (tvPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_phone)));
    }
    CounterView layoutCredits = ViewBindings.findChildViewById(rootView, R.id.layout_credits);
    if (layoutCredits == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_credits)));
    }
    CounterView layoutSavings = ViewBindings.findChildViewById(rootView, R.id.layout_savings);
    if (layoutSavings == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_savings)));
    }
    TextView tvTalmetecPlus = ViewBindings.findChildViewById(rootView, R.id.tv_talmetec_plus);
    if (tvTalmetecPlus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_talmetec_plus)));
    }
    // The fifteen RelativeLayout lookups differ only in their ID; each checks that the view is
    // present and nothing about what it contains.
    RelativeLayout rlSubscription = ViewBindings.findChildViewById(rootView, R.id.rl_subscription);
    if (rlSubscription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_subscription)));
    }
    RelativeLayout rlPayment = ViewBindings.findChildViewById(rootView, R.id.rl_payment);
    if (rlPayment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_payment)));
    }
    RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, R.id.rl_address);
    if (rlAddress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_address)));
    }
    RelativeLayout rlAddEmail = ViewBindings.findChildViewById(rootView, R.id.rl_add_email);
    if (rlAddEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_add_email)));
    }
    RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, R.id.rl_city);
    if (rlCity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_city)));
    }
    RelativeLayout rlLang = ViewBindings.findChildViewById(rootView, R.id.rl_lang);
    if (rlLang == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_lang)));
    }
    RelativeLayout rlPref = ViewBindings.findChildViewById(rootView, R.id.rl_pref);
    if (rlPref == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_pref)));
    }
    RelativeLayout rlDesPref = ViewBindings.findChildViewById(rootView, R.id.rl_des_pref);
    if (rlDesPref == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_des_pref)));
    }
    RelativeLayout rlDinePref = ViewBindings.findChildViewById(rootView, R.id.rl_dine_pref);
    if (rlDinePref == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_dine_pref)));
    }
    RelativeLayout rlLocationRequest = ViewBindings.findChildViewById(rootView, R.id.rl_location_request);
    if (rlLocationRequest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_location_request)));
    }
    RelativeLayout rlCatering = ViewBindings.findChildViewById(rootView, R.id.rl_catering);
    if (rlCatering == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_catering)));
    }
    // rl_driver is the 20th lookup. Were it the only ID missing, 19 lookups would have passed, the
    // exception would name rl_driver, and the 13 lookups after it would not run.
    RelativeLayout rlDriver = ViewBindings.findChildViewById(rootView, R.id.rl_driver);
    if (rlDriver == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_driver)));
    }
    // llInviteFriends, tvInviteFriends and viewInviteDivider are three separate lookups, checked
    // in that order, and each can stop bind on its own.
    LinearLayout llInviteFriends = ViewBindings.findChildViewById(rootView, R.id.ll_invite_friends);
    if (llInviteFriends == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_invite_friends)));
    }
    TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, R.id.tv_invite_friends);
    if (tvInviteFriends == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_invite_friends)));
    }
    // Dividers are located like any other view and are equally required, even though the binding
    // gives them no type beyond View.
    View viewInviteDivider = ViewBindings.findChildViewById(rootView, R.id.view_invite_divider);
    if (viewInviteDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_invite_divider)));
    }
    // The referral group is required independently of the invite group; both must be present for
    // bind to succeed.
    LinearLayout llReferralCode = ViewBindings.findChildViewById(rootView, R.id.ll_referral_code);
    if (llReferralCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_referral_code)));
    }
    View viewReferralDivider = ViewBindings.findChildViewById(rootView, R.id.view_referral_divider);
    if (viewReferralDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_referral_divider)));
    }
    RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, R.id.rl_help);
    if (rlHelp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_help)));
    }
    RelativeLayout rlTerms = ViewBindings.findChildViewById(rootView, R.id.rl_terms);
    if (rlTerms == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_terms)));
    }
    RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, R.id.rl_privacy);
    if (rlPrivacy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rl_privacy)));
    }
    TextView tvLogout = ViewBindings.findChildViewById(rootView, R.id.tv_logout);
    if (tvLogout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_logout)));
    }
    TextView tvAppVersion = ViewBindings.findChildViewById(rootView, R.id.tv_app_version);
    if (tvAppVersion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_app_version)));
    }
    TextView versionTextView = ViewBindings.findChildViewById(rootView, R.id.version_text_view);
    if (versionTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.version_text_view)));
    }
    // Required like every other ID, so any configuration-specific variant of fragment_profile must
    // also contain sign_in_layout and btn_sign_in, or bind throws.
    LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, R.id.sign_in_layout);
    if (signInLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sign_in_layout)));
    }
    // btn_sign_in is the last lookup, so its absence is reported only once all 32 earlier views
    // were found.
    Button btnSignIn = ViewBindings.findChildViewById(rootView, R.id.btn_sign_in);
    if (btnSignIn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sign_in)));
    }
    // Argument order mirrors the constructor's parameters exactly. Several neighbours share a
    // type, such as rlCatering and rlDriver, so a swap would compile and wire each field to the
    // other's view.
    return new FragmentProfileBinding((FrameLayout) rootView, ivBack, svProfile, name, tvEmail, tvPhone, layoutCredits, layoutSavings, tvTalmetecPlus, rlSubscription, rlPayment, rlAddress, rlAddEmail, rlCity, rlLang, rlPref, rlDesPref, rlDinePref, rlLocationRequest, rlCatering, rlDriver, llInviteFriends, tvInviteFriends, viewInviteDivider, llReferralCode, viewReferralDivider, rlHelp, rlTerms, rlPrivacy, tvLogout, tvAppVersion, versionTextView, signInLayout, btnSignIn);
  }
}
