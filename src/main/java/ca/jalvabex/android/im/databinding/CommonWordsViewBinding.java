/*
 * Maps the common_words_view layout onto typed fields: an add icon and label, an inner
 * LinearLayout, a RecyclerView and the root container. inflate inflates the layout detached,
 * optionally adds it to a parent, and passes it to bind. bind can also be called directly on a
 * root that is already in a hierarchy. It checks four child ids in order and throws on the first
 * one it cannot find.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

@SuppressWarnings({"NonConstantResourceId", "UnnecessaryLocalVariable"})
public final class CommonWordsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llCommonWords;

  // Refers to the same object as rootView, since bind assigns it from the root, so changes through
  // either reference act on one view.
  @NonNull
  public final LinearLayout llCommonWordsContainer;

  @NonNull
  public final RecyclerView rlRecycleView;

  @NonNull
  public final TextView tvAddCommonWords;

  private CommonWordsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llCommonWords, @NonNull LinearLayout llCommonWordsContainer,
      @NonNull RecyclerView rlRecycleView, @NonNull TextView tvAddCommonWords) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llCommonWords = llCommonWords;
    this.llCommonWordsContainer = llCommonWordsContainer;
    this.rlRecycleView = rlRecycleView;
    this.tvAddCommonWords = tvAddCommonWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWordsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWordsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_words_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWordsViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Setting id at the start of each step keeps it in step with the view being sought, which
      // the error path below relies on.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.llCommonWords;
      LinearLayout llCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (llCommonWords == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a cast instead of a lookup and can
      // never be the missing view. id is left unchanged by this step.
      LinearLayout llCommonWordsContainer = (LinearLayout) rootView;

      id = R.id.rlRecycleView;
      RecyclerView rlRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycleView == null) {
        break missingId;
      }

      id = R.id.tvAddCommonWords;
      TextView tvAddCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCommonWords == null) {
        break missingId;
      }

      return new CommonWordsViewBinding((LinearLayout) rootView, ivAdd, llCommonWords,
          llCommonWordsContainer, rlRecycleView, tvAddCommonWords);
    }
    // Reached only through a break. If the first two lookups succeed and the recycler is absent,
    // for example, id holds R.id.rlRecycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
