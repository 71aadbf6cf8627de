/*
 * Wraps the search card of the address detail screen, whose layout is inflated directly into a
 * caller-supplied container. It holds typed references to six child views: an input field, two row
 * containers, two text views and a divider. inflate attaches the layout's views to the parent and
 * binds that parent, so getRoot returns the caller's container. bind checks the six ids in a fixed
 * order and throws for the first one not found beneath the root.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.edittext.ClearEditTextView;

/**
 * 搜索卡片布局
 */
public final class AddressDetailSearchInputCardViewLayoutBinding implements ViewBinding {
  /**
   * This is the container given to inflate, or whatever view the caller passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditTextView etAddressInput;

  @NonNull
  public final LinearLayoutCompat llAddressCityLayout;

  @NonNull
  public final LinearLayoutCompat llSearchAddressLayout;

  @NonNull
  public final AppCompatTextView tvAddressCity;

  @NonNull
  public final AppCompatTextView tvAddressInput;

  @NonNull
  public final View vDivider;

  private AddressDetailSearchInputCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ClearEditTextView etAddressInput,
      @NonNull LinearLayoutCompat llAddressCityLayout,
      @NonNull LinearLayoutCompat llSearchAddressLayout,
      @NonNull AppCompatTextView tvAddressCity,
      @NonNull AppCompatTextView tvAddressInput, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etAddressInput = etAddressInput;
    this.llAddressCityLayout = llAddressCityLayout;
    this.llSearchAddressLayout = llSearchAddressLayout;
    this.tvAddressCity = tvAddressCity;
    this.tvAddressInput = tvAddressInput;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailSearchInputCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since the two-argument inflate below needs a container
    // to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because, with a non-null root, this overload attaches the
    // layout and returns parent itself.
    inflater.inflate(R.layout.address_detail_search_input_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailSearchInputCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step jumps past the return to the error path. For example, if
    // ll_search_address_layout is absent, id stays at that id, tv_address_city and the later ids
    // are skipped, and the two views already found are discarded.
    missingId: {
      id = R.id.et_address_input;
      ClearEditTextView etAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInput == null) {
        break missingId;
      }

      id = R.id.ll_address_city_layout;
      LinearLayoutCompat llAddressCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddressCityLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_address_layout;
      LinearLayoutCompat llSearchAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAddressLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_city;
      AppCompatTextView tvAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_address_input;
      AppCompatTextView tvAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInput == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new AddressDetailSearchInputCardViewLayoutBinding(rootView, etAddressInput,
          llAddressCityLayout, llSearchAddressLayout, tvAddressCity, tvAddressInput, vDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the message, using the
    // root's resources; it would itself throw Resources.NotFoundException if the id could not be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
