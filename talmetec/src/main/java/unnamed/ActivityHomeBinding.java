/*
 * Gives the home screen typed access to its parts under a CoordinatorLayout root. These are the
 * toolbar and title area (title container, dinner text, the address, benefits and wallet credit
 * icons, and the two title groups), the fragment container for navigation, the bottom tab layout
 * and the order badge. inflate creates the layout and passes it to bind. bind looks up the eleven
 * views by id in that order and throws at the first missing one, so no field of a binding is null,
 * and getRoot returns the same CoordinatorLayout bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.ChoBottomTabLayout;

/** The views of layout/activity_home.xml that the code binds. */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout and returned by getRoot; bind assumes the view it gets is this
   * root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView dinnerTextView;

  @NonNull
  public final ImageView ivSelectAddress;

  @NonNull
  public final ImageView ivBenefits;

  @NonNull
  public final ImageView ivWalletCredit;

  /**
   * ConstraintLayout Group objects are views in their own right, so they are found by id like the
   * rest.
   */
  @NonNull
  public final Group groupDefaultTitle;

  @NonNull
  public final Group groupTitle;

  /**
   * Only the container view is bound; fragments placed in it are not part of this binding.
   */
  @NonNull
  public final FragmentContainerView navHostContainer;

  /**
   * This must be the ChoBottomTabLayout type. A layout declaring another view type under
   * bottom_tab_layout fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ChoBottomTabLayout bottomTabLayout;

  @NonNull
  public final TextView tvOrderBadge;

  /**
   * Private, so a binding is only built by bind after every view has been found.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull ConstraintLayout titleContainer, @NonNull TextView dinnerTextView, @NonNull ImageView ivSelectAddress, @NonNull ImageView ivBenefits, @NonNull ImageView ivWalletCredit, @NonNull Group groupDefaultTitle, @NonNull Group groupTitle, @NonNull FragmentContainerView navHostContainer, @NonNull ChoBottomTabLayout bottomTabLayout, @NonNull TextView tvOrderBadge) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleContainer = titleContainer;
    this.dinnerTextView = dinnerTextView;
    this.ivSelectAddress = ivSelectAddress;
    this.ivBenefits = ivBenefits;
    this.ivWalletCredit = ivWalletCredit;
    this.groupDefaultTitle = groupDefaultTitle;
    this.groupTitle = groupTitle;
    this.navHostContainer = navHostContainer;
    this.bottomTabLayout = bottomTabLayout;
    this.tvOrderBadge = tvOrderBadge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout parameters. Attaching
    // happens on the next lines when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and each one stops bind on failure, so a broken layout reports
    // only its first missing id.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    // getResourceName gives the id in its full package:type/name form, so the message tells which
    // layout id is missing.
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);
    if (titleContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_container)));
    }
    TextView dinnerTextView = ViewBindings.findChildViewById(rootView, R.id.dinner_text_view);
    if (dinnerTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dinner_text_view)));
    }
    ImageView ivSelectAddress = ViewBindings.findChildViewById(rootView, R.id.iv_select_address);
    if (ivSelectAddress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_select_address)));
    }
    ImageView ivBenefits = ViewBindings.findChildViewById(rootView, R.id.iv_benefits);
    if (ivBenefits == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_benefits)));
    }
    ImageView ivWalletCredit = ViewBindings.findChildViewById(rootView, R.id.iv_wallet_credit);
    if (ivWalletCredit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_wallet_credit)));
    }
    Group groupDefaultTitle = ViewBindings.findChildViewById(rootView, R.id.group_default_title);
    if (groupDefaultTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group_default_title)));
    }
    Group groupTitle = ViewBindings.findChildViewById(rootView, R.id.group_title);
    if (groupTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group_title)));
    }
    FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, R.id.nav_host_container);
    if (navHostContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_host_container)));
    }
    ChoBottomTabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_tab_layout);
    if (bottomTabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_tab_layout)));
    }
    // The badge is the last lookup, so a layout lacking only this view still fails after every
    // earlier view was found.
    TextView tvOrderBadge = ViewBindings.findChildViewById(rootView, R.id.tv_order_badge);
    if (tvOrderBadge == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_order_badge)));
    }
    // The constructor takes the views in declaration order; the cast throws ClassCastException if
    // the layout's root is not a CoordinatorLayout.
    return new ActivityHomeBinding((CoordinatorLayout) rootView, toolbar, titleContainer, dinnerTextView, ivSelectAddress, ivBenefits, ivWalletCredit, groupDefaultTitle, groupTitle, navHostContainer, bottomTabLayout, tvOrderBadge);
  }
}
