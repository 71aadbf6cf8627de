/*
 * Binds the fragment_self_service_base layout, holding its header and subheader TextViews and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each id below the given root.
 * bind throws a NullPointerException with the resource name of the first id it cannot find.
 * Otherwise it builds a holder whose getRoot returns that same root.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_self_service_base.xml that the code binds. */
public final class FragmentSelfServiceBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final RecyclerView recycler;

  private FragmentSelfServiceBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull TextView subheader, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.header = header;
    this.subheader = subheader;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfServiceBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfServiceBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_service_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfServiceBaseBinding bind(@NonNull View rootView) {
    // Lookups run in header, subheader, recycler order, so when several ids are missing only the
    // first one in that order is reported.
    TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
    }
    TextView subheader = ViewBindings.findChildViewById(rootView, R.id.subheader);
    if (subheader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subheader)));
    }
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (recycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler)));
    }
    // The root is not looked up by id but cast directly, so it must itself be a LinearLayout.
    return new FragmentSelfServiceBaseBinding((LinearLayout) rootView, header, subheader, recycler);
  }
}
