/*
 * Shared base for the restaurant review list. Chinese and English subclasses supply the list view
 * and adapter through abstract hooks. newInstance picks the subclass by the cached app language
 * and stores the restaurant context in arguments, which the getters read back with defaults.
 * initData asks the presenter for filter tags, and the first tag is preselected. Picking a tag
 * resets page to 1 and reloads the list. The presenter calls the success methods, which advance
 * page and keep the server sessionId for the next page. Like and translate results update one
 * adapter item in place.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.login.obsever.LoginObserver;
import ca.jalvabex.android.login.obsever.LoginSubscription;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.common.base.view.SupportBaseFragment;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.RestaurantEvaluateContact;
import com.ca.jalvabex.customer.app.evaluate.presenter.RestaurantEvaluatePresenter;
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.ChRestaurantReviewFragment;
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.en.view.EnRestaurantReviewFragment;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.RestaurantViewModel;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateTranslateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.ca.jalvabex.model.restaurant.evaluate.request.EvaluateTranslateRequest;
import com.ca.jalvabex.model.restaurant.evaluate.request.RestaurantEvaluateLisRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class RestaurantReviewBaseFragment extends SupportBaseFragment<RestaurantEvaluatePresenter> implements RestaurantEvaluateContact.View {
    private View lineView;
    /**
     * Next page to request. It is reset to 1 before each fresh load and incremented after every
     * successful load.
     */
    protected int page = 1;
    /**
     * Server paging session. It is cleared before a fresh request and replaced from every
     * response, so loadMore continues the same session.
     */
    protected String sessionId;
    protected MaterialTagFlowLayout tagFlowLayout;
    protected boolean isVipOpen;

    /**
     * -1 means the shared view model has sent no value yet; getShippingType then falls back to the
     * argument.
     */
    protected int shippingType = -1;
    /**
     * When non-empty, it takes precedence over the cart id argument in getCartId.
     */
    protected String cartId;
    /**
     * Id of the last tapped filter tag; the login observer reuses it to reload the same filter.
     */
    protected String selectedId;
    protected RestaurantViewModel restaurantViewModel;
    protected ChRestaurantDetailViewModel chRestaurantViewModel;
    /**
     * When non-empty, it takes precedence over the mission sn argument in getSn.
     */
    protected String sn;


    /**
     * The language is checked once, at creation, so the chosen subclass stays fixed afterwards.
     * Keys written here must match the ones read by the getters below.
     */
    public static Fragment newInstance(String restaurants_id,
                                       String missionSn,
                                       String rTraceId,
                                       int shippingType,
                                       String cartId,
                                       boolean isCouldCommitOrder,
                                       String disableMessage,
                                       int restaurantState) {
        Fragment fragment;
        if (InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(FTApplication.getApp())) {
            fragment = new ChRestaurantReviewFragment();
        } else {
            fragment = new EnRestaurantReviewFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("KEY_RESTAURANTS_ID", restaurants_id);
        bundle.putString("KEY_RESTAURANTS_MISSION_SN", missionSn);
        bundle.putString("KEY_RESTAURANTS_TRACE_ID", rTraceId);
        bundle.putInt("shippingType", shippingType);
        bundle.putString("KEY_RESTAURANTS_CART_ID", cartId);
        bundle.putBoolean("KEY_RESTAURANTS_COULD_COMMIT_ORDER", isCouldCommitOrder);
        bundle.putString("KEY_RESTAURANTS_DISABLE_MESSAGE", disableMessage);
        bundle.putInt("KEY_RESTAURANTS_RESTAURANT_STATE", restaurantState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        tagFlowLayout = contentView.findViewById(R.id.tag_list_flow);
        lineView = contentView.findViewById(R.id.tag_list_line);
        initRecycleView(contentView);
        initViewModule();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; while registered, a login reloads the
        // list from page 1.
        LoginSubscription.getInstance().registerLoginObserver(loginObserver);
        getSupportPresenter().getEvaluateFilter(getRestaurantId());
    }

    protected void initViewModule() {
        // Both view models are scoped to the activity, so any fragment of that activity asking for
        // the same class gets the same instance. getViewLifecycleOwner needs a created view, which
        // is why this runs from initView.
        chRestaurantViewModel = new ViewModelProvider(getActivity()).get(ChRestaurantDetailViewModel.class);
        restaurantViewModel = new ViewModelProvider(getActivity()).get(RestaurantViewModel.class);
        restaurantViewModel.getReviewGetShippingTypeData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The latest pushed value takes precedence over the shippingType argument, as long
                // as it is 0 or more.
                shippingType = integer;
            }
        });
    }

    protected final FTLoginResultObserver loginResultObserver = new FTLoginResultObserver() {
        @Override
        public void loginSuccess() {
            // On login success, the shared view model is asked to reset the restaurant page; login
            // cancel does nothing.
            restaurantViewModel.setResetRestaurantPage();
        }

        @Override
        public void loginCancel() {

        }

    };


    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_restaurant_evaluate_layout;
    }

    @Override
    public void getEvaluateFilterSuccess(List<EvaluateFilterBean> restaurantEvaluateBean) {
        tagFlowLayout.setVisibility(View.VISIBLE);
        // The first filter is flagged selected before the adapter is built, so its tag is drawn
        // selected.
        restaurantEvaluateBean.get(0).setSelected(true);
        OptionsTagAdapter optionsTagAdapter = new OptionsTagAdapter(restaurantEvaluateBean);
        tagFlowLayout.setTagFlowAdapter(optionsTagAdapter, 3);

    }

    protected void getEvaluateList(String filterId) {
        // Session and adapter are cleared before the request, so the request carries an empty
        // session id and old items never mix with a new filter. Callers set page to 1 first.
        sessionId = "";
        setNewData(new ArrayList<>());
        getSupportPresenter().getEvaluateList(new RestaurantEvaluateLisRequest(getRestaurantId(), page, filterId, getSessionId()));
    }

    protected void loadMoreEvaluateList(String filterId) {
        // page and sessionId are left as the last success set them, so the server continues from
        // where it stopped.
        getSupportPresenter().loadMoreEvaluateList(new RestaurantEvaluateLisRequest(getRestaurantId(), page, filterId, getSessionId()));
    }

    @Override
    public void getEvaluateListSuccess(RestaurantEvaluateBean restaurantEvaluateBean) {
        // Example: a fresh load at page 1 sets page to 2, which the next loadMore sends.
        page++;
        sessionId = restaurantEvaluateBean.getSessionId();
        isVipOpen = restaurantEvaluateBean.isVipOpen();
        // An empty result still advances page and stores the session, but it leaves the cleared
        // list and the line view unchanged.
        if (CollectionUtils.checkCollectionEmpty(restaurantEvaluateBean.getViewTypeList())) {
            return;
        }
        lineView.setVisibility(View.VISIBLE);
        setNewData(restaurantEvaluateBean.getViewTypeList());
    }

    @Override
    public void loadMoreEvaluateListSuccess(RestaurantEvaluateBean restaurantEvaluateBean) {
        // Unlike a fresh load, items are appended, and isVipOpen is left unchanged.
        page++;
        sessionId = restaurantEvaluateBean.getSessionId();
        addData(restaurantEvaluateBean.getViewTypeList());
    }

    @Override
    public String getRestaurantId() {
        // Each argument getter returns a default when the fragment has no arguments.
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString("KEY_RESTAURANTS_ID");
    }

    @Override
    public String getSn() {
        if (!TextUtils.isEmpty(sn)) {
            return sn;
        }
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString("KEY_RESTAURANTS_MISSION_SN");
    }


    @Override
    public String getRTraceId() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString("KEY_RESTAURANTS_TRACE_ID");
    }

    @Override
    public int getShippingType() {
        // Example: if the view model pushed 2, this returns 2; if it is still -1, the argument is
        // used, or 0 when the key is absent.
        if (this.shippingType >= 0) {
            return this.shippingType;
        }
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt("shippingType", 0);
    }

    @Override
    public String getCartId() {
        if (!TextUtils.isEmpty(cartId)) {
            return cartId;
        }
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString("KEY_RESTAURANTS_CART_ID");
    }

    @Override
    public boolean isCouldCommitOrder() {
        if (getArguments() == null) {
            return true;
        }
        // Defaults to true both with no arguments and with the key missing.
        return getArguments().getBoolean("KEY_RESTAURANTS_COULD_COMMIT_ORDER", true);
    }

    @Override
    public String getDisableMessage() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString("KEY_RESTAURANTS_DISABLE_MESSAGE");
    }

    @Override
    public int getRestaurantState() {
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt("KEY_RESTAURANTS_RESTAURANT_STATE", 0);
    }

    public String getSessionId() {
        return sessionId;
    }

    protected void requestEvaluateLike(String evaluateId, int viewPointer) {
        getSupportPresenter().requestEvaluateLike(evaluateId, viewPointer);
    }

    /**
     * Toggles translation for one review. If the translation is shown, it is hidden locally. If a
     * translation is cached, it is shown again without a request. Only when none exists yet is the
     * presenter asked to translate the review and the restaurant reply, passing the position so
     * translateEvaluateSuccess can find the item.
     */
    protected void evaluateTranslate(int position) {
        // Empty lists and out-of-range positions are ignored.
        if (CollectionUtils.checkCollectionEmpty(getAdapterList()) || !CollectionUtils.checkPositionInCollection(getAdapterList(), position)) {
            return;
        }
        RestaurantEvaluateViewTypeBean restaurantEvaluateViewTypeBean = getAdapterList().get(position);
        if (restaurantEvaluateViewTypeBean == null || restaurantEvaluateViewTypeBean.getData() == null) {
            return;
        }
        RestaurantEvaluateBean.ReviewInfoVosDTO data = restaurantEvaluateViewTypeBean.getData();
        if (data.getShowTranslate()) {
            data.setShowTranslate(false);
            notifyItemChanged(position);
            return;
        }

        if (data.getEvaluateTranslateBean() == null) {
            getSupportPresenter().translateEvaluateContent(new EvaluateTranslateRequest(data.getId(), data.getContent(), data.getRestaurantReplyContent()),
                    position, data.getChosenGoodsList());

        } else {
            data.setShowTranslate(true);
            notifyItemChanged(position);
        }
    }

    @Override
    public void evaluateLikeSuccess(int position) {
        if (CollectionUtils.checkCollectionEmpty(getAdapterList()) || !CollectionUtils.checkPositionInCollection(getAdapterList(), position)) {
            return;
        }
        RestaurantEvaluateViewTypeBean RestaurantEvaluateViewTypeBean = getAdapterList().get(position);
        if (RestaurantEvaluateViewTypeBean == null || RestaurantEvaluateViewTypeBean.getData() == null) {
            return;
        }
        RestaurantEvaluateBean.ReviewInfoVosDTO data = RestaurantEvaluateViewTypeBean.getData();
        // Tracking runs before the toggle, so the label reflects the previous state: a liked
        // review reports cancelLike, and an unliked one reports like.
        EvaluateTrackUtils.restReviewPageLikeClick(data.isByMeLike() ? "cancelLike" : "like", getRestaurantId());

        // byMe flips between 1 and 0 locally after the server accepted the like, then setUp runs
        // and the row is redrawn.
        data.setByMe(data.isByMeLike() ? 0 : 1);
        data.setUp();
        notifyItemChanged(position);
    }

    @Override
    public void translateEvaluateSuccess(EvaluateTranslateBean data, int position) {
        if (CollectionUtils.checkCollectionEmpty(getAdapterList()) || !CollectionUtils.checkPositionInCollection(getAdapterList(), position)) {
            return;
        }
        RestaurantEvaluateViewTypeBean RestaurantEvaluateViewTypeBean = getAdapterList().get(position);
        if (RestaurantEvaluateViewTypeBean == null || RestaurantEvaluateViewTypeBean.getData() == null) {
            return;
        }
        RestaurantEvaluateBean.ReviewInfoVosDTO restaurantEvaluateBeanSub = RestaurantEvaluateViewTypeBean.getData();
        // The translation is cached on the item, so later toggles in evaluateTranslate need no
        // request.
        restaurantEvaluateBeanSub.setEvaluateTranslateBean(data);
        restaurantEvaluateBeanSub.setShowTranslate(true);
        notifyItemChanged(position);
    }

    /**
     * Filter tag adapter. It holds the list passed to getEvaluateFilterSuccess and changes the
     * selected flags on those same beans.
     */
    private class OptionsTagAdapter extends MaterialTagFlowLayout.TagFlowAdapter {

        private final List<EvaluateFilterBean> optionList;

        public OptionsTagAdapter(List<EvaluateFilterBean> optionList) {
            this.optionList = optionList;
        }

        @Override
        public View onCreateView(Context context, MaterialTagFlowLayout parent, int position) {
            EvaluateFilterBean evaluateFilterBean = optionList.get(position);
            TextView customContainer = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.evaluate_filter_item_layout, null);
            if (evaluateFilterBean == null) {
                return customContainer;
            }
            customContainer.setSelected(evaluateFilterBean.isSelected());
            // With a positive count, the title and the count fill the evaluate_filter_count format
            // string; with zero or less, only the title is shown.
            if (evaluateFilterBean.getCount() > 0) {
                customContainer.setText(String.format(mContext.getString(R.string.evaluate_filter_count), evaluateFilterBean.getTitle(), Integer.toString(evaluateFilterBean.getCount())));
            } else {
                customContainer.setText(evaluateFilterBean.getTitle());
            }
            return customContainer;
        }

        @Override
        public void onViewSelected(View view, int position) {
            super.onViewSelected(view, position);
            if (CollectionUtils.checkCollectionEmpty(optionList) || !CollectionUtils.checkPositionInCollection(optionList, position)) {
                return;
            }
            // The tapped id is kept in the outer field so that a login reload uses the same
            // filter.
            selectedId = optionList.get(position).getId();
            changeEvaluateFilterSelected(selectedId);
        }

        @Override
        public void onViewUnSelected(View view, int position) {
            super.onViewUnSelected(view, position);
        }

        @Override
        public void onBindView(View convertView, int position) {

        }

        @Override
        public int getCount() {
            return optionList == null ? 0 : optionList.size();
        }


        /**
         * Only the tag whose id equals selectId is flagged selected (TextUtils.equals treats two
         * nulls as equal). Paging then restarts at 1, the list reloads, and the tap is sent to
         * tracking.
         */
        private void changeEvaluateFilterSelected(String selectId) {
            for (EvaluateFilterBean evaluateFilterBean : optionList) {
                evaluateFilterBean.setSelected(TextUtils.equals(evaluateFilterBean.getId(), selectId));
            }
            page = 1;
            getEvaluateList(selectId);
            EvaluateTrackUtils.restReviewPageTopTagClick(selectId, getRestaurantId());
        }

    }

    /**
     * Subclasses own the list view and its adapter; the base class reaches them only through these
     * five hooks.
     */
    protected abstract void initRecycleView(View contentView);

    protected abstract void setNewData(List<RestaurantEvaluateViewTypeBean> beans);

    protected abstract void addData(List<RestaurantEvaluateViewTypeBean> beans);

    protected abstract List<RestaurantEvaluateViewTypeBean> getAdapterList();

    protected abstract void notifyItemChanged(int position);

    private final LoginObserver loginObserver = new LoginObserver() {
        @Override
        public void onLoginIn(Map<String, String> loginType) {
            // On login, the selected filter reloads from page 1; selectedId is still null if no
            // tag was tapped yet. Logout is ignored.
            page = 1;
            getEvaluateList(selectedId);
        }

        @Override
        public void onLoginOut() {

        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initData, so a destroyed fragment no longer reloads on
        // login.
        LoginSubscription.getInstance().unregisterLoginObserver(loginObserver);
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        // The fragment itself, not its view lifecycle, is returned as the page lifecycle owner.
        return this;
    }

}
