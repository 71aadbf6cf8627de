/*
 * Binds the voice-transcription layout, a RelativeLayout holding a cancel TextView, a progress
 * bar, a fail icon and a transcription text, to typed fields. inflate creates the layout and
 * passes it to bind. bind looks up four children by id and reuses the root as voiceTransLayout, so
 * that field and getRoot return the same object. The first child not found raises a
 * NullPointerException naming its id.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class NimVoiceTransLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ProgressBar refreshingIndicator;

  @NonNull
  public final ImageView transFailIcon;

  /**
   * Same object as rootView; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout voiceTransLayout;

  @NonNull
  public final TextView voiceTransText;

  private NimVoiceTransLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ProgressBar refreshingIndicator,
      @NonNull ImageView transFailIcon, @NonNull RelativeLayout voiceTransLayout,
      @NonNull TextView voiceTransText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.refreshingIndicator = refreshingIndicator;
    this.transFailIcon = transFailIcon;
    this.voiceTransLayout = voiceTransLayout;
    this.voiceTransText = voiceTransText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimVoiceTransLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimVoiceTransLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add is separate, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nim_voice_trans_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimVoiceTransLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.refreshing_indicator;
      ProgressBar refreshingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (refreshingIndicator == null) {
        break missingId;
      }

      id = R.id.trans_fail_icon;
      ImageView transFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (transFailIcon == null) {
        break missingId;
      }

      // Taken from the root without touching id; the next step sets id to voice_trans_text before
      // its check, so a failure there still reports the right name.
      RelativeLayout voiceTransLayout = (RelativeLayout) rootView;

      id = R.id.voice_trans_text;
      TextView voiceTransText = ViewBindings.findChildViewById(rootView, id);
      if (voiceTransText == null) {
        break missingId;
      }

      return new NimVoiceTransLayoutBinding((RelativeLayout) rootView, cancelBtn,
          refreshingIndicator, transFailIcon, voiceTransLayout, voiceTransText);
    }
    // id is cancel_btn, refreshing_indicator, trans_fail_icon or voice_trans_text, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
