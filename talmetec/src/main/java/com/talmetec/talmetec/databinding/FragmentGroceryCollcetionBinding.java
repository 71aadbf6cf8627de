/*
 * Wraps the fragment_grocery_collcetion layout, whose root is a FrameLayout holding one required
 * RecyclerView. Both inflate overloads end in bind. bind finds the list under the root, throws a
 * NullPointerException naming rv_grocery_collection if it is absent, and otherwise builds the
 * binding.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_grocery_collcetion.xml that the code binds. */
public final class FragmentGroceryCollcetionBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so bind's cast and getRoot's return type both use that class, and a
   * view of any other class passed to bind throws at the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGroceryCollection;

  private FragmentGroceryCollcetionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGroceryCollection) {
    this.rootView = rootView;
    this.rvGroceryCollection = rvGroceryCollection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceryCollcetionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceryCollcetionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView below attaches on request.
    View root = inflater.inflate(R.layout.fragment_grocery_collcetion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceryCollcetionBinding bind(@NonNull View rootView) {
    RecyclerView rvGroceryCollection = ViewBindings.findChildViewById(rootView, R.id.rv_grocery_collection);
    if (rvGroceryCollection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_grocery_collection)));
    }
    return new FragmentGroceryCollcetionBinding((FrameLayout) rootView, rvGroceryCollection);
  }
}
