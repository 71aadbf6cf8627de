/*
 * Binds the single ViewPager of the grade page card layout, either by inflating that layout into a
 * non-null parent and binding from the parent or by binding an existing view.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ca.jalvabex.android.login.R;

public final class VipDetailGradePageCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager vpVipGrade;

  private VipDetailGradePageCardLayoutBinding(@NonNull View rootView,
      @NonNull ViewPager vpVipGrade) {
    this.rootView = rootView;
    this.vpVipGrade = vpVipGrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailGradePageCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vip_detail_grade_page_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailGradePageCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_vip_grade;
      // With one required view, the labeled block has one failing exit: a missing vp_vip_grade
      // child puts its resource name in the exception. A found one is the only value stored
      // besides the root.
      ViewPager vpVipGrade = ViewBindings.findChildViewById(rootView, id);
      if (vpVipGrade == null) {
        break missingId;
      }

      return new VipDetailGradePageCardLayoutBinding(rootView, vpVipGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
