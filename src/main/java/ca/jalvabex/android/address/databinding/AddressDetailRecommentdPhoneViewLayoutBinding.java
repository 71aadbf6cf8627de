/*
 * Holds a reference to a container whose layout root is itself that container, exposed as
 * llMobilesContainer. inflate inflates without attaching and optionally adds to a parent, while
 * bind needs no child lookup and only casts the root.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.address.R;

/**
 * 推荐TA的手机布局
 */
public final class AddressDetailRecommentdPhoneViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMobilesContainer;

  private AddressDetailRecommentdPhoneViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMobilesContainer) {
    this.rootView = rootView;
    this.llMobilesContainer = llMobilesContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailRecommentdPhoneViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning the container for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailRecommentdPhoneViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_detail_recommentd_phone_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailRecommentdPhoneViewLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of inside the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and llMobilesContainer are the same object, so views added to the container become
    // children of getRoot(). A root of another type throws ClassCastException here.
    LinearLayoutCompat llMobilesContainer = (LinearLayoutCompat) rootView;

    return new AddressDetailRecommentdPhoneViewLayoutBinding((LinearLayoutCompat) rootView,
        llMobilesContainer);
  }
}
