/*
 * Holds typed references to the image, the type row and two text views of the local-life image
 * layout, so callers look each view up only once. inflate adds the layout's views straight into
 * the given parent and then binds that same parent, so the parent becomes the root that getRoot
 * returns. bind searches the root's descendants for four required ids in a fixed order and throws
 * on the first one that is absent.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendLocalLifeImageLayoutBinding implements ViewBinding {
  /**
   * The root is whatever view was passed to bind; after inflate it is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivImage;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final AppCompatTextView tvProject;

  @NonNull
  public final AppCompatTextView tvProjectDesc;

  private RecommendLocalLifeImageLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivImage, @NonNull LinearLayout llType,
      @NonNull AppCompatTextView tvProject, @NonNull AppCompatTextView tvProjectDesc) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llType = llType;
    this.tvProject = tvProject;
    this.tvProjectDesc = tvProjectDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLocalLifeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached directly into it; a null
    // parent is rejected here with its name, not later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null parent, so its return value
    // is not needed and bind then searches the parent.
    inflater.inflate(R.layout.recommend_local_life_image_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendLocalLifeImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_image;
      GlideImageViewCompat ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_project;
      AppCompatTextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      AppCompatTextView tvProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      return new RecommendLocalLifeImageLayoutBinding(rootView, ivImage, llType, tvProject,
          tvProjectDesc);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, if iv_image
    // and ll_type are found but tv_project is not, the message gives tv_project's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
