/*
 * Shows the user's reviews as a paged list, narrowed by the order sn in the arguments, and loads
 * them through MyReviewedEvaluatePresenter. Every load goes through getReviewsEvaluateList with
 * the page field: the first load, load-more, the error retry, and refresh signals from the
 * activity-scoped UnEvaluateCountViewModel. Both success callbacks advance page. isCanLoadMore
 * then settles the list footer and the empty placeholder. Deletion runs from a confirm dialog to
 * the presenter and comes back through deleteEvaluateSuccess, which removes the row. The session
 * id sent with each request is reset to "" whenever page 1 is requested and otherwise keeps the
 * last value given to setSessionId.
 */
package com.ca.jalvabex.customer.app.evaluate.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import ca.jalvabex.android.address.city.view.SelectCityActivity;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseFragment;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.MyReviewedContact;
import com.ca.jalvabex.customer.app.evaluate.adapter.MyReviewsEvaluateAdapter;
import com.ca.jalvabex.customer.app.evaluate.presenter.MyReviewedEvaluatePresenter;
import com.ca.jalvabex.customer.app.evaluate.viewmodel.UnEvaluateCountViewModel;
import com.ca.jalvabex.customer.app.p_address.common.logic.ChangeAddressActivityLauncher;
import com.ca.jalvabex.customer.bean.PlaceholderBean;
import com.ca.jalvabex.customer.bean.PlaceholderClass;
import com.ca.jalvabex.customer.manager.PlaceholderViewManager;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.ArrayList;

public class MyReviewedEvaluateFragment extends SupportBaseFragment<MyReviewedEvaluatePresenter> implements MyReviewedContact.View {

    private RecyclerView rvEvaluateList;
    private static final String KEY_ORDER_SN = "orderSn";
    /**
     * The first page number. Requesting it resets the session id.
     */
    private static final int PAGE_NUM = 1;
    /**
     * The next page to request. It starts at 1, and each success callback adds one, so after the
     * first page arrives it is 2.
     */
    private int page = PAGE_NUM;
    private MyReviewsEvaluateAdapter adapter;
    private String sessionId;
    /**
     * Created with the fragment. The region-switch dialog uses it to open the city picker and
     * receive its result.
     */
    private final ActivityResultLauncher<Intent> selectCityActivityResultLauncher = ChangeAddressActivityLauncher.INSTANCE.registerChangeAddressActivityResultLauncherCompat(this, null, null, ChangeAddressActivityLauncher.INSTANCE.getDefaultSelectCityAddressBlock());

