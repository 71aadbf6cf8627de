/*
 * Runs the restaurant ordering screen: a shipping-type tab bar, a goods category card, and a
 * container that shows one child fragment per shipping type. Data comes from a RestaurantViewModel
 * scoped to the host activity. onAttach registers observers on that ViewModel, initView finds the
 * two widgets, and initData reads the restaurant detail, fills the tabs and commits the first
 * child fragment. Later switches run through changeToNewShippingType, which hides the old child
 * and shows or adds the new one, found by a tag equal to the shipping type. The inner Factory
 * builds each child, and the presenter runs brand-recommendation queries whose result opens a
 * dialog.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseFragment;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.android.restaurant.detail.view.fragment.RestaurantBrandRecommendDialogFragment;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker;
import com.ca.jalvabex.customer.app.groupdelivery.track.GroupDeliveryTrackUtil;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantParentContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsScrollBean;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.RestaurantViewModel;
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantOrderPresenter;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsCategoryCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShippingTypeMagicTabView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantExtensionKtxKt;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantShippingTypeChangeSubscription;
import com.ca.jalvabex.customer.widget.popupwindow.GoodsClassifyPopupWindow;
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean;

import java.util.List;

/**
 * <p>
 * External order ui
 * internal order ui
 * brand Recommend layout
 * <p>
 * 商家顶部类别标签的显示与隐藏：
 * 1.获取商家类别数据的时候，不显示
 * 2.显示商品列表之后，默认隐藏
 * 3.滚动到指定位置后，显示
 * <p>
 */
public class RestaurantOrderFragment extends SupportBaseFragment<RestaurantOrderPresenter> implements RestaurantParentContact.View {

    /**
     * Inner, non-static class, because building a child reads this fragment's arguments and detail
     * data through its getters.
     */
    private final Factory sFactory = new Factory();

    /**
     * 是否从外点外卖页修改商品进入，默认否
     */
    private static final String KEY_IS_MODIFY_GOODS = "KEY_IS_MODIFY_GOODS";

    /**
     * Restaurant detail taken from the ViewModel in initData. When it is null, the tabs, the first
     * child fragment and brand-recommendation queries are all skipped.
     */
    protected ChRestaurantDetailBean data;

    /**
     * Tab bar found in initView and filled by updateMagicTabView. It is shifted upward by list
     * scroll offsets through setShippingTypeMagicTabViewOffSet.
     */
    protected ShippingTypeMagicTabView shippingTypeMagicTabView;

    /**
     * Obtained with the activity as owner, so this fragment shares one instance with the rest of
     * the activity.
     */
    protected RestaurantViewModel restaurantViewModel;
    /**
     * 商品分类标签
     */
    protected RestaurantGoodsCategoryCardView mCategoryCardView;

    /**
     * 当前的配送方式
     */
    protected int selectShippingType;

    /**
     * 品牌推荐 弹窗是否显示过
     */
    private boolean isBrandRecommendShowed = false;

