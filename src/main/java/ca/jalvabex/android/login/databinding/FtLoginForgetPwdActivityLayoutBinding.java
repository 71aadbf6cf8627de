/*
 * Gives typed field access to the views of R.layout.ft_login_forget_pwd_activity_layout. Both
 * inflate overloads funnel into bind, which looks up four children by id, including custom login
 * widgets and a text view from the common widgets package. bind builds the object only when every
 * lookup succeeds. A missing id ends in a NullPointerException that names it, instead of a null
 * field discovered later.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;
import ca.jalvabex.android.login.widget.LoginPrivacyView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 *忘记密码
 */
public final class FtLoginForgetPwdActivityLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, so callers set this exact view as the screen's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTLoginCountryAndPhoneInputView ftCountryMobile;

  @NonNull
  public final FTLoginTitleView ftLoginTitle;

  @NonNull
  public final LoginPrivacyView loginPrivacy;

  @NonNull
  public final AppCompatTextView tvGetSmsCode;

  /**
   * Private so that only bind, after all four lookups succeed, can create an instance.
   */
  private FtLoginForgetPwdActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FTLoginCountryAndPhoneInputView ftCountryMobile,
      @NonNull FTLoginTitleView ftLoginTitle, @NonNull LoginPrivacyView loginPrivacy,
      @NonNull AppCompatTextView tvGetSmsCode) {
    this.rootView = rootView;
    this.ftCountryMobile = ftCountryMobile;
    this.ftLoginTitle = ftLoginTitle;
    this.loginPrivacy = loginPrivacy;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FtLoginForgetPwdActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginForgetPwdActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional attach is done separately below, so bind
    // always sees the inflated root itself.
    View root = inflater.inflate(R.layout.ft_login_forget_pwd_activity_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in a fixed order, and the first absent one decides the error message.
   */
  @NonNull
  public static FtLoginForgetPwdActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ft_country_mobile;
      // The generic lookup casts to the variable's type, so a view with this id but a different
      // class throws a ClassCastException here.
      FTLoginCountryAndPhoneInputView ftCountryMobile = ViewBindings.findChildViewById(rootView, id);
      if (ftCountryMobile == null) {
        break missingId;
      }

      id = R.id.ft_login_title;
      FTLoginTitleView ftLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftLoginTitle == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      LoginPrivacyView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any object is built.
      return new FtLoginForgetPwdActivityLayoutBinding((LinearLayout) rootView, ftCountryMobile,
          ftLoginTitle, loginPrivacy, tvGetSmsCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
