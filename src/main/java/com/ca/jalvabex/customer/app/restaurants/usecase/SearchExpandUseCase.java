/*
 * Loads the search suggestion page as one flat list. getObserver ignores its request, fetches the
 * expand data, then flattens hot keywords followed by categories into SearchRecommendBean rows,
 * with each non-empty group preceded by a header row of type 4. The group lists are fields rebuilt
 * from each response, so the last result stays in the instance. Loading UI is turned off for this
 * use case.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.dao.searchHistory.SearchRestaurantEntity;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.SearchExpandBean;
import com.ca.jalvabex.customer.app.restaurants.model.SearchRecommendBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SearchExpandUseCase extends LoadingNetUseCase<BaseRequest, List<SearchRecommendBean>, ExtraData> {

    /**
     * Hot keyword count above which the hot header shows its arrows. For example, 12 keywords
     * gives arrows and 10 does not.
     */
    public static final int HOT_COUNT = 10;

    private List<SearchRecommendBean> hotList = new ArrayList<>();
    private List<SearchRecommendBean> categoryList = new ArrayList<>();
    private List<SearchRecommendBean> historyList = new ArrayList<>();

    public SearchExpandUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<List<SearchRecommendBean>, ExtraData>> getObserver(BaseRequest request) {
        return getExpand();
    }

    private Observable<BaseResponse2<List<SearchRecommendBean>, ExtraData>> getExpand() {

        return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).getExpand()
                .flatMap(new Function<BaseResponse2<SearchExpandBean, ExtraData>, ObservableSource<BaseResponse2<List<SearchRecommendBean>, ExtraData>>>() {
                    @Override
                    public ObservableSource<BaseResponse2<List<SearchRecommendBean>, ExtraData>> apply(BaseResponse2<SearchExpandBean, ExtraData> baseResponse2) throws Exception {
                        // A new response is built and only its data list is set, so the server's
                        // code and extra data are not carried over.
                        BaseResponse2<List<SearchRecommendBean>, ExtraData> res = new BaseResponse2<>();
                        List<SearchRecommendBean> arr = new ArrayList<>();

                        // With no data, both groups keep their earlier contents, because the reset
                        // methods that clear them are skipped.
                        if (baseResponse2.getData() != null) {
                            SearchExpandBean.TopKeywordsBean topKeywordsBean = baseResponse2.getData().topKeywords;
                            resetHot(topKeywordsBean);
                            SearchExpandBean.CategoriesBean categoriesBean = baseResponse2.getData().categories;
                            resetCategories(categoriesBean);

                        }

                        // Hot rows come before category rows, and each group is either empty or
                        // starts with its header.
                        arr.addAll(hotList);
                        arr.addAll(categoryList);

                        res.setData(arr);
                        return Observable.just(res);
                    }
                });
    }

    /**
     * build the category items, headed by a title item
     */
    private void resetCategories(SearchExpandBean.CategoriesBean categoriesBean) {
        categoryList.clear();
        // Clearing first means a missing or empty category set yields no rows rather than stale
        // ones.
        if (categoriesBean == null || categoriesBean.list == null || categoriesBean.list.size() == 0) {
            return;
        }

        int size = categoriesBean.list.size();
        for (int i = 0; i < size; i++) {
            SearchExpandBean.CategoriesBean.ListBean listBean = categoriesBean.list.get(i);
            // Each item is given the category set's code before being wrapped as a type 3 row.
            listBean.code = categoriesBean.code;
            categoryList.add(new SearchRecommendBean(3, listBean));
        }

        // The header is added last at index 0 so it sits above the items, and tag 3 marks it as
        // the category header.
        if (categoryList.size() > 0) {
            SearchRecommendBean headBean = new SearchRecommendBean();
            headBean.name = categoriesBean.name;
            headBean.type = 4;
            headBean.tag = 3;
            categoryList.add(0, headBean);
        }
    }

    /**
     * build the hot search items, headed by a title item
     */
    private void resetHot(SearchExpandBean.TopKeywordsBean topKeywordsBean) {
        hotList.clear();
        if (topKeywordsBean == null || topKeywordsBean.list == null || topKeywordsBean.list.size() == 0) {
            return;
        }

        for (SearchExpandBean.TopKeywordsBean.NoteBean item : topKeywordsBean.list) {
            hotList.add(new SearchRecommendBean(1, item));
        }

        int size = hotList.size();
        if (size > 0) {
            SearchRecommendBean headBean = new SearchRecommendBean();
            headBean.name = topKeywordsBean.name;
            // Arrows appear only when the keyword count, taken before the header is added, exceeds
            // HOT_COUNT.
            headBean.isShowArrow = size > HOT_COUNT;
            headBean.isShowArrowDown = size > HOT_COUNT;
            headBean.type = 4;
            headBean.tag = 1;
            hotList.add(0, headBean);
        }
    }

    /**
     * build the search history items, headed by a title item
     */
    private void resetHistory(List<SearchRestaurantEntity> historyBeans) {
        historyList.clear();

        if (historyBeans != null) {
            for (SearchRestaurantEntity item : historyBeans) {
                SearchExpandBean.TopKeywordsBean.NoteBean listBean = new SearchExpandBean.TopKeywordsBean.NoteBean();
                // History entries reuse the keyword bean with only its name set, from the saved
                // tag, and are wrapped as type 2 rows.
                listBean.name = item.tag;
                historyList.add(new SearchRecommendBean(2, listBean));
            }
        }

        if (historyList.size() > 0) {
            SearchRecommendBean headBean = new SearchRecommendBean();
            // The history header takes its title from a string resource rather than from server
            // data.
            headBean.name = getContext().getResources().getString(R.string.searchRestaurant_history);
            headBean.type = 4;
            headBean.tag = 2;
            historyList.add(0, headBean);
        }
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }
}
