/*
 * Binds the alliance_deity_pack_view layout, which is inflated straight into a caller-supplied
 * parent rather than as a standalone tree. inflate attaches the content to the parent and then
 * calls bind on the parent itself. As a result, the binding's root is the caller's ViewGroup, and
 * the five child views are found beneath it. bind throws, naming the first required ID it cannot
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

import java.util.Objects;

/**
 * There is only a two-argument inflate, so this layout cannot be inflated through the binding
 * without a parent.
 */
public final class AllianceDeityPackViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, which for inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivDeityPackTitle;

  @NonNull
  public final RecyclerView rvDeityPackList;

  @NonNull
  public final AppCompatTextView tvDeityPackDay;

  @NonNull
  public final AppCompatTextView tvDeityPackDesc;

  /**
   * A plain View field, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View vDeityPackLine;

  private AllianceDeityPackViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivDeityPackTitle, @NonNull RecyclerView rvDeityPackList,
      @NonNull AppCompatTextView tvDeityPackDay, @NonNull AppCompatTextView tvDeityPackDesc,
      @NonNull View vDeityPackLine) {
    this.rootView = rootView;
    this.ivDeityPackTitle = ivDeityPackTitle;
    this.rvDeityPackList = rvDeityPackList;
    this.tvDeityPackDay = tvDeityPackDay;
    this.tvDeityPackDesc = tvDeityPackDesc;
    this.vDeityPackLine = vDeityPackLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllianceDeityPackViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because bind works on parent directly.
    inflater.inflate(R.layout.alliance_deity_pack_view, parent);
    // Binding parent means the lookups search everything under it, including any children it
    // already had before this call.
    return bind(parent);
  }

  @NonNull
  public static AllianceDeityPackViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break leaves id at the failed lookup. Example: with tv_deity_pack_day missing, the first
    // two lookups succeed, the error names that ID and no binding is built.
    missingId: {
      id = R.id.iv_deity_pack_title;
      AppCompatImageView ivDeityPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDeityPackTitle == null) {
        break missingId;
      }

      id = R.id.rv_deity_pack_list;
      RecyclerView rvDeityPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeityPackList == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_day;
      AppCompatTextView tvDeityPackDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDay == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_desc;
      AppCompatTextView tvDeityPackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackDesc == null) {
        break missingId;
      }

      id = R.id.v_deity_pack_line;
      View vDeityPackLine = ViewBindings.findChildViewById(rootView, id);
      if (vDeityPackLine == null) {
        break missingId;
      }

      // No cast is needed because the root field is typed as View.
      return new AllianceDeityPackViewBinding(rootView, ivDeityPackTitle, rvDeityPackList,
          tvDeityPackDay, tvDeityPackDesc, vDeityPackLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
