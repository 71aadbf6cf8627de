/*
 * Wraps the wallet layout: a FrameLayout root holding one required ViewPager2. inflate builds the
 * tree and calls bind, which finds vp_wallet and throws a NullPointerException naming the id if it
 * is absent.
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
import androidx.viewpager2.widget.ViewPager2;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_my_wallet.xml that the code binds. */
public final class FragmentMyWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound only; no adapter or page callbacks are set in this class.
   */
  @NonNull
  public final ViewPager2 vpWallet;

  private FragmentMyWalletBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpWallet) {
    this.rootView = rootView;
    this.vpWallet = vpWallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWalletBinding bind(@NonNull View rootView) {
    ViewPager2 vpWallet = ViewBindings.findChildViewById(rootView, R.id.vp_wallet);
    if (vpWallet == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_wallet)));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new FragmentMyWalletBinding((FrameLayout) rootView, vpWallet);
  }
}
