/*
 * Wraps an inflated order-status ETA row and holds direct references to its root and seven child
 * views. Both inflate overloads end in bind, which looks each child up by id once and throws as
 * soon as one is absent, so a caller gets either a complete binding or an exception, never a
 * partial one. Callers then read the public final fields instead of searching the view tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/li_order_status_eta.xml that the code binds. */
public final class LiOrderStatusEtaBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderStatusEtaRange;

  @NonNull
  public final LinearLayout tvOrderStatusEtaContent;

  @NonNull
  public final ConstraintLayout clOrderStatusDriverContainer;

  @NonNull
  public final ImageView ivOrderStatusDriverPhoto;

  @NonNull
  public final TextView tvOrderStatusEtaDriverName;

  @NonNull
  public final ImageView btnOrderStatusCall;

  @NonNull
  public final ImageView btnOrderStatusChat;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LiOrderStatusEtaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderStatusEtaRange, @NonNull LinearLayout tvOrderStatusEtaContent, @NonNull ConstraintLayout clOrderStatusDriverContainer, @NonNull ImageView ivOrderStatusDriverPhoto, @NonNull TextView tvOrderStatusEtaDriverName, @NonNull ImageView btnOrderStatusCall, @NonNull ImageView btnOrderStatusChat) {
    this.rootView = rootView;
    this.tvOrderStatusEtaRange = tvOrderStatusEtaRange;
    this.tvOrderStatusEtaContent = tvOrderStatusEtaContent;
    this.clOrderStatusDriverContainer = clOrderStatusDriverContainer;
    this.ivOrderStatusDriverPhoto = ivOrderStatusDriverPhoto;
    this.tvOrderStatusEtaDriverName = tvOrderStatusEtaDriverName;
    this.btnOrderStatusCall = btnOrderStatusCall;
    this.btnOrderStatusChat = btnOrderStatusChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout params from, so layout
   * attributes on the root element are not applied.
   */
  @NonNull
  public static LiOrderStatusEtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOrderStatusEtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the row itself (attaching during inflate
    // would return the parent); parent is passed only so the root's layout params are built from
    // it.
    View root = inflater.inflate(R.layout.li_order_status_eta, parent, false);
    // Adding the root afterwards gives the same tree as attaching during inflation while root
    // still points at the new row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOrderStatusEtaBinding bind(@NonNull View rootView) {
    // findChildViewById looks only inside rootView's subtree, so a view with the same id elsewhere
    // in the window is never picked up.
    TextView tvOrderStatusEtaRange = ViewBindings.findChildViewById(rootView, R.id.tv_order_status_eta_range);
    if (tvOrderStatusEtaRange == null) {
      // The message carries the id's full resource name from getResourceName; the first missing
      // view in this order stops the binding, and later views are not checked.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_order_status_eta_range)));
    }
    LinearLayout tvOrderStatusEtaContent = ViewBindings.findChildViewById(rootView, R.id.tv_order_status_eta_content);
    if (tvOrderStatusEtaContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_order_status_eta_content)));
    }
    ConstraintLayout clOrderStatusDriverContainer = ViewBindings.findChildViewById(rootView, R.id.cl_order_status_driver_container);
    if (clOrderStatusDriverContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_order_status_driver_container)));
    }
    ImageView ivOrderStatusDriverPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_order_status_driver_photo);
    if (ivOrderStatusDriverPhoto == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_order_status_driver_photo)));
    }
    TextView tvOrderStatusEtaDriverName = ViewBindings.findChildViewById(rootView, R.id.tv_order_status_eta_driver_name);
    if (tvOrderStatusEtaDriverName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_order_status_eta_driver_name)));
    }
    ImageView btnOrderStatusCall = ViewBindings.findChildViewById(rootView, R.id.btn_order_status_call);
    if (btnOrderStatusCall == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_order_status_call)));
    }
    ImageView btnOrderStatusChat = ViewBindings.findChildViewById(rootView, R.id.btn_order_status_chat);
    if (btnOrderStatusChat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_order_status_chat)));
    }
    // rootView must be the layout's LinearLayout root; any other view type fails this cast with
    // ClassCastException.
    return new LiOrderStatusEtaBinding((LinearLayout) rootView, tvOrderStatusEtaRange, tvOrderStatusEtaContent, clOrderStatusDriverContainer, ivOrderStatusDriverPhoto, tvOrderStatusEtaDriverName, btnOrderStatusCall, btnOrderStatusChat);
  }
}
