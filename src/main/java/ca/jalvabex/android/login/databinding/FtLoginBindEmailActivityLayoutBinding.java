/*
 * Binds ft_login_bind_email_activity_layout, rooted at a LinearLayout, to typed fields for the
 * email-binding page: an email input card, a title, and bind and skip text actions. inflate
 * creates the view tree and passes it to bind, which finds each of the four children by id and
 * throws a NullPointerException naming the first absent one.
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
import ca.jalvabex.android.login.view.cardView.FTLoginEmailInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtLoginBindEmailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTLoginEmailInputView ftLoginEmailInput;

  @NonNull
  public final FTLoginTitleView ftLoginTitle;

  @NonNull
  public final AppCompatTextView tvBindEmail;

  @NonNull
  public final AppCompatTextView tvSkipBindEmail;

  private FtLoginBindEmailActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FTLoginEmailInputView ftLoginEmailInput, @NonNull FTLoginTitleView ftLoginTitle,
      @NonNull AppCompatTextView tvBindEmail, @NonNull AppCompatTextView tvSkipBindEmail) {
    this.rootView = rootView;
    this.ftLoginEmailInput = ftLoginEmailInput;
    this.ftLoginTitle = ftLoginTitle;
    this.tvBindEmail = tvBindEmail;
    this.tvSkipBindEmail = tvSkipBindEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtLoginBindEmailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are dropped and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtLoginBindEmailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens on the next lines, and only if
    // attachToParent is true, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ft_login_bind_email_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtLoginBindEmailActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order email input, title, bind, skip; the first null breaks out with id
    // still holding that view's id.
    missingId: {
      id = R.id.ft_login_email_input;
      FTLoginEmailInputView ftLoginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (ftLoginEmailInput == null) {
        break missingId;
      }

      id = R.id.ft_login_title;
      FTLoginTitleView ftLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_email;
      AppCompatTextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_skip_bind_email;
      AppCompatTextView tvSkipBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipBindEmail == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind also fails with ClassCastException on a root
      // of another type, which the missing-id path does not cover.
      return new FtLoginBindEmailActivityLayoutBinding((LinearLayout) rootView, ftLoginEmailInput,
          ftLoginTitle, tvBindEmail, tvSkipBindEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
