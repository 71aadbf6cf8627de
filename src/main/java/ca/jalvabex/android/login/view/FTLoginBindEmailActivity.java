/*
 * Shows a screen that asks a newly signed-in user for an email address, prefilled from the passed
 * UserCenterInfo when that data says an email is needed. Edits to the input toggle the bind
 * button. A bind click checks the text for "@" and hands an UpdateUserInfoRequest to the
 * presenter, whose success callback updateUserInfoSuccess finishes login with the refreshed user
 * data. The skip link, the title close icon and the back key all finish login through
 * FTLoginUnifyManager without binding. The email reminder flag in UserInfoHolder is set to "1" on
 * entry and back to "0" only after a successful bind.
 */
package ca.jalvabex.android.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import ca.jalvabex.android.login.BaseLoginActivity;
import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.contact.FTLoginBindEmailContact;
import ca.jalvabex.android.login.databinding.FtLoginBindEmailActivityLayoutBinding;
import ca.jalvabex.android.login.presenter.FTLoginBindEmailPresenter;
import ca.jalvabex.android.login.request.UpdateUserInfoRequest;
import ca.jalvabex.android.login.track.FTLoginGioEventUtil;
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils;
import ca.jalvabex.android.login.track.LoginGioEventTracker;
import ca.jalvabex.android.login.view.cardView.FTLoginEmailInputView;
import ca.jalvabex.android.login.view.cardView.LoginTitleData;
import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.common.utils.UserInfoHolder;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.HashMap;
import java.util.Map;

public class FTLoginBindEmailActivity extends BaseLoginActivity<FtLoginBindEmailActivityLayoutBinding, FTLoginBindEmailPresenter> implements FTLoginBindEmailContact.View {

    /**
     * The presence of this symbol is the only format check bindEmail makes: "a@" is sent, while
     * "abc" only shows an error toast.
     */
    private static final String EMAIL_SYMBOL = "@";

    /**
     * Read from the intent extras in initData. It stays null when the screen is opened without
     * extras, and it is passed as it stands to notifyLoginSuccess.
     */
    private UserCenterInfo mUserCenterInfo;

    /**
     * Returns silently for a null or finishing caller. The user data travels under the
     * "INTENT_USER_CENTER_DATA" key that initData reads back.
     */
    public static void startActivity(Activity activity, UserCenterInfo userCenterInfo) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("INTENT_USER_CENTER_DATA",userCenterInfo);
        intent.putExtras(mBundle);
        intent.setClass(activity, FTLoginBindEmailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected IPresenter.Factory<FTLoginBindEmailPresenter> createFactory() {
        return FTLoginBindEmailPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ft_login_bind_email_activity_layout;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        FTLoginSentryEventUtils.addBreadCrumbs("login_bind_email_page");
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpV2BindemailPageView"));
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true);
        // Only onTextChanged does work, so each edit re-decides whether the bind button is
        // enabled.
        getViewBinding().ftLoginEmailInput.setOnEmailChangeListener(new FTLoginEmailInputView.OnEmailChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeBtnStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onAfterTextChanged(Editable s) {

            }
        });

        getViewBinding().tvBindEmail.setOnClickListener(v -> bindEmail());
        ((TextView)findViewById(R.id.tv_skip_bind_email)).setOnClickListener(v -> skipBindEmail());

        // Sets the starting button state, so an empty field begins with a disabled button.
        changeBtnStatus();
    }

    private void bindEmail(){
        String email = getViewBinding().ftLoginEmailInput.getEmailContent();
        if(!email.contains(EMAIL_SYMBOL)){
            FTToast.INSTANCE.showToast(FTLoginBindEmailActivity.this,getString(R.string.ft_login_bind_email_tip_error));
            return;
        }

        UpdateUserInfoRequest request = new UpdateUserInfoRequest.Builder().setEmail(email).build();
        // The result arrives later through updateUserInfoSuccess. The breadcrumb below is recorded
        // right after dispatch, whatever the outcome.
        getSupportPresenter().updateUserInfo(request);
        Map<String,Object> map = new HashMap<>();
        map.put("email",email);
        FTLoginSentryEventUtils.addBreadCrumbs("login_bind_email_click",map);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Marks the email reminder as pending. Only updateUserInfoSuccess resets it to "0", so
        // skipping leaves it at "1".
        UserInfoHolder.getmInstance().setIsShowEmailRemind("1");
        // The close icon acts as a skip, so login still completes instead of the screen simply
        // closing.
        getViewBinding().ftLoginTitle.setOnTitleViewClickListener(this::skipBindEmail);
        getViewBinding().ftLoginTitle.updateViewWithData(new LoginTitleData(getString(R.string.ft_login_bind_email_title), R.mipmap.icon_login_close));
        if(getIntent() != null) {
            Bundle mBundle = getIntent().getExtras();
            if(mBundle != null){
                mUserCenterInfo = mBundle.getParcelable("INTENT_USER_CENTER_DATA");
                // Prefills only when the user data flags email as needed and holds a user info
                // object to read the address from.
                if(mUserCenterInfo != null && mUserCenterInfo.isNeedEmail() && mUserCenterInfo.getUserInfoVo() != null){
                    getViewBinding().ftLoginEmailInput.setEmailContent(mUserCenterInfo.getUserInfoVo().getEmail());
                }
            }
        }
    }

    private void changeBtnStatus(){
        String email = getViewBinding().ftLoginEmailInput.getEmailContent();
        // Presence only: any non-empty text enables the button, and the "@" check waits for the
        // click.
        getViewBinding().tvBindEmail.setEnabled(!TextUtils.isEmpty(email));
    }

    @Override
    public void updateUserInfoSuccess(@NotNull UserInfoVoBean info) {
        // Swaps in the returned user info only when a nested one existed, so the object given to
        // notifyLoginSuccess carries the newly bound email.
        if(mUserCenterInfo != null && mUserCenterInfo.getUserInfoVo() != null) {
            //此处刷新用户信息
           mUserCenterInfo.setUserInfoVo(info);
        }
        UserInfoHolder.getmInstance().setIsShowEmailRemind("0");
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpV2BindSuccess"));
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(mUserCenterInfo,this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so super.onKeyDown is not reached and login
        // completes through skipBindEmail.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            skipBindEmail();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the skip link, the title close icon and the back key. It completes login with the
     * user data unchanged.
     */
    private void skipBindEmail(){
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpV2SkipClick"));
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(mUserCenterInfo, this);
    }

    @Override
    public FtLoginBindEmailActivityLayoutBinding createViewBinding() {
        return FtLoginBindEmailActivityLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
