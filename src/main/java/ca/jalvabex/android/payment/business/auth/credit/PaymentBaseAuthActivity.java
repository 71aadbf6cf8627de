package ca.jalvabex.android.payment.business.auth.credit;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.api.bean.PaymentTrackException;
import ca.jalvabex.android.payment.databinding.PaymentActivityBaseAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;
import ca.jalvabex.android.payment.vm.http.PaymentHttpRequestState;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import java.util.Collections;

/**
 * Base class of AuthActivity. Fill in the page title,modify the way the page is closed.
 */
public abstract class PaymentBaseAuthActivity extends PaymentBaseActivity<PaymentActivityBaseAuthBinding> {
    /**
     * Created in initView and observed for the life of this activity; subclasses may read it only
     * after initView has run.
     */
    protected PaymentCreditAuthVM paymentCreditAuthVM;
    //Indicates the type of authentication
    protected String authType;

    @Override
    protected PaymentActivityBaseAuthBinding initBinding() {
        return PaymentActivityBaseAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // AuthType will change after authentication, need to listen for result
        paymentCreditAuthVM = new ViewModelProvider(this).get(PaymentCreditAuthVM.class);
        // Any auth result posted here closes the page at once, so a subclass wanting to stay open
        // must override closeAuthPage or onAuthStatusChange.
        paymentCreditAuthVM.getAuthTypeLive().observe(this, this::onAuthStatusChange);
        paymentCreditAuthVM.getLoadStateLive().observe(this, this::setRequestState);

        // Set the page title, different for each authentication.
        mViewBinding.paymentAuthToolbar.setCenterTitle(getAuthTitleBar());
        mViewBinding.paymentAuthToolbar.setTitleClickListener(new CusToolBar.ClickListener() {
            @Override
            public void onLeftClickCallback() {
                // Closing from the toolbar counts as a cancel.
                closeAuthPage(null);
            }

            @Override
            public void onRightClickCallback() {
            }
        });
    }

    /**
     * Data tracking, report the event of user authorization page.
     */
    public void reportSentryShowAuthPage() {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        // authType is read when called, so this must run after addAuthFragment has assigned it,
        // otherwise the tag value is null.
        builder.setEventModule("PAYMENT_SDK_AUTH_SHOW")
                .setEventKey("payment_sdk_auth_show")
                .setTagMap(Collections.singletonMap("authType", authType))
                .setDesc("用户授权页面展示");
        PaymentTrackControl.getInstance().trackException(builder.build());
    }

    /**
     * Data tracking, report the event of user cancel authorization.
     */
    public void reportSentryCancelAuthPage() {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        builder.setEventModule("PAYMENT_SDK_AUTH_CANCEL")
                .setEventKey("payment_sdk_auth_cancel")
                .setTagMap(Collections.singletonMap("authType", authType))
                .setDesc("用户主动取消授权");
        PaymentTrackControl.getInstance().trackException(builder.build());
    }

    @Override
    public void initData() {
        // show the content view
        getStateLayout().showContentView();
        // Add the auth fragment that performs the authorization.
        authType = addAuthFragment(mViewBinding.fragmentContent.getId());
        // report log
        reportSentryShowAuthPage();
    }

    /**
     * AuthType will change after authentication, need to listen for status changes.
     */
    protected void onAuthStatusChange(PaymentAuthResultBean resultBean) {
        // close the page
        closeAuthPage(resultBean);
    }

    /**
     * Set the page state from the request state
     *
     * @param loadState request state
     */
    private void setRequestState(PaymentHttpRequestState loadState) {
        // Every load state is forwarded to the state layout, which can replace the content view
        // shown in initData.
        setPageState(loadState.state, loadState.msg);
    }

    @Override
    protected StateLayout getStateLayout() {
        return mViewBinding.paymentBaseAuthStateLayout;
    }

    /**
     * Get the title of the authorization page
     *
     * @return authorization page title
     */
    protected abstract String getAuthTitleBar();

    /**
     * Add specific authentication sub-layout processing.
     *
     * @param containerId id of the fragment container
     * @return authType
     */
    protected abstract String addAuthFragment(int containerId);

    /**
     * Close the current authorization page, allow sub-class changes
     *
     * @param resultBean authorization result
     */
    protected void closeAuthPage(PaymentAuthResultBean resultBean) {
        // A null result is the cancel path, used by both the toolbar back button and the system
        // back key, so only cancels are tracked here.
        if (resultBean == null) {
            reportSentryCancelAuthPage();
        }
        // The result is always RESULT_OK, even on cancel; callers tell cancel from success by
        // whether the result extra is present.
        Intent intent = new Intent();
        if (resultBean != null) {
            intent.putExtra("key_payment_auth_result_info", resultBean);
        }
        // authType is only set in initData, so a close before that returns no type extra.
        if (!TextUtils.isEmpty(authType)) {
            intent.putExtra("key_payment_auth_type", authType);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through closeAuthPage instead of the default finish so a cancel result
        // and its tracking event are still produced.
        closeAuthPage(null);
    }
}
