/*
 * Holds references to the views of a package item whose root is a ConstraintLayout: label, price,
 * title and unit texts. The root doubles as clPackage, so that field and getRoot return the same
 * object. inflate builds the tree from the layout, and bind checks each child id in turn, so a
 * returned binding always has all four text views.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailPackageAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final AppCompatTextView tvPrimeLabel;

  @NonNull
  public final AppCompatTextView tvPrimePrice;

  @NonNull
  public final AppCompatTextView tvPrimeTitle;

  @NonNull
  public final AppCompatTextView tvPrimeUnit;

  private MemberDetailPackageAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPackage, @NonNull AppCompatTextView tvPrimeLabel,
      @NonNull AppCompatTextView tvPrimePrice, @NonNull AppCompatTextView tvPrimeTitle,
      @NonNull AppCompatTextView tvPrimeUnit) {
    this.rootView = rootView;
    this.clPackage = clPackage;
    this.tvPrimeLabel = tvPrimeLabel;
    this.tvPrimePrice = tvPrimePrice;
    this.tvPrimeTitle = tvPrimeTitle;
    this.tvPrimeUnit = tvPrimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailPackageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailPackageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned root as the inflated view. Adding it separately when
    // asked keeps the binding pointed at the item, and a null parent with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.member_detail_package_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailPackageAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type surfaces as ClassCastException,
      // not as the missing-view error.
      ConstraintLayout clPackage = (ConstraintLayout) rootView;

      // Lookups run label, price, title, unit. The first null breaks out with id left on that
      // view, and later views are not searched.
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

      return new MemberDetailPackageAdapterLayoutBinding((ConstraintLayout) rootView,
          clPackage, tvPrimeLabel, tvPrimePrice, tvPrimeTitle, tvPrimeUnit);
    }
    // Converts the failing id to its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
