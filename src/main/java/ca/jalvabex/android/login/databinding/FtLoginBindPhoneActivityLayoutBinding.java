/*
 * Binds ft_login_bind_phone_activity_layout, rooted at a LinearLayout, to typed fields for the
 * phone-binding page: a country and phone input card, a title, an explanation text and a
 * get-SMS-code action. inflate builds the view tree and calls bind, which resolves all four
 * children by id and throws a NullPointerException naming the first id it can't find.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A binding is created only through bind, since the constructor is private, and its view
 * references never change afterwards.
 */
public final class FtLoginBindPhoneActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTLoginCountryAndPhoneInputView ftCountryMobile;

  @NonNull
  public final FTLoginTitleView ftLoginTitle;

  @NonNull
  public final AppCompatTextView tvExplainPhone;

  @NonNull
  public final AppCompatTextView tvGetSmsCode;

  private FtLoginBindPhoneActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FTLoginCountryAndPhoneInputView ftCountryMobile,
      @NonNull FTLoginTitleView ftLoginTitle, @NonNull AppCompatTextView tvExplainPhone,
      @NonNull AppCompatTextView tvGetSmsCode) {
    this.rootView = rootView;
    this.ftCountryMobile = ftCountryMobile;
    this.ftLoginTitle = ftLoginTitle;
    this.tvExplainPhone = tvExplainPhone;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtLoginBindPhoneActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginBindPhoneActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent set the root's layout params without adding
    // it; the explicit addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.ft_login_bind_phone_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtLoginBindPhoneActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching. For example, if tv_explain_phone is absent, the block
    // exits right after the title lookup succeeds, and id names tv_explain_phone.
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

      id = R.id.tv_explain_phone;
      AppCompatTextView tvExplainPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      return new FtLoginBindPhoneActivityLayoutBinding((LinearLayout) rootView, ftCountryMobile,
          ftLoginTitle, tvExplainPhone, tvGetSmsCode);
    }
    // getResourceName converts the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
