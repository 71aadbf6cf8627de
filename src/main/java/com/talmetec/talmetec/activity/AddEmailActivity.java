/*
 * Lets the user enter an email address and save it to their profile. A text watcher runs
 * `validateEmail` on every edit, which toggles the input's error and the update button.
 * `onUpdateClicked` re-validates and shows a progress dialog. It then sends `{"email": ...}`
 * through `UserProfileService.updateUserProfile`. On success it stores the address as an analytics
 * user property and closes the screen. On failure it dismisses the progress dialog and passes the
 * error to `ErrorMessages.handleError`.
 */
package com.talmetec.talmetec.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.util.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityAddEmailBinding;

public class AddEmailActivity extends BaseActivity {

  /**
   * Field initialisers run when the activity object is constructed, before `onCreate`, so the
   * application singleton and its user service must already exist by then.
   */
  private final UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
  private final AlertService progressDialogs = TalmetecApplication.getInstance().getUserService().getAlertService();
  private ActivityAddEmailBinding binding;


  /**
   * Returns true only for a non-empty string that matches `Patterns.EMAIL_ADDRESS`; for example,
   * "" and "abc" both fail. As a side effect it shows or clears the input error and enables the
   * update button only for valid input.
   */
  private boolean validateEmail(String email) {
    boolean valid = false;
    if (!TextUtils.isEmpty(email)) {
      if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        valid = true;
      }
    }
    if (valid) {
      binding.emailInputLayout.setErrorEnabled(false);
      binding.updateButton.setEnabled(true);
    } else {
      binding.emailInputLayout.setError(getString(R.string.add_email_invalid_email_error));
      binding.updateButton.setEnabled(false);
    }
    return valid;
  }

  public void onUpdateClicked() {
    AnalyticsManager.trackEvent("press update email button");
    // A null `Editable` turns error display on without setting a message and sends nothing.
    if (binding.emailEditText.getText() == null) {
      binding.emailInputLayout.setErrorEnabled(true);
      return;
    }
    String email = binding.emailEditText.getText().toString();
    if (validateEmail(email)) {
      JSONObject jsonObject = new JSONObject();
      // Progress is shown before the JSON is built, so both the success and failure callbacks and
      // the `JSONException` branch dismiss it.
      progressDialogs.showProgress(this);
      try {
        jsonObject.put("email", email);
        userProfileService.updateUserProfile(jsonObject)
                .then(result -> {
                  AnalyticsManager.trackEvent("user updates email successfully");
                  progressDialogs.dismissProgress();
                  try {
                    JSONObject param = new JSONObject();
                    // The `$email` key is the user-property name passed to
                    // `AnalyticsManager.setUserProperties`. A `JSONException` here is only logged
                    // and does not stop the screen from closing.
                    param.put("$email", email);
                    AnalyticsManager.setUserProperties(param);
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                  finish();
                  return null;
                })
                .fail(error -> {
                  progressDialogs.dismissProgress();
                  ErrorMessages.handleError(error);
                  return null;
                });
      } catch (JSONException e) {
        progressDialogs.dismissProgress();
        e.printStackTrace();
        Toast.makeText(this, R.string.error_server_temporary_error, Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void onNavigateBack(View v) {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAddEmailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.updateButton.setOnClickListener(view -> onUpdateClicked());
    // `emailWatcher` is declared further down, but as a field initialiser it is already set when
    // `onCreate` runs.
    binding.emailEditText.addTextChangedListener(emailWatcher);
    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.add_email_title);
    }
    binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    // The button starts disabled and no error shows until the first edit, because validation runs
    // only from the watcher or a click.
    binding.emailInputLayout.setErrorEnabled(false);
    binding.updateButton.setEnabled(false);
    binding.emailEditText.requestFocus();
    // Keeps the soft keyboard open on entry, since the email field already has focus.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  private final TextWatcher emailWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Validates on every keystroke, so the error appears as soon as typing starts and clears
      // once the text becomes a valid address.
      String email = s.toString();
      validateEmail(email);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsManager.trackScreen("Update Email");
  }
}
