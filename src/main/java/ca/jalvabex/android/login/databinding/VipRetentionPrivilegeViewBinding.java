/*
 * Binds a layout containing a RecyclerView and a title text view that is inflated directly into a
 * parent the caller passes in. inflate attaches the views and binds the parent as root. bind
 * requires both views, checks them in that order, and otherwise throws naming the first missing
 * ID.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipRetentionPrivilegeViewBinding implements ViewBinding {
  /**
   * Set to the view bind received; through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final AppCompatTextView tvPrivilegeTitle;

  private VipRetentionPrivilegeViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvPrivilege, @NonNull AppCompatTextView tvPrivilegeTitle) {
    this.rootView = rootView;
    this.rvPrivilege = rvPrivilege;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRetentionPrivilegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so nothing new is returned and parent is bound
    // instead.
    inflater.inflate(R.layout.vip_retention_privilege_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipRetentionPrivilegeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so after a break id names exactly the absent view.
    missingId: {
      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_privilege_title;
      AppCompatTextView tvPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      return new VipRetentionPrivilegeViewBinding(rootView, rvPrivilege, tvPrivilegeTitle);
    }
    // For example, if only tv_privilege_title is missing, the message ends with that name.
    // rv_privilege passed, so it is not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
