/*
 * Shows the splash screen's language list and reacts to a pick. A tap applies the locale to this
 * context and to the whole application. It then either signals the activity-scoped SplashViewModel
 * to show the address page, or asks LanguagePresenter to get location and config. The presenter
 * calls back to show loading, show a retry dialog, or hand the loaded config to the shared view
 * model. initView must run before those callbacks, because that is where the view model is
 * obtained.
 */
package com.ca.jalvabex.customer.app.splash.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.international.language.InternationalData;
import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseFragment;
import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.splash.LanguageContact;
import com.ca.jalvabex.customer.app.splash.adapter.SplashLanguageAdapter;
import com.ca.jalvabex.customer.app.splash.presenter.LanguagePresenter;
import com.ca.jalvabex.customer.app.splash.viewmodel.SplashViewModel;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.datastore.AuditSwitchManager;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.Locale;
import java.util.Map;

public class LanguageFragmentV2 extends SupportBaseFragment<LanguagePresenter> implements LanguageContact.View {


    private SplashLanguageAdapter splashLanguageAdapter;
    private String selectedLanguage;

    private SplashViewModel mSplashViewModel;

    /**
     * Adds a new instance to the given container with commitAllowingStateLoss, so it can be
     * attached even after the host has saved state, though the transaction can then be lost on
     * restore.
     */
    public static void attach(FragmentManager supportFragmentManager, @IdRes int fragmentContainer, String tag) {
        LanguageFragmentV2 languageFragment = new LanguageFragmentV2();
        supportFragmentManager.beginTransaction().add(fragmentContainer, languageFragment, tag).commitAllowingStateLoss();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.acitivity_language_select;
    }

    @Override
    protected IPresenter.Factory<LanguagePresenter> createFactory() {
        // The base fragment builds the presenter through this factory using the no-argument
        // constructor.
        return LanguagePresenter::new;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initRecyclerView(rootView);
        // Scoped to the activity, so the host activity and this fragment share one SplashViewModel
        // instance.
        mSplashViewModel = new ViewModelProvider(getActivity()).get(SplashViewModel.class);
    }

    private void initRecyclerView(View rootView) {
        RecyclerView rvLanguage = rootView.findViewById(R.id.rv_language);
        rvLanguage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 16dp below every item as row spacing.
                outRect.set(0, 0, 0, Utils.dip2px(mContext, 16));
            }
        });
        rvLanguage.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        splashLanguageAdapter = new SplashLanguageAdapter(InternationalLanguageManager.Companion.getInstance().getSupportLanguageList());
        rvLanguage.setAdapter(splashLanguageAdapter);
        splashLanguageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against an empty list or a stale position before indexing into the data.
            if (CollectionUtils.checkCollectionEmpty(splashLanguageAdapter.getData())) return;
            if (!CollectionUtils.checkPositionInCollection(splashLanguageAdapter.getData(), position)) return;
            InternationalData languageData = splashLanguageAdapter.getData().get(position);
            if (languageData != null) {
                // Highlights the tapped row by its locale and stores its language type, which
                // getSelectedLanguage then maps to a Locale.
                splashLanguageAdapter.setSelectedLanguage(languageData.getLocale());
                setSelectedLanguageType(languageData.getLanguageType());
                Locale locale = InternationalLanguageManager.Companion.getInstance().getLocaleBySelectedLanguageType(getSelectedLanguage());
                //更新app上下文国际化语言
                InternationalLanguageManager.Companion.getInstance().updateLanguageResource(mContext, locale);
                //更新全局app国际化语言
                InternationalLanguageManager.Companion.getInstance().updateApplicationLocale(BaseApplication.getApplication(), locale);

                // When the audit switch asks for the address page, first-login is cleared here and
                // the view model is signalled. Otherwise location and config loading starts, and
                // first-login is cleared later in loadConfigSuccess.
                if (AuditSwitchManager.Companion.getInstance().isShowChoiceAddressPage()) {
                    CacheManager.setFirstLogin(getActivity(), false);
                    mSplashViewModel.setChangeChoiceAddressLiveData();
                } else {
                    getSupportPresenter().selectedLanguage(mContext, languageData.getLanguageType(), getChildFragmentManager());
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    @Override
    public void showLoadConfigErrorDialog(Map<String, Object> queryMap) {
        // Touching outside or pressing back cannot close the dialog, so the user must choose.
        // Confirm restarts from the permission request with the current language, and dismiss
        // finishes the activity. The passed query map is not used.
        new PromptDialog.Builder()
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getResources().getString(R.string.splash_confirm), (con, dialog) -> {
                    dialog.dismiss();
                    getSupportPresenter().requestLocationPermission(con.getContext(), getSelectedLanguage(), getChildFragmentManager());
                })
                .setLeftButton(getResources().getString(R.string.splash_dismiss), (con, dialog) -> {
                    dialog.dismiss();
                    finishActivity();
                })
                .setContent(getResources().getString(R.string.splash_connectedFail))
                .build(getActivity())
                .showDialog();
    }

    @Override
    public void loadConfigSuccess(SearchConfigBeanV2 searchConfigBeanV2) {
        // Marks first login as done, then hands the config to the shared view model for the
        // activity to act on.
        CacheManager.setFirstLogin(getActivity(), false);
        mSplashViewModel.setConfigLiveData(searchConfigBeanV2);
    }

    @Override
    public void setSelectedLanguageType(String languageType) {
        selectedLanguage = languageType;
    }

    /**
     * Falls back to "zh-CN" when nothing has been stored, so callers never get null or an empty
     * string.
     */
    private String getSelectedLanguage() {
        if (TextUtils.isEmpty(selectedLanguage)) {
            return "zh-CN";
        }
        return selectedLanguage;
    }

    private void finishActivity() {
        // Assumes getActivity() is non-null; this is reached only from the dialog shown while the
        // fragment is attached.
        getActivity().finish();
    }

}
