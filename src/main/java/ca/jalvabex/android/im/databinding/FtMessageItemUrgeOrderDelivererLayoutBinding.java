/*
 * Gives typed access to a LinearLayoutCompat root and five child views from the
 * ft_message_item_urge_order_deliverer_layout layout: a RecyclerView, a plain View and three text
 * views. Both inflate overloads end in bind, which looks up the children in a fixed order. It
 * builds the binding only when all five are present; otherwise it throws a NullPointerException
 * naming the first missing id. The RecyclerView is only found here, so its adapter and layout
 * manager must be set by whoever holds the binding.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtMessageItemUrgeOrderDelivererLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind locates this list view, but no adapter or layout manager is set on it, so the holder of
   * the binding must set them before it shows items.
   */
  @NonNull
  public final RecyclerView rvUrgeOrderTime;

  /**
   * Typed as a plain View, so any view class under shadow_layer_view satisfies the lookup with no
   * cast failure.
   */
  @NonNull
  public final View shadowLayerView;

  @NonNull
  public final AppCompatTextView tvUrgeOrderMessage;

  @NonNull
  public final AppCompatTextView tvUrgeOrderSubTitle;

  @NonNull
  public final AppCompatTextView tvUrgeOrderTitle;

  private FtMessageItemUrgeOrderDelivererLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvUrgeOrderTime, @NonNull View shadowLayerView,
      @NonNull AppCompatTextView tvUrgeOrderMessage,
      @NonNull AppCompatTextView tvUrgeOrderSubTitle,
      @NonNull AppCompatTextView tvUrgeOrderTitle) {
    this.rootView = rootView;
    this.rvUrgeOrderTime = rvUrgeOrderTime;
    this.shadowLayerView = shadowLayerView;
    this.tvUrgeOrderMessage = tvUrgeOrderMessage;
    this.tvUrgeOrderSubTitle = tvUrgeOrderSubTitle;
    this.tvUrgeOrderTitle = tvUrgeOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemUrgeOrderDelivererLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and carries no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemUrgeOrderDelivererLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false means the returned view is the layout root, which bind expects when
    // it casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.ft_message_item_urge_order_deliverer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageItemUrgeOrderDelivererLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, then the shadow view, then the three text views. A break at any
    // step leaves id at that step's value for the throw below.
    missingId: {
      id = R.id.rv_urge_order_time;
      RecyclerView rvUrgeOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (rvUrgeOrderTime == null) {
        break missingId;
      }

      // Because the field is typed View, this check fails only on a missing id, never on a wrong
      // view type.
      id = R.id.shadow_layer_view;
      View shadowLayerView = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayerView == null) {
        break missingId;
      }

      id = R.id.tv_urge_order_message;
      AppCompatTextView tvUrgeOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeOrderMessage == null) {
        break missingId;
      }

      id = R.id.tv_urge_order_sub_title;
      AppCompatTextView tvUrgeOrderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeOrderSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_urge_order_title;
      AppCompatTextView tvUrgeOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeOrderTitle == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed, and the root cast to
      // LinearLayoutCompat happens here.
      return new FtMessageItemUrgeOrderDelivererLayoutBinding((LinearLayoutCompat) rootView,
          rvUrgeOrderTime, shadowLayerView, tvUrgeOrderMessage, tvUrgeOrderSubTitle,
          tvUrgeOrderTitle);
    }
    // The id left by the failed step becomes a resource name, so the message points to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
