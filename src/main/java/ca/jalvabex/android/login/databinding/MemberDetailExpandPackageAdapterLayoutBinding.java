/*
 * Holds references to the views of an expandable package item with a RelativeLayout root: a price
 * container, a struck-through price, and label, price, title and unit texts. inflate builds the
 * tree, and bind resolves each child by id in a fixed order, throwing on the first missing one.
 * clPackage is not looked up but is the root itself, so clPackage and getRoot always return the
 * same object.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class MemberDetailExpandPackageAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clPackage;

  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * Custom strike-through text view. The layout must declare this type or a subclass at
   * tv_prime_dashPrice, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatStrikeTextView tvPrimeDashPrice;

  @NonNull
  public final AppCompatTextView tvPrimeLabel;

  @NonNull
  public final AppCompatTextView tvPrimePrice;

  @NonNull
  public final AppCompatTextView tvPrimeTitle;

  @NonNull
  public final AppCompatTextView tvPrimeUnit;

  private MemberDetailExpandPackageAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clPackage, @NonNull ConstraintLayout clPrice,
      @NonNull AppCompatStrikeTextView tvPrimeDashPrice, @NonNull AppCompatTextView tvPrimeLabel,
      @NonNull AppCompatTextView tvPrimePrice, @NonNull AppCompatTextView tvPrimeTitle,
      @NonNull AppCompatTextView tvPrimeUnit) {
    this.rootView = rootView;
    this.clPackage = clPackage;
    this.clPrice = clPrice;
    this.tvPrimeDashPrice = tvPrimeDashPrice;
    this.tvPrimeLabel = tvPrimeLabel;
    this.tvPrimePrice = tvPrimePrice;
    this.tvPrimeTitle = tvPrimeTitle;
    this.tvPrimeUnit = tvPrimeUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailExpandPackageAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, leaving the root unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailExpandPackageAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated RelativeLayout. It is added to parent
    // by hand only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.member_detail_expand_package_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailExpandPackageAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error below.
      RelativeLayout clPackage = (RelativeLayout) rootView;

      // Each step stores the id before searching, so a null result can break out with id still
      // naming that view.
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.tv_prime_dashPrice;
      AppCompatStrikeTextView tvPrimeDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimeDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_prime_label;
      AppCompatTextView tvPrimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_prime_price;
      AppCompatTextView tvPrimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimePrice == null) {
        break missingId;
      }

      id = R.id.tv_prime_title;
      AppCompatTextView tvPrimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_prime_unit;
      AppCompatTextView tvPrimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimeUnit == null) {
        break missingId;
      }

      return new MemberDetailExpandPackageAdapterLayoutBinding((RelativeLayout) rootView,
          clPackage, clPrice, tvPrimeDashPrice, tvPrimeLabel, tvPrimePrice, tvPrimeTitle,
          tvPrimeUnit);
    }
    // If cl_price and tv_prime_unit are both absent, the block exits at the cl_price lookup and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
