/*
 * Binds the views of ft_login_activity_layout, whose root is a ConstraintLayout, to typed fields
 * for the login page: phone and normal input cards, a title, a privacy view, a third-party login
 * row and three text actions. inflate builds the layout and calls bind. bind resolves every child
 * by id in a fixed order and throws a NullPointerException naming the first id it can't find, so a
 * layout missing any of these views can't be bound.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginNormalInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginThirdWays;
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;
import ca.jalvabex.android.login.widget.LoginPrivacyView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * All fields are final and set once by the private constructor, so a binding always refers to the
 * views found in one bind call.
 */
public final class FtLoginActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FTLoginCountryAndPhoneInputView ftCountryMobile;

  @NonNull
  public final FTLoginTitleView ftLoginTitle;

  @NonNull
  public final FTLoginNormalInputView ftNormalInput;

  @NonNull
  public final LoginPrivacyView loginPrivacy;

  @NonNull
  public final FTLoginThirdWays loginThirdWays;

  @NonNull
  public final AppCompatTextView tvGetVerificationCode;

  @NonNull
  public final AppCompatTextView tvInviteCodeEntrance;

  @NonNull
  public final AppCompatTextView tvToMobileLogin;

  private FtLoginActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FTLoginCountryAndPhoneInputView ftCountryMobile,
      @NonNull FTLoginTitleView ftLoginTitle, @NonNull FTLoginNormalInputView ftNormalInput,
      @NonNull LoginPrivacyView loginPrivacy, @NonNull FTLoginThirdWays loginThirdWays,
      @NonNull AppCompatTextView tvGetVerificationCode,
      @NonNull AppCompatTextView tvInviteCodeEntrance,
      @NonNull AppCompatTextView tvToMobileLogin) {
    this.rootView = rootView;
    this.ftCountryMobile = ftCountryMobile;
    this.ftLoginTitle = ftLoginTitle;
    this.ftNormalInput = ftNormalInput;
    this.loginPrivacy = loginPrivacy;
    this.loginThirdWays = loginThirdWays;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvInviteCodeEntrance = tvInviteCodeEntrance;
    this.tvToMobileLogin = tvToMobileLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtLoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so no parent supplies layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added to parent only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ft_login_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtLoginActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so the first null lookup breaks out with that view's id
    // still set. For example, if login_privacy is absent, the lookups stop there and the message
    // names login_privacy even if later views are also missing.
    missingId: {
      id = R.id.ft_country_mobile;
      FTLoginCountryAndPhoneInputView ftCountryMobile = ViewBindings.findChildViewById(rootView, id);
      if (ftCountryMobile == null) {
        break missingId;
      }

      id = R.id.ft_login_title;
      FTLoginTitleView ftLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftLoginTitle == null) {
        break missingId;
      }

      id = R.id.ft_normal_input;
      FTLoginNormalInputView ftNormalInput = ViewBindings.findChildViewById(rootView, id);
      if (ftNormalInput == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      LoginPrivacyView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.login_third_ways;
      FTLoginThirdWays loginThirdWays = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdWays == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      AppCompatTextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_entrance;
      AppCompatTextView tvInviteCodeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeEntrance == null) {
        break missingId;
      }

      id = R.id.tv_to_mobile_login;
      AppCompatTextView tvToMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToMobileLogin == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout; any other type fails
      // here with ClassCastException.
      return new FtLoginActivityLayoutBinding((ConstraintLayout) rootView, ftCountryMobile,
          ftLoginTitle, ftNormalInput, loginPrivacy, loginThirdWays, tvGetVerificationCode,
          tvInviteCodeEntrance, tvToMobileLogin);
    }
    // Reached only through a break; it turns the recorded id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
