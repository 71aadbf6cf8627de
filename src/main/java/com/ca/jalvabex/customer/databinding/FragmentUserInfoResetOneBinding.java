/*
 * Binds layout fragment_user_info_reset_one: four required child views under a LinearLayout root.
 * Both inflate methods end in bind. bind resolves the children in a fixed order and either returns
 * a binding with all four non-null or throws NullPointerException naming the first id it could not
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentUserInfoResetOneBinding implements ViewBinding {
  /**
   * Exposed as LinearLayout through getRoot. bind casts the root to this type, so a root of
   * another class never produces a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final LinearLayout llGetCodeUserInfoResetPsw;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetCodeUserInfo;

  private FragmentUserInfoResetOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull LinearLayout llGetCodeUserInfoResetPsw,
      @NonNull TextView tvDesc, @NonNull TextView tvGetCodeUserInfo) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.llGetCodeUserInfoResetPsw = llGetCodeUserInfoResetPsw;
    this.tvDesc = tvDesc;
    this.tvGetCodeUserInfo = tvGetCodeUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoResetOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoResetOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root. The optional attach follows.
    View root = inflater.inflate(R.layout.fragment_user_info_reset_one, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoResetOneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.et_input_content;
      // If the view with this id is not an EditText, the assignment throws ClassCastException, not
      // the missing-view exception.
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ll_get_code_user_info_reset_psw;
      LinearLayout llGetCodeUserInfoResetPsw = ViewBindings.findChildViewById(rootView, id);
      if (llGetCodeUserInfoResetPsw == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_code_user_info;
      TextView tvGetCodeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeUserInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentUserInfoResetOneBinding((LinearLayout) rootView, etInputContent,
          llGetCodeUserInfoResetPsw, tvDesc, tvGetCodeUserInfo);
    }
    // Reports the first absent view by full resource name. For example, with et_input_content
    // present and ll_get_code_user_info_reset_psw missing, that second name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
