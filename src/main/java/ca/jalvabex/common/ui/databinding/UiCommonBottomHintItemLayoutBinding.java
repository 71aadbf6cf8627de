package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Binding for one hint row, rooted at a LinearLayoutCompat.
 */
public final class UiCommonBottomHintItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTitleHintLayout;

  @NonNull
  public final GlideImageViewCompat ivHintIcon;

  @NonNull
  public final AppCompatTextView tvHintDashPrice;

  @NonNull
  public final AppCompatTextView tvHintDesc;

  @NonNull
  public final AppCompatTextView tvHintTitle;

  private UiCommonBottomHintItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTitleHintLayout, @NonNull GlideImageViewCompat ivHintIcon,
      @NonNull AppCompatTextView tvHintDashPrice, @NonNull AppCompatTextView tvHintDesc,
      @NonNull AppCompatTextView tvHintTitle) {
    this.rootView = rootView;
    this.clTitleHintLayout = clTitleHintLayout;
    this.ivHintIcon = ivHintIcon;
    this.tvHintDashPrice = tvHintDashPrice;
    this.tvHintDesc = tvHintDesc;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link UiCommonBottomHintItemLayoutBinding} for the XML file
   * {@link R.layout#ui_common_bottom_hint_item_layout}.
   *
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiCommonBottomHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the row, for example into a list container.
    return UiCommonBottomHintItemLayoutBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates {@link UiCommonBottomHintItemLayoutBinding} for the XML file
   * {@link R.layout#ui_common_bottom_hint_item_layout}.
   *
   * Appends {@code rootView} to the given {@code parent} {@link ViewGroup} if
   * {@code attachToParent} is {@code true}.
   *
   * @param parent The view group to append the inflated layout to. 
   *               Must not be {@code null} if {@code attachToParent} is {@code true}.
   * @param attachToParent Whether the inflated {@code rootView} should be 
   *                       appended to the given {@code parent}.
   * @return A binding to root of the inflated XML file.
   */
  @NonNull
  public static UiCommonBottomHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row root is returned, with parent only lending layout params.
    View rootView = inflater.inflate(R.layout.ui_common_bottom_hint_item_layout, parent, false);
    if (attachToParent) {
      // A null parent here throws when attaching is requested.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Creates a binding for the views inside the given {@code rootView}.
   *
   * @param rootView The root view to bind.
   * @return A binding to the given {@code rootView}.
   */
  @NonNull
  public static UiCommonBottomHintItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All five children are required; the first missing one ends the lookup and is named in the
    // exception.
    missingId: {
      id = R.id.cl_title_hint_layout;
      ConstraintLayout clTitleHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleHintLayout == null) {
        break missingId;
      }

      id = R.id.iv_hint_icon;
      GlideImageViewCompat ivHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHintIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint_dash_price;
      AppCompatTextView tvHintDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_hint_desc;
      AppCompatTextView tvHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      AppCompatTextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type fails after
      // the id checks.
      return new UiCommonBottomHintItemLayoutBinding((LinearLayoutCompat) rootView,
          clTitleHintLayout, ivHintIcon, tvHintDashPrice, tvHintDesc, tvHintTitle);
    }
    // Resource name of the first missing id, used to make the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
