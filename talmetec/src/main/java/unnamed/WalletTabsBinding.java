/*
 * Binds the wallet tab bar: a FrameLayout root around one CommonTabLayout from the
 * com.flyco.tablayout library. inflate inflates wallet_tabs, attaches it when asked and calls
 * bind. bind requires the tab layout to be found by ID and the root to be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flyco.tablayout.CommonTabLayout;
import com.talmetec.talmetec.R;

/** The views of layout/wallet_tabs.xml that the code binds. */
public final class WalletTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  private WalletTabsBinding(@NonNull FrameLayout rootView, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the returned binding always wraps this
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTabsBinding bind(@NonNull View rootView) {
    CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_layout)));
    }
    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new WalletTabsBinding((FrameLayout) rootView, tabLayout);
  }
}