    public static MyReviewedEvaluateFragment newInstance(String orderSn) {
        MyReviewedEvaluateFragment myReviewedEvaluateFragment = new MyReviewedEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SN, orderSn);
        myReviewedEvaluateFragment.setArguments(bundle);
        return myReviewedEvaluateFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so other screens in that activity can trigger a reload
        // here. The observer is tied to the view lifecycle and stops when the view is destroyed.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        viewModelProvider.get(UnEvaluateCountViewModel.class).getNotifyRefresh().observe(getViewLifecycleOwner(), shouldRefresh -> {
            if(shouldRefresh != null) {
                // Any non-null value, whatever it holds, restarts from page 1, which also clears
                // the session id.
                page = 1;
                getReviewsEvaluateList(page);
            }
        });
    }

    @NonNull
    @Override
    protected IPresenter.Factory<MyReviewedEvaluatePresenter> createFactory() {
        return MyReviewedEvaluatePresenter::new;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rvEvaluateList = view.findViewById(R.id.rv_evaluate_list);
        initRecyclerView();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // On first creation page is 1, so this load starts a fresh session.
        getReviewsEvaluateList(page);
    }

    @Override
    protected int provideLayoutId() {
      return R.layout.fragment_my_reviewed_evaluate_layout;
    }


    private void initRecyclerView() {
        adapter = new MyReviewsEvaluateAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) rvEvaluateList.getItemAnimator();
        // Turns off change animations. The cast relies on the RecyclerView's default item animator
        // being a SimpleItemAnimator.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        rvEvaluateList.setLayoutManager(layoutManager);
        rvEvaluateList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap under every item, the last one included.
                outRect.set(0, 0, 0, Utils.dip2px(mContext, 10));
            }
        });
        adapter.openLoadAnimation();
        adapter.enableLoadMoreEndClick(false);//是否可以点击FooterView
        adapter.setEnableLoadMore(true);//是开启上拉加载更多
        // Load-more asks for the current page value, which the last success callback has already
        // advanced.
        adapter.setOnLoadMoreListener(() -> getReviewsEvaluateList(page), rvEvaluateList);//开启加载侦听器
        adapter.finishInitialize();
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Guards against a click position that no longer matches the data, for example after a
            // refresh or a removal.
            if (CollectionUtils.checkCollectionEmpty(adapter.getData())) {
                return;
            }
            if (!CollectionUtils.checkPositionInCollection(adapter.getData(), position)) {
                return;
            }
            RestaurantEvaluateViewTypeBean item = adapter.getData().get(position);
            if(item == null || item.getData() == null) {
                return;
            }
            // Only the delete control reacts; clicks on other child views are ignored.
            if (view.getId() == R.id.tv_delete_evaluate) {
                showDeleteDialog(position);
                EvaluateTrackUtils.commonParamTrack("ReviewPageDeleteClick");
            }
        });

        // The adapter supplies the region name that the dialog text shows.
        adapter.setOnViewClickListener(regionName -> showChooseOrderAreaDialog(requireContext(), regionName));
        rvEvaluateList.setAdapter(adapter);
    }

    /**
     * 弹出切换地区提示 dialog
     */
    private void showChooseOrderAreaDialog(@NonNull Context context, @NonNull String regionName) {
        // The region name is placed into the localized template.
        String dialogDesc = String.format(context.getResources().getString(R.string.dialogDesc_switchRegions), regionName);
        String rightLabel = context.getResources().getString(R.string.dialogDesc_manualSwitch);
        String leftLabel = context.getResources().getString(R.string.dialogBtn_cancel);
        new PromptDialog.Builder()
                .setContent(dialogDesc)
                .setLeftButton(leftLabel, null)
                .setRightButton(rightLabel, ((btnView, dialog) -> {
                    dialog.dismiss();
                    SelectCityActivity.Companion.startSelectCityActivity(context, selectCityActivityResultLauncher);
                }))
                .build(context)
                .showDialog();
    }

    /**
     * The position is captured when the dialog opens. The confirm handler checks it again because
     * the list can change while the dialog is showing.
     */
    private void showDeleteDialog(int position) {
        PromptDialog.Builder builder = new PromptDialog.Builder();
        builder.setContent(getString(R.string.evaluate_delete_desc))
                .setLeftButton(getString(R.string.evaluate_delete_cancel), ((btnView, dialog) -> dialog.dismiss()))
                .setRightButton(getString(R.string.evaluate_delete_confirm), ((btnView, dialog) -> {
                    dialog.dismiss();
                    if (CollectionUtils.checkCollectionEmpty(adapter.getData())) {
                        return;
                    }
                    if (!CollectionUtils.checkPositionInCollection(adapter.getData(), position)) {
                        return;
                    }
                    RestaurantEvaluateViewTypeBean item = adapter.getData().get(position);
                    if(item == null || item.getData() == null) {
                        return;
                    }
                    // Passes the position along so that deleteEvaluateSuccess can remove the same
                    // row.
                    getSupportPresenter().deleteEvaluate(item.getData().getId(), position);
                }));

        builder.build(mContext).showDialog();
    }

    @Override
    public void getEvaluateDataSuccess(RestaurantEvaluateBean restaurantEvaluateBean) {
        // The page is advanced before the empty check. An empty first page clears the old adapter
        // data.
        page++;
        if (CollectionUtils.checkCollectionEmpty(restaurantEvaluateBean.getViewTypeList())) {
            adapter.setNewData(new ArrayList<>());
            return;
        }
        // Replaces the whole list, as a first-page or refresh result should.
        adapter.setNewData(restaurantEvaluateBean.getViewTypeList());
    }

    @Override
    public void loadMoreEvaluateListSuccess(RestaurantEvaluateBean restaurantEvaluateBean) {
        // An empty page still advances page, so the next load-more asks for the following page.
        page++;
        if (CollectionUtils.checkCollectionEmpty(restaurantEvaluateBean.getViewTypeList())) {
            return;
        }
        adapter.addData(restaurantEvaluateBean.getViewTypeList());
    }

    @Override
    public void deleteEvaluateSuccess(int position) {
        // If the list shrank since the request, nothing is removed and no toast is shown.
        if (CollectionUtils.checkCollectionEmpty(adapter.getData())) {
            return;
        }
        if (!CollectionUtils.checkPositionInCollection(adapter.getData(), position)) {
            return;
        }
        Context context = getContext();
        if(context != null) {
            FTToast.INSTANCE.showToast(context, R.string.evaluate_deleted);
        }
        adapter.remove(position);
    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            // When isShow is false, the adapter is left unchanged.
            PlaceholderBean placeholderBean = new PlaceholderBean(11,
                    getResources().getString(R.string.emptyView_noEvaluate));
            PlaceholderViewManager placeholderViewManager = new PlaceholderViewManager(mContext, placeholderBean, null);
            if(adapter != null) {
                adapter.loadMoreComplete();
                adapter.setEmptyView(placeholderViewManager);
            }
        }
    }

    @Override
    public void showErrorView() {
        // The error placeholder appears only when there are no rows. With rows on screen, a
        // failure leaves the list as it is.
        if (CollectionUtils.checkCollectionEmpty(adapter.getData())) {
            PlaceholderBean placeholderBean = new PlaceholderBean(9);
            placeholderBean.isShowBtn = true;
            PlaceholderViewManager placeholderViewManager = new PlaceholderViewManager(getContext(), placeholderBean, new PlaceholderClass() {
                @Override
                public void onButtonClick(Context context) {
                    super.onButtonClick(context);
                    // Retries the current page. If the first load failed, page is still 1, so the
                    // retry also resets the session.
                    getReviewsEvaluateList(page);
                }
            });
            if(adapter != null) {
                adapter.loadMoreComplete();
                adapter.setEmptyView(placeholderViewManager);
            }
        }
    }

    @Override
    public void isCanLoadMore(boolean canLoadMore) {
        if (canLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        // Runs after the footer update, so the placeholder reflects the data as it stands after
        // the load.
        showEmptyView(CollectionUtils.checkCollectionEmpty(adapter.getData()));
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void getReviewsEvaluateList(int page) {
        // A page-1 request starts a fresh list, so the old session id is cleared before the
        // presenter sees it.
        if (page == PAGE_NUM) {
            setSessionId("");
        }
        getSupportPresenter().getMyReviewsEvaluateData(page, sessionId, getBundleOrderSn());
    }

    private String getBundleOrderSn() {
        // Returns "" only when there are no arguments. Arguments without the key make getString
        // return null.
        if(getArguments() == null) {
            return "";
        }
        return getArguments().getString(KEY_ORDER_SN);
    }

    @NonNull
    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
