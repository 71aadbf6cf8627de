/*
 * Binds the ID-card tips dialog layout. inflate builds it from the layout resource, and bind finds
 * the tips image, the tv_sure text and the title by ID before building the object. The
 * LinearLayout root and the three views are held as final references, so callers read them
 * directly.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentDialogAuthIdcardTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivTips;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private PaymentDialogAuthIdcardTipsBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat ivTips, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogAuthIdcardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogAuthIdcardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root rather than parent.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_dialog_auth_idcard_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogAuthIdcardTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the first lookup that found nothing. If iv_tips is missing, the two
    // text views are not searched.
    missingId: {
      id = R.id.iv_tips;
      GlideImageViewCompat ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PaymentDialogAuthIdcardTipsBinding((LinearLayout) rootView, ivTips, tvSure,
          tvTitle);
    }
    // Builds the exception message from the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
