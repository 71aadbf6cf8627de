/*
 * Collects a phone verification code for the signed-in user. The code input calls `submitCode`
 * once it is filled, which asks `UserProfileService.verifyPhoneCode` to check it. On success the
 * cached user is marked verified and the token is refreshed, and only then is `RESULT_OK` set and
 * the activity finished. On failure the input is cleared for another try and the prompt text
 * changes. The resend link requests a new code for the user's stored phone number. Leaving with
 * back reports `RESULT_CANCELED`. Touches outside the focused text field hide the keyboard.
 */
package com.talmetec.talmetec.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.AppConstants;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.managers.PromoModalManager;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.ErrorMessages;
import com.talmetec.talmetec.util.PriceFormatter;

import io.intercom.android.sdk.Intercom;

import unnamed.ActivityEnterCodeBinding;

public class EnterCodeActivity extends BaseActivity {

  private static final String logTag = EnterCodeActivity.class.getSimpleName();

  private final AlertService progressDialogs = TalmetecApplication.getInstance().getUserService().getAlertService();
  private final UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
  private ActivityEnterCodeBinding binding;

  private void onBackClicked(View view) {
    onBackPressed();
  }

  /**
   * Does nothing, not even showing progress, while no user is loaded.
   */
  private void onSendCodeClicked(View view) {
    if (userProfileService.user == null) {
      return;
    }
    progressDialogs.showProgress(this);

    userProfileService.sendPhoneVerification(userProfileService.user.phone_number)
            .then(this::onCodeRequested)
            .fail(this::onCodeRequestFailed);
  }

  private void callUs(View view) {
    Intercom.client().displayMessenger();
  }

  private void showPromoWebView(View view) {
    PromoModalManager.showPromoModal(
        PromoModalManager.PromoType.WEB_VIEW,
        getSupportFragmentManager(),
        new PromoModalManager.PromoModalAction.WebViewAction(
            getResources().getString(R.string.review_order_source_webview_header_title),
            AppConstants.PROMO_WEB_VIEW_URL
        )
    );
  }

  /**
   * A successful resend only dismisses progress and logs; the prompt text is left unchanged.
   */
  private Object onCodeRequested(Object object) {
    progressDialogs.dismissProgress();
    Log.d(logTag, "Code request successful");
    return null;
  }

  private Object onCodeRequestFailed(Object t) {
    progressDialogs.dismissProgress();
    Log.e(logTag, "Code request failed");

    String title = getString(R.string.ok);
    String body = getString(R.string.request_could_not_be_completed);
    // Only a `VolleyError` gets a server-derived message from `ErrorMessages`; any other failure
    // keeps the generic body.
    if (t instanceof VolleyError) {
      body = ErrorMessages.getErrorMessage((VolleyError) t);
    }
    progressDialogs.showAlert(this, getString(R.string.cannot_verify_phone_number), body, title, null);
    return null;
  }

  private void submitCode(final String code) {
    progressDialogs.showProgress(this);

    userProfileService
            .verifyPhoneCode(code)
            .then(this::onUserVerified)
            .fail(this::onCodeVerificationFailed);
  }

  private Object onUserVerified(final Object result) {
    // Marks the cached user verified before the token refresh. The progress dialog stays up until
    // the refresh resolves.
    User user = userProfileService.user;
    if (user != null) user.verified = true;
    userProfileService.refreshToken()
            .then(refreshResult -> {
              progressDialogs.dismissProgress();
              setResult(RESULT_OK);
              finish();
              return null;
            });
    return null;
  }

  private Object onCodeVerificationFailed(Object result) {
    progressDialogs.dismissProgress();
    // Clears the digits and re-enables every cell so the user can type a new code. The link text
    // switches to the wrong-number variant, but the click still requests a new code.
    binding.codeInputView.clearInput();
    binding.codeInputView.activateAll();
    binding.resendCodeTextView.setText(PriceFormatter.formatHighlighted(getString(R.string.text_resend_verification_code), getString(R.string.text_wrong_phone_number), R.color.talmetec_orange));
    return null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    View view = getCurrentFocus();
    // Runs only on `ACTION_UP` or `ACTION_MOVE`, and only when an `EditText` has focus.
    if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText) {
      int scrcoords[] = new int[2];
      view.getLocationOnScreen(scrcoords);
      // Converts the raw screen touch into the view's parent coordinates. Example: `getLeft()` is
      // 20 and the view's screen x is 50. A touch at rawX 40 gives x = 40 + 20 - 50 = 10, which is
      // less than 20, so the touch is outside and the keyboard is hidden.
      float x = ev.getRawX() + view.getLeft() - scrcoords[0];
      float y = ev.getRawY() + view.getTop() - scrcoords[1];
      if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
        AppUtils.hideKeyboard(EnterCodeActivity.this);
      }
    }
    // The event is always passed on, so hiding the keyboard never consumes a touch.
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Tells the caller that verification was abandoned.
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_enter_code);
    binding = ActivityEnterCodeBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    // The binding's own root becomes the content view, so every listener set below attaches to
    // this inflation's views.
    setContentView(view);
    binding.backButton.setOnClickListener(this::onBackClicked);
    binding.resendCodeTextView.setText(PriceFormatter.formatHighlighted(getString(R.string.text_did_not_receive_code), getString(R.string.text_resend_verification_code), R.color.talmetec_orange));
    binding.resendCodeTextView.setOnClickListener(this::onSendCodeClicked);
    binding.contactButton.setOnClickListener(this::callUs);
    binding.promoLinkTextView.setPaintFlags(binding.promoLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    binding.promoLinkTextView.setOnClickListener(this::showPromoWebView);
    // The filled listener hands the complete code string to `submitCode`, so submission needs no
    // button.
    binding.codeInputView.setOnFilledListener(this::submitCode);
    binding.codeInputView.focusFirstDigit();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops the reference to the view hierarchy once the activity is destroyed.
    binding = null;
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Recorded on every resume, not only on first display.
    AnalyticsManager.trackScreen("Enter Verification Code");
  }
}
