/*
 * Binds the views of the talmetec_plus_payment_selection layout, which is a merge layout: its
 * children go straight into a caller's ViewGroup, with no root of their own. The binding therefore
 * has a single inflate, which requires a parent, and its root is that parent. bind finds the
 * image, the name text, the edit TextView and the add Button, and throws on the first id that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/talmetec_plus_payment_selection.xml that the code binds. */
public final class TalmetecPlusPaymentSelectionBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the merge children were added to; bind
   * makes no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodName;

  @NonNull
  public final TextView btnPaymentEdit;

  @NonNull
  public final Button btnAddPayment;

  private TalmetecPlusPaymentSelectionBinding(@NonNull View rootView, @NonNull ImageView ivPaymentMethod, @NonNull TextView tvPaymentMethodName, @NonNull TextView btnPaymentEdit, @NonNull Button btnAddPayment) {
    this.rootView = rootView;
    this.ivPaymentMethod = ivPaymentMethod;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.btnPaymentEdit = btnPaymentEdit;
    this.btnAddPayment = btnAddPayment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static TalmetecPlusPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating with a parent and no flag attaches the merged children to parent. A merge layout
    // cannot be inflated without a parent and attachment, so there is no detached inflate overload
    // here.
    inflater.inflate(R.layout.talmetec_plus_payment_selection, parent);
    // The lookups search all of parent's children, so a view with one of these ids added to parent
    // earlier could be found before the merged one.
    return bind(parent);
  }

  @NonNull
  public static TalmetecPlusPaymentSelectionBinding bind(@NonNull View rootView) {
    // The ids are checked in field order; the first absent one throws with its resource name.
    ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.iv_payment_method);
    if (ivPaymentMethod == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_payment_method)));
    }
    TextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, R.id.tv_payment_method_name);
    if (tvPaymentMethodName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_payment_method_name)));
    }
    TextView btnPaymentEdit = ViewBindings.findChildViewById(rootView, R.id.btn_payment_edit);
    if (btnPaymentEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_payment_edit)));
    }
    Button btnAddPayment = ViewBindings.findChildViewById(rootView, R.id.btn_add_payment);
    if (btnAddPayment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_add_payment)));
    }
    // The constructor receives rootView as given, so any View that holds these four ids can be
    // bound.
    return new TalmetecPlusPaymentSelectionBinding(rootView, ivPaymentMethod, tvPaymentMethodName, btnPaymentEdit, btnAddPayment);
  }
}
