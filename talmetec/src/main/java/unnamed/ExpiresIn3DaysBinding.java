/*
 * Binds a panel in a LinearLayout holding a close image, a message text and a RecyclerView. Both
 * inflate overloads end in one that inflates the tree detached and attaches it on request. That
 * overload hands off to bind, which resolves each id and throws, naming the first one that is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/expires_in_3_days.xml that the code binds. */
public final class ExpiresIn3DaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txtMsg;

  /**
   * The binding holds only the RecyclerView reference. No adapter or layout manager is set on it
   * here.
   */
  @NonNull
  public final RecyclerView rvCoupons;

  private ExpiresIn3DaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView txtMsg, @NonNull RecyclerView rvCoupons) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtMsg = txtMsg;
    this.rvCoupons = rvCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiresIn3DaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment, so the root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiresIn3DaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expires_in_3_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiresIn3DaysBinding bind(@NonNull View rootView) {
    // The order of the lookups decides which missing id is reported: btn_close is checked before
    // txt_msg and rv_coupons.
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_close)));
    }
    TextView txtMsg = ViewBindings.findChildViewById(rootView, R.id.txt_msg);
    if (txtMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_msg)));
    }
    RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, R.id.rv_coupons);
    if (rvCoupons == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_coupons)));
    }
    // Casting to LinearLayout fails with ClassCastException if the layout's root is of another
    // type.
    return new ExpiresIn3DaysBinding((LinearLayout) rootView, btnClose, txtMsg, rvCoupons);
  }
}
