/*
 * Binds a popup whose layout is inflated straight into a caller-supplied parent, so the binding's
 * root is that parent and not a node of the layout's own. inflate adds the layout's content to the
 * parent and then runs bind on the parent. bind searches beneath whatever view it is given for the
 * required texts and content container, and builds the binding only if every one is present.
 * Because the root is typed as plain View, any container holding those IDs can be bound directly.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiActivityPopupAuthLocalServiceViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container the caller passed in, not an element declared
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView activityPopupAuthLocalServiceAgree;

  @NonNull
  public final ConstraintLayout activityPopupAuthLocalServiceContent;

  @NonNull
  public final AppCompatTextView activityPopupAuthLocalServiceDesc;

  @NonNull
  public final AppCompatTextView activityPopupAuthLocalServiceReject;

  @NonNull
  public final AppCompatTextView activityPopupAuthLocalServiceTitle;

  private UiActivityPopupAuthLocalServiceViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView activityPopupAuthLocalServiceAgree,
      @NonNull ConstraintLayout activityPopupAuthLocalServiceContent,
      @NonNull AppCompatTextView activityPopupAuthLocalServiceDesc,
      @NonNull AppCompatTextView activityPopupAuthLocalServiceReject,
      @NonNull AppCompatTextView activityPopupAuthLocalServiceTitle) {
    this.rootView = rootView;
    this.activityPopupAuthLocalServiceAgree = activityPopupAuthLocalServiceAgree;
    this.activityPopupAuthLocalServiceContent = activityPopupAuthLocalServiceContent;
    this.activityPopupAuthLocalServiceDesc = activityPopupAuthLocalServiceDesc;
    this.activityPopupAuthLocalServiceReject = activityPopupAuthLocalServiceReject;
    this.activityPopupAuthLocalServiceTitle = activityPopupAuthLocalServiceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupAuthLocalServiceViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime. Without a parent, this layout has
    // nowhere to be added and no root to bind, so the call fails fast with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the content to it. The parent, not
    // the returned view, is what gets bound next, so getRoot later returns the caller's container.
    inflater.inflate(R.layout.ui_activity_popup_auth_local_service_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiActivityPopupAuthLocalServiceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing ID is reported. If both desc and title are absent, the
      // message names desc, since it is checked first and the break leaves id at that value.
      id = R.id.activity_popup_auth_local_service_agree;
      AppCompatTextView activityPopupAuthLocalServiceAgree = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthLocalServiceAgree == null) {
        break missingId;
      }

      id = R.id.activity_popup_auth_local_service_content;
      ConstraintLayout activityPopupAuthLocalServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthLocalServiceContent == null) {
        break missingId;
      }

      id = R.id.activity_popup_auth_local_service_desc;
      AppCompatTextView activityPopupAuthLocalServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthLocalServiceDesc == null) {
        break missingId;
      }

      id = R.id.activity_popup_auth_local_service_reject;
      AppCompatTextView activityPopupAuthLocalServiceReject = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthLocalServiceReject == null) {
        break missingId;
      }

      id = R.id.activity_popup_auth_local_service_title;
      AppCompatTextView activityPopupAuthLocalServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupAuthLocalServiceTitle == null) {
        break missingId;
      }

      return new UiActivityPopupAuthLocalServiceViewBinding(rootView,
          activityPopupAuthLocalServiceAgree, activityPopupAuthLocalServiceContent,
          activityPopupAuthLocalServiceDesc, activityPopupAuthLocalServiceReject,
          activityPopupAuthLocalServiceTitle);
    }
    // Only reachable after a failed lookup, with id naming the first absent child. getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
