/*
 * Exposes the invite screen's views: a LinearLayout root with three text views for header,
 * description and referral code, and five buttons for copying and sharing. inflate builds the tree
 * from the layout resource and passes it to bind, and bind can also be called directly on an
 * existing tree. bind resolves the eight ids one after another, so the first missing id ends the
 * call with a NullPointerException and later ids are never checked. Success means all eight fields
 * are set and non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_invite.xml that the code binds. */
public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvDescription;

  /**
   * Only the view is bound here; nothing in this class sets its text.
   */
  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final Button btnCopyCode;

  @NonNull
  public final Button btnShareWeChat;

  @NonNull
  public final Button btnShareSms;

  @NonNull
  public final Button btnShareEmail;

  @NonNull
  public final Button btnShareMore;

  /**
   * Private, so every instance passes through bind's null checks; the argument order follows the
   * lookup order in bind.
   */
  private FragmentInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader, @NonNull TextView tvDescription, @NonNull TextView tvReferralCode, @NonNull Button btnCopyCode, @NonNull Button btnShareWeChat, @NonNull Button btnShareSms, @NonNull Button btnShareEmail, @NonNull Button btnShareMore) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvDescription = tvDescription;
    this.tvReferralCode = tvReferralCode;
    this.btnCopyCode = btnCopyCode;
    this.btnShareWeChat = btnShareWeChat;
    this.btnShareSms = btnShareSms;
    this.btnShareEmail = btnShareEmail;
    this.btnShareMore = btnShareMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The explicit addView below does the
    // attaching, so the method can always return the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Each lookup searches under rootView. The declared type drives the generic cast, so a view of
    // the wrong class with a matching id fails here with ClassCastException.
    TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tv_header);
    if (tvHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_header)));
    }
    TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_description)));
    }
    TextView tvReferralCode = ViewBindings.findChildViewById(rootView, R.id.tv_referral_code);
    if (tvReferralCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_referral_code)));
    }
    Button btnCopyCode = ViewBindings.findChildViewById(rootView, R.id.btn_copy_code);
    if (btnCopyCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_copy_code)));
    }
    Button btnShareWeChat = ViewBindings.findChildViewById(rootView, R.id.btn_share_we_chat);
    if (btnShareWeChat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_share_we_chat)));
    }
    Button btnShareSms = ViewBindings.findChildViewById(rootView, R.id.btn_share_sms);
    if (btnShareSms == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_share_sms)));
    }
    Button btnShareEmail = ViewBindings.findChildViewById(rootView, R.id.btn_share_email);
    if (btnShareEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_share_email)));
    }
    // Last of the eight checks. If, for example, only btn_share_more is absent, the first seven
    // lookups succeed and the exception names this id.
    Button btnShareMore = ViewBindings.findChildViewById(rootView, R.id.btn_share_more);
    if (btnShareMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_share_more)));
    }
    return new FragmentInviteBinding((LinearLayout) rootView, tvHeader, tvDescription, tvReferralCode, btnCopyCode, btnShareWeChat, btnShareSms, btnShareEmail, btnShareMore);
  }
}
