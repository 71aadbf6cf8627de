/*
 * Holds typed references to the icon text view, the LinearLayoutCompat and the prompt text that
 * the member_restaurant_bottom_prompt_widget_layout layout adds to a caller's container. inflate
 * places those views inside the given parent and binds the parent itself. bind looks up the three
 * ids in order and throws, naming the first one it cannot find.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class MemberRestaurantBottomPromptWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as AppCompatIconTextView, so the view with this id must be that class or a subclass for
   * bind to accept it.
   */
  @NonNull
  public final AppCompatIconTextView itvVip;

  @NonNull
  public final LinearLayoutCompat llOpen;

  @NonNull
  public final AppCompatTextView tvPrompt;

  private MemberRestaurantBottomPromptWidgetLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatIconTextView itvVip, @NonNull LinearLayoutCompat llOpen,
      @NonNull AppCompatTextView tvPrompt) {
    this.rootView = rootView;
    this.itvVip = itvVip;
    this.llOpen = llOpen;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRestaurantBottomPromptWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the returned root, so null is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_restaurant_bottom_prompt_widget_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberRestaurantBottomPromptWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id left at that view's id; for instance, it names ll_open when
    // itv_vip exists but ll_open does not.
    missingId: {
      id = R.id.itv_vip;
      AppCompatIconTextView itvVip = ViewBindings.findChildViewById(rootView, id);
      if (itvVip == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayoutCompat llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new MemberRestaurantBottomPromptWidgetLayoutBinding(rootView, itvVip, llOpen, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