    /**
     * Puts every launch option into the arguments Bundle. The getters below read these values
     * back, and the Factory hands goodId, sn and the trace ids to each RestaurantFragment it
     * creates.
     */
    public static RestaurantOrderFragment getInstance(String goodId, String sn, String rTraceId, String gTraceId,
                                                      boolean isModifyGoods, boolean isAutomaticPurchaseGood,
                                                      int shippingType,
                                                      boolean isFromAgainOrder) {
        RestaurantOrderFragment fragment = new RestaurantOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_good_id", goodId);
        bundle.putString("key_r_trace_id", rTraceId);
        bundle.putString("key_g_trace_id", gTraceId);
        bundle.putString("key_sn", sn);
        bundle.putBoolean(KEY_IS_MODIFY_GOODS, isModifyGoods);
        bundle.putBoolean("key_automatic_purchase", isAutomaticPurchaseGood);
        bundle.putInt("key_shipping_type", shippingType);
        bundle.putBoolean("key_is_from_again_order", isFromAgainOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IPresenter.Factory<RestaurantOrderPresenter> createFactory() {
        return RestaurantOrderPresenter::new;
    }

    /**
     * Observers are registered here, before any view exists. This is why every callback below
     * returns early while getView() is null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before initData, which reads restaurantViewModel.
        initViewModule();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both widgets must be found before initData, because the tab setup and the observers use
        // these fields.
        initMagicTabView(view);
        initCategoryInfoView(view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The shipping type is set before the null check, so getters and later switches have a
        // value even when no detail data is present.
        data = restaurantViewModel.getRestaurantDetailData();
        selectShippingType = getDefaultShippingType();
        if (data == null) {
            return;
        }
        initMagicTabView();
        addShippingTypeFragment(data);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_restaurant_parent_layout;
    }

    protected void initViewModule() {
        // The activity owner also serves as the lifecycle owner for each observer below, so they
        // follow the activity rather than this fragment's view.
        restaurantViewModel = new ViewModelProvider(requireActivity()).get(RestaurantViewModel.class);
        restaurantViewModel.getCategoryBeanListData().observe(requireActivity(), categoryBeanList -> {
            if (getView() == null) {
                return;
            }
            mCategoryCardView.initData(categoryBeanList);
        });
        // Highlights the category at the list position the ViewModel reports.
        restaurantViewModel.getScrollToSelectedCategoryData().observe(requireActivity(), integer -> {
            if (getView() == null) {
                return;
            }
            mCategoryCardView.setCurrentIndex(integer);
        });
        restaurantViewModel.getChangeToNewShippingType().observe(requireActivity(), shippingType -> {
            if (getView() == null) {
                return;
            }
            changeToNewShippingType(shippingType);
        });
        //Show or hide the category card
        restaurantViewModel.getShowContentPageView().observe(requireActivity(), showContent -> {
            if (getView() == null) {
                return;
            }
            //获取商家类别数据的时候，不显示
            mCategoryCardView.setVisibility(showContent ? View.VISIBLE : View.GONE);
        });
        //Update the shipping type tab
        restaurantViewModel.getUpdateMagicTabViewData().observe(requireActivity(), bean -> {
            if (getView() == null) {
                return;
            }
            updateMagicTabView(bean);
        });
        //Monitor list scrolling status
        restaurantViewModel.getOnScrollCategoryChangedData().observe(requireActivity(), event -> {
            // A null event is ignored, as is any event that arrives while there is no view.
            if (getView() == null || event == null) {
                return;
            }
            int verticalOffSet = event.getVerticalOffset();
            //滚动一定距离，显示
            boolean isShow = verticalOffSet > Utils.dip2px(getActivity(), 50);
            mCategoryCardView.setVisibilityCompat(isShow);
            setShippingTypeMagicTabViewOffSet(verticalOffSet);
        });
        //Monitor group buy page scrolling
        restaurantViewModel.getOnScrollGroupPurchaseChangedData().observe(requireActivity(), verticalOffSet -> {
            if (getView() == null) {
                return;
            }
            // During group-purchase scrolling the category card is always hidden, but the tab bar
            // still follows the offset.
            mCategoryCardView.setVisibilityCompat(false);
            setShippingTypeMagicTabViewOffSet(verticalOffSet);
        });
        //Back to top: scroll the category card back to its first item
        restaurantViewModel.takeOutBackToTopDataObserver().observe(requireActivity(), isDisplay -> {
            if (getView() == null) {
                return;
            }
            // When the list returns to top, the category strip scrolls back to its first item.
            mCategoryCardView.scrollToPosition(0);
        });
    }

    private void initMagicTabView() {
        // first is the currently selected type and second is that type's tab docs list. The same
        // pair is passed to updateMagicTabView.
        Pair<Integer, List<ShippingTypeDocsBean>> magicTabBean = new Pair<>(selectShippingType, data.getShippingTypeDocsList(selectShippingType));
        updateMagicTabView(magicTabBean);
        // Checks for a brand recommendation for the starting type, just as a tab click does for a
        // new type.
        queryBrandRecommendInfo(magicTabBean.first);
    }


    /**
     * A tab bar that is not visible is left untouched.
     */
    private void setShippingTypeMagicTabViewOffSet(int verticalOffSet) {
        if (shippingTypeMagicTabView.getVisibility() != View.VISIBLE) {
            return;
        }
        //保证tab最多只向上移动自身高度的距离
        if (verticalOffSet >= shippingTypeMagicTabView.getMeasuredHeight()) {
            // Clamps the offset to the tab's height. For example, with a height of 120 and an
            // offset of 200 it calls setY(-120), so the tab slides fully out of view but no
            // further.
            verticalOffSet = shippingTypeMagicTabView.getMeasuredHeight();
        }
        shippingTypeMagicTabView.setY(-verticalOffSet);
    }

    /**
     * 初始化页面
     */
    private void addShippingTypeFragment(ChRestaurantDetailBean data) {
        // The child fragment manager needs this fragment to be attached, so nothing is done before
        // that.
        if (!isAdded()) {
            return;
        }

        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // Clears every existing child, in any container, within the same transaction. This way
        // only the fragment for the selected type remains.
        removeAllFragments(beginTransaction);

        Fragment fragment = sFactory.create(selectShippingType);
        // The tag is the type as a string, for example "1". changeShippingTypeFragment later finds
        // children by that tag.
        beginTransaction.replace(R.id.restaurant_container, fragment, String.valueOf(selectShippingType));
        // Commits even when the state has already been saved, accepting possible state loss rather
        // than an exception.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing when detached or when there are no children. Null entries in the list are
     * skipped.
     */
    private void removeAllFragments(FragmentTransaction beginTransaction) {
        if (!isAdded()) {
            return;
        }
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (CollectionUtils.checkCollectionEmpty(fragmentList)) {
            return;
        }
        for (Fragment fragment : fragmentList) {
            if (fragment != null) {
                beginTransaction.remove(fragment);
            }
        }
    }

    /**
     * A tab click only publishes the new type and queries recommendations. The fragment swap
     * itself happens in changeToNewShippingType, which runs from the ViewModel observer.
     */
    private void clickChangeShippingType(int shippingType) {
        //通知配送方式变更
        RestaurantShippingTypeChangeSubscription.Companion.getInstance().notifyDataChanged(shippingType);
        queryBrandRecommendInfo(shippingType);
    }

    /**
     * 查询新配送方式品牌商品推荐
     *
     * @param newShippingType 新配送方式
     */
    private void queryBrandRecommendInfo(final int newShippingType) {
        // A query is sent only when detail data is loaded, the restaurant id is non-empty and the
        // Kotlin check returns true. That check receives whether the dialog was already shown, the
        // brand id, the type, the again-order flag and the type's docs list.
        if (data != null) {
            boolean showBrandRecommend = RestaurantExtensionKtxKt.isShowBrandRecommend(
                    isBrandRecommendShowed,
                    data.getBrandId(),
                    newShippingType,
                    isFromAgainOrder(),
                    data.getShippingTypeDocsList(newShippingType),
                    false);
            String restaurantId = data.getRestaurantId();
            if (!TextUtils.isEmpty(restaurantId) && showBrandRecommend) {
                getSupportPresenter().queryBrandRecommendInfo(restaurantId, newShippingType);
            }
        }
    }


    @Override
    public void showBrandRecommendInfoDialog(BrandRecommendModel data) {
        // The parameter shadows the field, so this.data below refers to the restaurant detail.
        if (data == null) {
            return;
        }
        //进入页面查询到了品牌推荐，但是后来显示的配送方式和查询的不同，则不展示
        if (selectShippingType != data.getShippingTypeCompat()) {
            return;
        }
        if (this.data == null) {
            return;
        }

        // The dialog goes on the parent fragment manager. The flag is set afterwards, so later
        // calls to isShowBrandRecommend receive true.
        RestaurantBrandRecommendDialogFragment.Companion.showDialog(
                getParentFragmentManager(), this.data.getRestaurantId(), this.data.getRTraceId(), data);
        isBrandRecommendShowed = true;
    }


    /**
     * 切换配送方式
     */
    protected void changeToNewShippingType(int newShippingType) {
        // Relies on selectShippingType still holding the old type, because it is updated only at
        // the end. Assigning it earlier would make both tags equal and leave the old child
        // unhidden. Also requires data to be non-null.
        changeShippingTypeFragment(selectShippingType, newShippingType);
        //更新tab样式
        shippingTypeMagicTabView.smoothToIndexWithAnima(data.getShippingTypeDocsList(newShippingType), newShippingType);
        // Resets the new page to its top: list position 0, category card hidden and tab bar back
        // at Y 0.
        restaurantViewModel.moveToDesignatedSpotData(0);
        //默认隐藏
        mCategoryCardView.setVisibility(View.GONE);
        shippingTypeMagicTabView.setY(0);
        restaurantViewModel.reviewGetShippingTypeData(newShippingType);
        //group delivery tab click track
        groupDeliveryTabClickTrack(newShippingType);
        //增加GrowingIO埋点-餐馆页面投放按钮
        GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restTabClick(getRestaurantId(), String.valueOf(newShippingType)));
        // Updated last, after every step that needs the previous type.
        selectShippingType = newShippingType;
    }


    /**
     * Keeps old children alive but hidden, so switching back reuses them. For example, switching 1
     * to 2 adds "2" and hides "1", and then switching 2 to 1 hides "2" and shows "1" again.
     */
    protected void changeShippingTypeFragment(int oldShippingType, int newShippingType) {
        if (!isAdded()) {
            return;
        }
        Fragment oldShippingTypeFragment = getChildFragmentManager().findFragmentByTag(String.valueOf(oldShippingType));
        Fragment newShippingTypeFragment = getChildFragmentManager().findFragmentByTag(String.valueOf(newShippingType));
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (oldShippingTypeFragment != null) {
            beginTransaction.hide(oldShippingTypeFragment);
        }
        if (newShippingTypeFragment == null) {
            Fragment fragment = sFactory.create(newShippingType);
            beginTransaction.add(R.id.restaurant_container, fragment, String.valueOf(newShippingType));
        } else {
            beginTransaction.show(newShippingTypeFragment);
        }
        beginTransaction.commitAllowingStateLoss();
    }

    protected void initMagicTabView(View rootView) {
        shippingTypeMagicTabView = rootView.findViewById(R.id.change_shipping_type_indicator);
        // Tab clicks go to clickChangeShippingType with the chosen type.
        shippingTypeMagicTabView.setOnShippingTypeChangeListener(this::clickChangeShippingType);
    }


    private void groupDeliveryTabClickTrack(int shipping) {
        // 12 and 13 are the group delivery shipping types
        if (13 == shipping || 12 == shipping) {
            GroupDeliveryTrackUtil.INSTANCE.restaurantDetailGroupDeliveryTabClick();
        }
    }

    /**
     * 分类信息
     *
     * @param rootView rootview
     */
    protected void initCategoryInfoView(View rootView) {
        // Both click paths collapse the app bar and ask the ViewModel to scroll, using the current
        // type, the category id and the card's height. The height serves as top space so the
        // target lands below the card.
        mCategoryCardView = rootView.findViewById(R.id.category_card);
        mCategoryCardView.setOnGoodsCategoryClickListener(
                new RestaurantGoodsCategoryCardView.OnGoodsCategoryClickListener() {
                    @Override
                    public void onCategoryItemClick(GoodsCategoryBean categoryBean) {
                        if (categoryBean == null) {
                            return;
                        }
                        //滚动到所选分类
                        restaurantViewModel.appBarSetExpanded(false);
                        int topSpace = mCategoryCardView.getMeasuredHeight();
                        GoodsScrollBean goodsScrollBean = new GoodsScrollBean(
                                selectShippingType, categoryBean.getId(), topSpace);
                        restaurantViewModel.smoothToPosition(goodsScrollBean);
                    }

                    @Override
                    public void onMoreCategoryClick(List<GoodsCategoryBean> data,
                                                    String currentCategory) {
                        //弹窗，处理点击事件。
                        new GoodsClassifyPopupWindow(getContext())
                                .showPopupWindow(mCategoryCardView,
                                        data,
                                        currentCategory,
                                        categoryId -> {
                                            //滚动到所选分类
                                            restaurantViewModel.appBarSetExpanded(false);
                                            int topSpace = mCategoryCardView.getMeasuredHeight();
                                            GoodsScrollBean goodsScrollBean = new GoodsScrollBean(
                                                    selectShippingType, categoryId, topSpace);
                                            restaurantViewModel.smoothToPosition(goodsScrollBean);
                                        });
                        //点击 全部分类 埋点
                        GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restAllCategoriesIconClick(getRestaurantId()));
                    }
                }
        );
    }

    /**
     * Falls back to type 1 when there are no arguments or the key is missing.
     */
    private int getDefaultShippingType() {
        if (getArguments() != null) {
            return getArguments().getInt("key_shipping_type", 1);
        }
        return 1;
    }

    /**
     * magic tab refresh UI
     */
    public void updateMagicTabView(Pair<Integer, List<ShippingTypeDocsBean>> magicTabBean) {
        // Passes the docs list (second) and the selected type (first) to the tab widget.
        shippingTypeMagicTabView.initViewWithRestaurant(magicTabBean.second, magicTabBean.first);
    }

    @Override
    public boolean isModifyGoods() {
        if (getArguments() != null) {
            return getArguments().getBoolean(KEY_IS_MODIFY_GOODS, false);
        }
        return false;
    }

    @Override
    public boolean isAutomaticPurchaseGood() {
        if (getArguments() != null) {
            return getArguments().getBoolean("key_automatic_purchase", false);
        }
        return false;
    }

    @Override
    public String getRestaurantId() {
        if (data != null) {
            return data.getRestaurantId();
        }
        return "";
    }

    @Override
    public String getGoodId() {
        if (getArguments() != null) {
            // Returns null when arguments exist but have no key_good_id, and returns "" only when
            // there are no arguments at all.
            return getArguments().getString("key_good_id");
        }
        return "";
    }

    /**
     * 参数中没有sn时，取拼单信息中的sn。
     *
     * @return sn
     */
    @Override
    public String getSn() {
        // Starts from the argument value. When that is empty or null, it falls back to the bulk sn
        // in the ViewModel's attribute data. If neither source has a value, the argument's value
        // is returned, which is null when the key is missing.
        String sn = "";
        if (getArguments() != null) {
            sn = getArguments().getString("key_sn");
        }
        if (TextUtils.isEmpty(sn)) {
            ChRestaurantDetailDiscountBean chRestaurantDetailAttributeResponseBean = restaurantViewModel.getUpdateAttributeBeanData().getValue();
            if (chRestaurantDetailAttributeResponseBean != null && chRestaurantDetailAttributeResponseBean.getBulk() != null) {
                sn = chRestaurantDetailAttributeResponseBean.getBulk().getSn();
            }
        }
        return sn;
    }


    @Override
    public String getRTraceId() {
        if (getArguments() != null) {
            return getArguments().getString("key_r_trace_id");
        }
        return "";
    }

    @Override
    public String getGTraceId() {
        if (getArguments() != null) {
            return getArguments().getString("key_g_trace_id");
        }
        return "";
    }


    @Override
    public String getSnByShippingType(int shippingType) {
        // 12 and 13 are the group delivery shipping types
        if (13 == shippingType || 12 == shippingType) {
            return getSn();
        }
        return "";

    }

    private boolean isFromAgainOrder() {
        if (getArguments() != null) {
            return getArguments().getBoolean("key_is_from_again_order", false);
        }
        return false;
    }

    private class Factory {

        public Fragment create(int shippingType) {
            // Type 99 gets a GroupPurchaseFragment built from the restaurant id, the trace id and
            // the type.
            if (shippingType == 99) {
                return GroupPurchaseFragment.Companion.newInstance(getRestaurantId(), getRTraceId(), shippingType);
            }
            // Every other type gets a RestaurantFragment whose sn depends on the type, as set by
            // getSnByShippingType.
            return RestaurantFragment.newInstance(getGoodId(), getSnByShippingType(shippingType), getRTraceId(), getGTraceId(),
                    shippingType, true, isModifyGoods(), isAutomaticPurchaseGood());
        }
    }
}
