/*
 * Binds the building-type dialog: a ConstraintLayout root containing a RecyclerView list, a title
 * and a subtitle. inflate creates the tree from its layout resource and passes the root to bind,
 * which looks up the list, subtitle and title by id. dialogContentLayout is not looked up; it is
 * the root cast to ConstraintLayout, so it and getRoot() return the same object. A missing child
 * ends in a NullPointerException naming its id.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailBuildingTypeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buildingTypeListView;

  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final AppCompatTextView subTitleTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private AddressDetailBuildingTypeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buildingTypeListView,
      @NonNull ConstraintLayout dialogContentLayout, @NonNull AppCompatTextView subTitleTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.buildingTypeListView = buildingTypeListView;
    this.dialogContentLayout = dialogContentLayout;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailBuildingTypeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailBuildingTypeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.address_detail_building_type_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailBuildingTypeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.building_type_list_view;
      RecyclerView buildingTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeListView == null) {
        break missingId;
      }

      // The root itself fills the content-layout role, so it is taken by cast rather than by id
      // search, and this step cannot break. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout dialogContentLayout = (ConstraintLayout) rootView;

      id = R.id.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is stored both as the root and, through dialogContentLayout, as a public field;
      // both refer to one view.
      return new AddressDetailBuildingTypeDialogLayoutBinding((ConstraintLayout) rootView,
          buildingTypeListView, dialogContentLayout, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
