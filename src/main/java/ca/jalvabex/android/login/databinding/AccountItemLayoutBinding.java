/*
 * Binds the views of account_item_layout to typed fields. inflate creates the layout and hands it
 * to bind, which looks up each required child by id and builds the holder. bind fails with a
 * NullPointerException naming the first id it can't find. The root view is a ShadowRelativeLayout
 * and also serves as rlAccount.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.shadow.ShadowRelativeLayout;

/**
 * Holds final references fixed at construction; instances come only from bind, since the
 * constructor is private.
 */
public final class AccountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowRelativeLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ShadowRelativeLayout rlAccount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHasCard;

  @NonNull
  public final TextView tvIsPrime;

  @NonNull
  public final TextView tvLastOrder;

  @NonNull
  public final TextView tvNikeName;

  private AccountItemLayoutBinding(@NonNull ShadowRelativeLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull ShadowRelativeLayout rlAccount,
      @NonNull TextView tvCreateTime, @NonNull TextView tvHasCard, @NonNull TextView tvIsPrime,
      @NonNull TextView tvLastOrder, @NonNull TextView tvNikeName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlAccount = rlAccount;
    this.tvCreateTime = tvCreateTime;
    this.tvHasCard = tvHasCard;
    this.tvIsPrime = tvIsPrime;
    this.tvLastOrder = tvLastOrder;
    this.tvNikeName = tvNikeName;
  }

  @Override
  @NonNull
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added to parent only when attachToParent
    // is true, so a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.account_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves the missing view's id for the error message below.
    missingId: {
      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // rlAccount is not looked up: it is the root itself, cast to ShadowRelativeLayout, so a root
      // of another type fails here with ClassCastException.
      ShadowRelativeLayout rlAccount = (ShadowRelativeLayout) rootView;

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_has_card;
      TextView tvHasCard = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCard == null) {
        break missingId;
      }

      id = R.id.tv_is_prime;
      TextView tvIsPrime = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPrime == null) {
        break missingId;
      }

      id = R.id.tv_last_order;
      TextView tvLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrder == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      return new AccountItemLayoutBinding((ShadowRelativeLayout) rootView, ivAvatar,
          rlAccount, tvCreateTime, tvHasCard, tvIsPrime, tvLastOrder, tvNikeName);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
