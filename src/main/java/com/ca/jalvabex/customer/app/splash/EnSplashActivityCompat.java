/*
 * Splash activity that routes the user into the app. On a warm start that is not the task root, it
 * hands the intent's link to an existing foreground activity and finishes. Otherwise it waits for
 * privacy consent, then shows the language picker on first login, opens address selection, or asks
 * the presenter for the app config. A loaded config decides whether ads are shown. Ad clicks,
 * skipping, or having no ads all end in enterAppPage, which picks the main or the not-yet-open
 * home screen from the cached search config. initView and initViewModel must run before those
 * paths use the ad view and the view model.
 */
package com.ca.jalvabex.customer.app.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.entity.SplashAdsBean;

import cn.jiguang.api.utils.JCollectionAuth;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper;
import com.ca.jalvabex.customer.app.splash.presenter.AppSplashPresenter;
import com.ca.jalvabex.customer.app.splash.view.ChoiceAddressActivity;
import com.ca.jalvabex.customer.app.splash.view.LanguageFragmentV2;
import com.ca.jalvabex.customer.app.splash.view.PrivacyPolicyDelegate;
import com.ca.jalvabex.customer.app.splash.view.widget.SplashLoadingAdsGroupView;
import com.ca.jalvabex.customer.app.splash.viewmodel.SplashViewModel;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.datastore.AuditSwitchManager;
import com.ca.jalvabex.model.common.AppLinkEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class EnSplashActivityCompat extends SupportBaseActivity<AppSplashPresenter> implements AppSplashContact.View {

    /**
     * Set in initView; enterAppPage calls stopCountDown on it, so every navigation path relies on
     * initView having run first.
     */
    private SplashLoadingAdsGroupView loadingAdsGroupView;

    /**
     * Obtained in initViewModel, which initData calls before requestPrivacyPolicyPermission, so it
     * is set before showLanguageChangedFragment can run.
     */
    private SplashViewModel splashViewModel;

    /**
     * Left empty, so no theme change runs at this hook.
     */
    @Override
    protected void applyActivityTheme() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //防止activity存在前一个activity的背景
        if (!isTaskRoot()) {
            getWindow().setBackgroundDrawable(null);
        }
        // Full-screen mode is applied before super.onCreate, so it is already in effect when the
        // base class builds the content.
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForPortrait(EnSplashActivityCompat.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean preAttachContent() {
        // Off the task root it returns false after forwarding the link and finishing, and true
        // otherwise; on the task root the base class decides.
        if (!isTaskRoot()) {
            return handleHotStartUpLink();
        }
        return super.preAttachContent();
    }

    //处理热启动 应用信息 如果后台有Activity,则直接拉起前台
    private boolean handleHotStartUpLink() {
        // Only when the top activity (with some activities excluded) is a FragmentActivity is the
        // intent's link sent to it; any other result, including null, lets the splash continue by
        // returning true.
        if (LinkSkipHelper.Companion.getInstants().getTopActivityExcludeActivities() instanceof FragmentActivity) {
            LinkSkipHelper.Companion.getInstants().skipFromAppLink(getIntent(), null);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected IPresenter.Factory<AppSplashPresenter> createFactory() {
        // Supplies the presenter through a constructor reference, so the base class creates the
        // AppSplashPresenter.
        return AppSplashPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_v2_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingAdsGroupView = findViewById(R.id.loading_ads_group_view);
        // All three callbacks end in enterAppPage. Ad clicks pass the ad's link into the deep-link
        // entity, while skipping passes null so only the intent's link is used.
        loadingAdsGroupView.setSplashLoadingAdsGroupViewListener(new SplashLoadingAdsGroupView.SplashLoadingAdsGroupViewListener() {
            @Override
            public void onLoadingAdClick(String skipLink) {
                enterAppPage(LinkSkipHelper.Companion.getInstants().getDeepLinkEntity(getIntent(), skipLink));
            }

            @Override
            public void onRestaurantAdClick(String skipLink) {
                enterAppPage(LinkSkipHelper.Companion.getInstants().getDeepLinkEntity(getIntent(), skipLink));
            }

            @Override
            public void onSkipAds() {
                enterAppPage(LinkSkipHelper.Companion.getInstants().getDeepLinkEntity(getIntent(), null));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The view model must exist before the privacy flow, because agreeing can lead to
        // showLanguageChangedFragment, which observes it.
        initViewModel();
        requestPrivacyPolicyPermission();
    }

    //注册监听器
    private void initViewModel() {
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // The emitted value is ignored; any event opens address selection, which also finishes
        // this activity.
        splashViewModel.getChangeChoiceAddressLiveData().observe(this, s -> {
            //启动城市地址设置界面
            showChoiceAddressActivity();
        });
    }

    @Override
    public void requestPrivacyPolicyPermission() {
        // On agree, the consent flag is set first, then the splash flow starts, then the deferred
        // initializers run; refusing simply closes the splash.
        PrivacyPolicyDelegate.getInstance().checkPrivacyPolicy(EnSplashActivityCompat.this, new PrivacyPolicyDelegate.OnPrivacyPolicyCallback() {
            @Override
            public void onAgree() {
                //同意隐私协议后开启极光采集授权
                JCollectionAuth.setAuth(EnSplashActivityCompat.this, true);
                attachSplashContents();
                //延迟初始化
                FTApplication.getApp().startupPrivacyInitializers(FTApplication.getApp());
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
    }

    @Override
    public void onLoadAppConfigFailed() {
        // Falls back to config already held in memory. If one exists, it is treated as a success
        // after 500 ms; if not, a dialog that cannot be dismissed by touch or back offers a retry
        // or quitting.
        SearchConfigBeanV2 configBeanV2 = ApplicationMemory.getInstance().getSearchConfigData();
        if (configBeanV2 != null) {
            new Handler().postDelayed(() -> onLoadAppConfigSuccess(configBeanV2), 500);
        } else {
            new PromptDialog.Builder()
                    .setDismissOnTouchOutside(false)
                    .setDismissOnBackPressed(false)
                    .setRightButton(getResources().getString(R.string.splash_confirm), (editText, dialog) -> {
                        dialog.dismiss();
                        // Retrying calls loadAppConfig again, so repeated failures bring this same
                        // method and dialog back.
                        getSupportPresenter().loadAppConfig(this);
                    })
                    .setLeftButton(getResources().getString(R.string.splash_dismiss), (editText, dialog) -> {
                        dialog.dismiss();
                        finish();
                    }).setContent(getResources().getString(R.string.splash_connectedFail))
                    .build(EnSplashActivityCompat.this)
                    .showDialog();
        }
    }

    @Override
    public void onLoadAppConfigSuccess(SearchConfigBeanV2 data) {
        // A null ads config from the data is handled inside showAdvertView by going straight to
        // enterAppPage.
        showAdvertView(data.getAdsConfigDto());
    }

    //处理首次登录选择语言和城市
    private void attachSplashContents() {
        // On first login the config arrives through the view model's LiveData instead of the
        // presenter, so the method returns here.
        if (CacheManager.isFirstLogin(this)) {
            //展示语言选择界面
            showLanguageChangedFragment();
            return;
        }
        // The address page is shown when it is the first address choice and the switch allows the
        // page, or when the switch asks for it on every launch.
        boolean isShowChoiceAddress = CacheManager.isFirstChoiceAddress(this) && AuditSwitchManager.Companion.getInstance().isShowChoiceAddressPage();
        boolean isEveryTimeShowChoiceAddress = AuditSwitchManager.Companion.getInstance().isSplashEveryTimeShowChoiceAddress();
        if (isShowChoiceAddress || isEveryTimeShowChoiceAddress) {
            // Waits one second and then opens address selection on the main thread; AutoDispose
            // drops the subscription when the lifecycle ends, so no navigation fires after the
            // activity is gone.
            Observable.just("")
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(s -> showChoiceAddressActivity());
        } else {
            // The presenter's result comes back through onLoadAppConfigSuccess or
            // onLoadAppConfigFailed.
            getSupportPresenter().loadAppConfig(this);
        }
    }

    //设置语言
    @Override
    public void showLanguageChangedFragment() {
        findViewById(R.id.container).setVisibility(View.VISIBLE);
        String TAG = "language";
        LanguageFragmentV2.attach(getSupportFragmentManager(), R.id.container, TAG);
        // Each emitted config hides the fragment container and moves on to the ads; every call of
        // this method adds another observer.
        splashViewModel.getConfigLiveData().observe(this, configV2Model -> {
            findViewById(R.id.container).setVisibility(View.GONE);
            showAdvertView(configV2Model.getAdsConfigDto());
        });
    }

    //显示选择城市详情设置界面
    private void showChoiceAddressActivity() {
        // Passes the intent's deep link on to address selection and then leaves the splash.
        ChoiceAddressActivity.Companion.startChoiceAddressActivity(this, LinkSkipHelper.Companion.getInstants().getDeepLinkEntity(getIntent(), null));
        finish();
    }

    //启动广告加载页面
    public void showAdvertView(SplashAdsBean splashAdsBean) {
        // && binds tighter than ||, so ads are skipped when the bean is null or when neither ad
        // type is on. For example, isLoadingAds false and isRestaurantAds true still shows the ad
        // view.
        if (splashAdsBean == null || !splashAdsBean.isLoadingAds() && !splashAdsBean.isRestaurantAds()) {
            enterAppPage(LinkSkipHelper.Companion.getInstants().getDeepLinkEntity(getIntent(), null));
            return;
        }
        // From here the ad view drives navigation through the listener set in initView.
        loadingAdsGroupView.updateViewWithData(splashAdsBean);
    }


    private void enterAppPage(AppLinkEntity appLinkEntity) {
        //停止广告计时器
        loadingAdsGroupView.stopCountDown();
        // With no cached config it returns without starting a page or finishing, leaving the
        // splash open with its countdown stopped.
        SearchConfigBeanV2 configBeanV2 = ApplicationMemory.getInstance().getSearchConfigData();
        if (configBeanV2 == null) {
            return;
        }
        // inCity selects the full main screen; otherwise the not-yet-open home screen gets the
        // same link.
        if (configBeanV2.inCity()) {
            MainActivityV2.Companion.startMainActivityWithLink(EnSplashActivityCompat.this, appLinkEntity);
        } else {
            UnOpenHomeActivity.Companion.startUnOpenHomeActivity(EnSplashActivityCompat.this, appLinkEntity);
        }
        finish();
    }
}
