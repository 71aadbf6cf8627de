/*
 * Shows the user's own common phrases and the shared ones in one list, and lets the user add, edit
 * or delete their own. The view model loads both sets, and its observer merges them (user phrases
 * first) into the activity's list, which the adapter displays. Tapping a user phrase opens a
 * bottom menu. Edit and add open WordsAddAndEditActivity, and remove asks for confirmation before
 * sending a delete request. Every change (a delete result or a CommonWordsModifyEvent on RxBus)
 * leads to a full refetch rather than a local update of the list.
 */
package ca.jalvabex.android.im.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.api.request.CommonWordsDelRequest;
import ca.jalvabex.android.im.business.api.request.CommonWordsQueryRequest;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.enu.LanguageTypeEnum;
import ca.jalvabex.android.im.business.event.CommonWordsModifyEvent;
import ca.jalvabex.android.im.business.model.CommonWordsModel;
import ca.jalvabex.android.im.business.session.adapter.CommonWordsAdapter;
import ca.jalvabex.android.im.business.session.dialog.CommonMenuButtonSheetDialog;
import ca.jalvabex.android.im.business.session.dialog.CommonNotifyDialog;
import ca.jalvabex.android.im.business.session.viewmodel.CommonWordsVM;
import ca.jalvabex.android.im.business.state.BasePageState;
import ca.jalvabex.android.im.business.utils.ToastUtils;
import ca.jalvabex.android.im.common.util.RxBus;
import ca.jalvabex.android.im.databinding.ActivityCommonWordsSettingBinding;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CommonWordsSettingActivity extends BaseActivity<ActivityCommonWordsSettingBinding> {
    private CommonWordsAdapter adapter;
    /**
     * The adapter is handed this same instance, and click positions index into it, so its order
     * must match what the adapter shows.
     */
    private List<CommonWordsModel.CommonWordsDTO> commonWordsBeanList = new ArrayList<>();
    private CommonWordsVM viewModel;
    /**
     * Created on first use and reused afterwards; its action listener is replaced on every show so
     * the actions apply to the item just tapped.
     */
    private CommonMenuButtonSheetDialog dialog;
    private CommonNotifyDialog commonNotifyDialog;

    public static void startCommonWordsActivity(Context context) {
        Intent intent = new Intent(context, CommonWordsSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initTitle();
    }

    private void initTitle() {
        mViewBinding.titleBar.tvBarTitle.setText(R.string.ft_edit_common_words);
        mViewBinding.titleBar.ivBarBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        initViewModel();
        initRecycleViewAdapter();
        // Must run after initViewModel, because it registers its subscription through
        // viewModel.addDispose.
        initEvent();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(CommonWordsVM.class);
        //监听 常用语列表数据获取
        viewModel.getCommonWordsModelLiveData().observe(this, commonWordsState -> {
            // The loading dialog opened by fetchData is closed on both success and failure.
            dismissLoadingDialog();
            if (BasePageState.success(commonWordsState)) {
                CommonWordsModel commonWordsModel = commonWordsState.getModel();
                if (commonWordsModel != null && commonWordsModel.getCommonWords() != null) {
                    commonWordsBeanList.clear();
                    // peek tags each shared entry as OTHER and each user entry as USER;
                    // showButtonMenuDialog reads this tag to block the menu for shared phrases.
                    List<CommonWordsModel.CommonWordsDTO> companyList = commonWordsState.getModel().getCommonWords().stream().peek(commonWordsDTO -> commonWordsDTO.setUseSet(CommonWordsModel.UserSetWords.OTHER.getId())).collect(Collectors.toList());
                    List<CommonWordsModel.CommonWordsDTO> myList = commonWordsState.getModel().getUserCommonWords().stream().peek(commonWordsDTO -> commonWordsDTO.setUseSet(CommonWordsModel.UserSetWords.USER.getId())).collect(Collectors.toList());
                    // User phrases go first, so with 2 user and 3 shared phrases, positions 0–1
                    // are the user's and 2–4 are shared.
                    commonWordsBeanList.addAll(myList);
                    commonWordsBeanList.addAll(companyList);

                    // The full list is replaced, so the whole RecyclerView is redrawn.
                    adapter.setData(commonWordsBeanList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // On failure the current list stays as it was and only the error message is shown.
                ToastUtils.showShortToastCenter(commonWordsState.getErrorMsg());
            }
        });

        //删除常用语返回处理
        viewModel.getDelCommonWordsLiveData().observe(this, integerState -> {
            // The success toast appears only on success, but the list is refetched either way so
            // it matches the server.
            if (BasePageState.success(integerState)) {
                ToastUtils.showShortToastCenter(getString(R.string.ft_common_words_delete_success));
            }
            //请求常用语
            fetchData();
        });
        // Initial load, which runs once the observers above are registered.
        fetchData();
    }

    @Override
    protected int getOverlayTheme() {
        // Sets a white status bar with dark icons before returning the base theme id.
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return super.getOverlayTheme();
    }

    private void fetchData() {
        showLoadingDialog(this);
        // The query uses the global role id, the language derived from the current locale, and the
        // user id.
        viewModel.fetchCommonWordsData(CommonWordsQueryRequest.createRequest(
                BusinessOptions.personRoleEnum.getRoleId(),
                LanguageTypeEnum.getLanguageStr(BusinessOptions.locale),
                BusinessOptions.userId));
    }

    private void initEvent() {
        //添加常用语按钮
        mViewBinding.llAddCommonWords.setOnClickListener(v -> showAddWordsDialog(null, null));
        //监听 新增，删除，编辑 常用语，时的处理动作
        Disposable subscribe = RxBus.getInstance().toObservable(CommonWordsModifyEvent.class).subscribe(
                event -> {
                    //请求常用语列表
                    fetchData();
                }
        );
        viewModel.addDispose(subscribe);
    }

    private void showAddWordsDialog(String text, String bizId) {
        WordsAddAndEditActivity.startCommonWordsDoActivity(this, text, bizId);
    }

    public void showButtonMenuDialog(CommonWordsModel.CommonWordsDTO commonWordsBean) {

        // Shared (OTHER) phrases are read-only, so tapping one does nothing.
        if (CommonWordsModel.UserSetWords.OTHER.getId() == commonWordsBean.getUseSet()) {
            return;
        }

        if (dialog == null) {
            dialog = new CommonMenuButtonSheetDialog(this);
        }
        dialog.setActionListener(new CommonMenuButtonSheetDialog.onActionListener() {
            @Override
            public void onRemoveAction() {
                dialog.dismiss();
                showRetainDialog(commonWordsBean);
            }

            @Override
            public void onEditAction() {
                dialog.dismiss();
                // Passing the existing text and bizId opens the add/edit screen in edit mode for
                // this phrase.
                showAddWordsDialog(commonWordsBean.getCommonWords(), commonWordsBean.getBizId());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showRetainDialog(CommonWordsModel.CommonWordsDTO commonWordsBean) {
        if (commonNotifyDialog == null) {
            commonNotifyDialog = new CommonNotifyDialog(this);
        }
        // The listener is rebound on each call so confirming deletes the phrase passed in here,
        // not an earlier one.
        commonNotifyDialog.setActionListener(new CommonNotifyDialog.OnActionListener() {
            @Override
            public void onLeftAction() {
                commonNotifyDialog.dismiss();
            }

            @Override
            public void onRightAction() {
                commonNotifyDialog.dismiss();
                //删除常用语
                viewModel.delCommonWordsData(new CommonWordsDelRequest(commonWordsBean.getBizId()));
            }
        });

        commonNotifyDialog.show();
    }

    private void initRecycleViewAdapter() {
        adapter = new CommonWordsAdapter(CommonWordsAdapter.PageFromEnum.COMMON_WORDS);
        mViewBinding.rlRecycleView.setAdapter(adapter);
        adapter.setListener(new CommonWordsAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Item clicks and child clicks both open the same menu for the entry at that
                // position.
                showButtonMenuDialog(commonWordsBeanList.get(position));
            }

            @Override
            public void onItemChildClickListener(View view, int position) {
                showButtonMenuDialog(commonWordsBeanList.get(position));
            }
        });
    }

    @Override
    protected ActivityCommonWordsSettingBinding initBinding() {
        return ActivityCommonWordsSettingBinding.inflate(getLayoutInflater());
    }
}
