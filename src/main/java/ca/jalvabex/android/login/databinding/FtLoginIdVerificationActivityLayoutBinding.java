/*
 * Gives typed field access to the views of R.layout.ft_login_id_verification_activity_layout. The
 * inflate overloads create the tree and pass its root to bind. bind looks up a title view and
 * three text views by id in a fixed order, then builds the object through the private constructor.
 * If any id is absent it throws a NullPointerException naming that id, so an existing instance
 * always holds four non-null views.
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
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtLoginIdVerificationActivityLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this exact view, typed as LinearLayout to match the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTLoginTitleView ftLoginTitle;

  @NonNull
  public final AppCompatTextView tvGetSmsCode;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvPhoneNum;

  /**
   * Private so that bind, after all lookups pass, is the only way to create an instance.
   */
  private FtLoginIdVerificationActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FTLoginTitleView ftLoginTitle, @NonNull AppCompatTextView tvGetSmsCode,
      @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvPhoneNum) {
    this.rootView = rootView;
    this.ftLoginTitle = ftLoginTitle;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvHelp = tvHelp;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so nothing is attached and no container layout params
   * are applied.
   */
  @NonNull
  public static FtLoginIdVerificationActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginIdVerificationActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens below so that the root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.ft_login_id_verification_activity_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that has no matching view below rootView. Later ids are then not
   * checked.
   */
  @NonNull
  public static FtLoginIdVerificationActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ft_login_title;
      FTLoginTitleView ftLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_help;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      AppCompatTextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root. Another root type gives a ClassCastException here.
      return new FtLoginIdVerificationActivityLayoutBinding((LinearLayout) rootView, ftLoginTitle,
          tvGetSmsCode, tvHelp, tvPhoneNum);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
