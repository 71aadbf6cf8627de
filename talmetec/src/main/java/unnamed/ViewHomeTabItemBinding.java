/*
 * Binds the view_home_tab_item merge layout, an icon ImageView and a name TextView, into the
 * ViewGroup the caller supplies. That ViewGroup becomes the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;

/** The views of layout/view_home_tab_item.xml that the code binds. */
public final class ViewHomeTabItemBinding implements ViewBinding {
  /**
   * The container the merged views were added to, kept as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ViewHomeTabItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent and attachment, which this two-argument inflate provides.
    inflater.inflate(R.layout.view_home_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeTabItemBinding bind(@NonNull View rootView) {
    // The icon is looked up first; if it is missing, the name is never searched and the exception
    // names the icon's id.
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_icon)));
    }
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_name)));
    }
    return new ViewHomeTabItemBinding(rootView, ivIcon, tvName);
  }
}
