/*
 * Binds the fragment_188_dollar_pop_up layout, exposing its LinearLayout root, an ImageView and a
 * Button. inflate builds the view tree and delegates to bind. bind requires both children, the
 * image first and then the button, and builds the binding only once both were found, so a caller
 * never sees either one unset.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_188_dollar_pop_up.xml that the code binds. */
public final class Fragment188DollarPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopUp;

  @NonNull
  public final Button btnCheckItOut;

  private Fragment188DollarPopUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopUp, @NonNull Button btnCheckItOut) {
    this.rootView = rootView;
    this.ivPopUp = ivPopUp;
    this.btnCheckItOut = btnCheckItOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment188DollarPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment188DollarPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout params against that parent without
    // adding it. The explicit addView below does the attaching when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_188_dollar_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment188DollarPopUpBinding bind(@NonNull View rootView) {
    ImageView ivPopUp = ViewBindings.findChildViewById(rootView, R.id.iv_pop_up);
    if (ivPopUp == null) {
      // getResourceName turns the numeric ID back into its resource name, so the message ends in
      // id/iv_pop_up rather than a bare integer.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_pop_up)));
    }
    Button btnCheckItOut = ViewBindings.findChildViewById(rootView, R.id.btn_check_it_out);
    if (btnCheckItOut == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_check_it_out)));
    }
    return new Fragment188DollarPopUpBinding((LinearLayout) rootView, ivPopUp, btnCheckItOut);
  }
}
