/*
 * Lets the user either create a new common-words entry or edit an existing one, choosing the mode
 * from the two intent extras. initData reads the extras, picks ADD or EDIT, fills the editor and
 * subscribes to the view model. The confirm button trims the text, stores it in modifyData, shows
 * a loading dialog and sends an add or edit request. Both results come back to rxBusToResult,
 * which closes the dialog and then either posts a CommonWordsModifyEvent with modifyData and
 * finishes, or shows the error in a toast.
 */
package ca.jalvabex.android.im.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.api.request.CommonWordsAddRequest;
import ca.jalvabex.android.im.business.api.request.CommonWordsEditRequest;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.event.CommonWordsModifyEvent;
import ca.jalvabex.android.im.business.session.viewmodel.CommonWordsVM;
import ca.jalvabex.android.im.business.state.BasePageState;
import ca.jalvabex.android.im.business.utils.ToastUtils;
import ca.jalvabex.android.im.common.util.RxBus;
import ca.jalvabex.android.im.databinding.FtActivityWordsAddAndEditBinding;
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;

import java.util.Optional;

public class WordsAddAndEditActivity extends BaseActivity<FtActivityWordsAddAndEditBinding> {

    /**
     * Set to ADD when either extra is missing or empty, and to EDIT only when both are present; if
     * getIntent() is null it stays null, and the confirm button then takes the edit branch.
     */
    private DoType type;
    private String dataContent;
    private String dataContentId;
    private static final String KEY_CONTENT = "KEY_CONTENT";
    private static final String KEY_CONTENT_ID = "KEY_CONTENT_ID";
    private CommonWordsVM viewModel;
    private LoadingDialog loadingDialog;

    enum DoType {
        ADD,
        EDIT
    }

    // Maximum number of characters allowed
    private final int MAX_NUM = 50;

    /**
     * Trimmed text captured when confirm is pressed, so the result handler can send it in the
     * modify event along with dataContentId (which may be null or empty in add mode).
     */
    private String modifyData;

    /**
     * Passing null or an empty string for content or contentId opens the screen in add mode; both
     * non-empty opens it in edit mode.
     */
    public static void startCommonWordsDoActivity(Context context, String content,
            String contentId) {
        Intent intent = new Intent(context, WordsAddAndEditActivity.class);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_CONTENT_ID, contentId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Optional.ofNullable(getIntent()).ifPresent(
                outerIntent -> {
                    dataContent = outerIntent.getStringExtra(KEY_CONTENT);
                    dataContentId = outerIntent.getStringExtra(KEY_CONTENT_ID);
                    // Both values are needed for edit: content "Hello" with id "" gives ADD.
                    if (TextUtils.isEmpty(dataContent) || TextUtils.isEmpty(dataContentId)) {
                        type = DoType.ADD;
                    } else {
                        type = DoType.EDIT;
                    }
                });
        // The editor is prefilled whenever content is non-null, even in add mode, and the cursor
        // is moved to the end of the text.
        Optional.ofNullable(dataContent)
                .ifPresent(outerStr -> {
                    mViewBinding.edContent.setText(dataContent);
                    mViewBinding.edContent.setSelection(dataContent.length());
                });
        // Only shows the limit; the editor is not capped here, and the counter colour is the only
        // reaction to going over it.
        mViewBinding.tvTotal.setText(String.valueOf(MAX_NUM));

        initViewModel();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(CommonWordsVM.class);
        // Add and edit results share one handler, so success and failure are handled the same way
        // in both modes.
        viewModel.getAddCommonWordsLiveData().observe(this, this::rxBusToResult);
        viewModel.getEditCommonWordsLiveData().observe(this, this::rxBusToResult);

    }

    private void rxBusToResult(BasePageState state) {
        // Dismissed before the branch so the dialog closes on failure as well as on success.
        dismissLoadingDialog();
        if (BasePageState.PageState.SUCCESS.equals(state.getPageState())) {
            //Notify the list to refresh
            RxBus.getInstance().postNotComplete(new CommonWordsModifyEvent(dataContentId, modifyData));
            WordsAddAndEditActivity.this.finish();
        } else {

            ToastUtils.showShortToastCenter(state.getErrorMsg());
        }
    }

    /**
     * With no focused view a forced toggle is used; hiding needs a focused view's window token, so
     * nothing is hidden when no view has focus.
     */
    protected void showKeyboard(boolean isShow) {
        InputMethodManager InputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            if (getCurrentFocus() == null) {
                InputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                InputMethodManager.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                InputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initView() {
        mViewBinding.edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so leading and trailing spaces are ignored: "  hi "
                // counts as 2.
                String data = s.toString().trim();
                int length = data.length();
                mViewBinding.tvCount.setText(length + "");
                // Red starts at 51 characters; exactly 50 stays grey.
                if (length >= MAX_NUM + 1) {
                    mViewBinding.tvCount.setTextColor(Color.parseColor("#FB4E44"));
                } else {
                    mViewBinding.tvCount.setTextColor(Color.parseColor("#A9A9A9"));
                }
            }
        });

        mViewBinding.tvRightButton.setOnClickListener(v -> {
            modifyData = mViewBinding.edContent.getText().toString().trim();
            // Input that is empty or only spaces is rejected with a toast, and no request is sent.
            if (TextUtils.isEmpty(modifyData)) {
                ToastUtils.showShortToastCenter(getString(R.string.ft_please_write_content));
                return;
            }
            showLoadingDialog(this);
            // A new entry is tied to the current user id, while an edit targets the entry id from
            // the intent.
            if (DoType.ADD.equals(type)) {
                viewModel.addCommonWordsData(
                        new CommonWordsAddRequest(BusinessOptions.userId, modifyData));
            } else {
                viewModel.editCommonWordsData(
                        new CommonWordsEditRequest(dataContentId, modifyData));
            }
        });

        mViewBinding.tvLeftButton.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected FtActivityWordsAddAndEditBinding initBinding() {
        return FtActivityWordsAddAndEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard, but only when some view still has focus.
        showKeyboard(false);
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation for every close path, including the automatic finish after
        // a successful save.
        overridePendingTransition(0, 0);
    }

}
