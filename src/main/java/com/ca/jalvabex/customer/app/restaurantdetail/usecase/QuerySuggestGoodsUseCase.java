/*
 * Fetches goods suggestions for a search keyword through SearchGoodsApi and marks the keyword
 * inside each suggestion's name before subscribers see the list. getObserver maps the response in
 * place: each non-null item gets a spannable that Utils.highlight builds from the item's name, the
 * request keyword and a color resolved against the application context. Requests are built with
 * SuggestGoodsRequest.Builder, and the whole request object is the call argument.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.api.SearchGoodsApi;
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean;
import com.ca.jalvabex.customer.base.FTApplication;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class QuerySuggestGoodsUseCase extends NetUseCase<QuerySuggestGoodsUseCase.SuggestGoodsRequest, List<SearchSuggestGoodsBean>, ExtraData> {
    public QuerySuggestGoodsUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<List<SearchSuggestGoodsBean>,ExtraData>> getObserver(SuggestGoodsRequest request) {
        // The function captures request, so the keyword used for highlighting is always the one
        // sent in this same call.
        return FTRetrofitClientV3.INSTANCE.getService(SearchGoodsApi.class).queryGoodsSuggest(request).map(new Function<BaseResponse2<List<SearchSuggestGoodsBean>,ExtraData>, BaseResponse2<List<SearchSuggestGoodsBean>,ExtraData>>() {
            @Override
            public BaseResponse2<List<SearchSuggestGoodsBean>,ExtraData> apply(BaseResponse2<List<SearchSuggestGoodsBean>,ExtraData> response) throws Exception {
                // A null response, null data or an empty list passes through as is. The same
                // response object is returned either way, changed only when it has items.
                if (response != null && response.getData() != null && !CollectionUtils.checkCollectionEmpty(response.getData())) {
                    for (SearchSuggestGoodsBean item : response.getData()) {
                        // Null entries are skipped and stay in the list as null.
                        if (item == null) {
                            continue;
                        }
                        // The color is looked up again for every item from the application
                        // context, and a null name or keyword is handed to Utils.highlight
                        // unchanged.
                        item.setSpannableString(Utils.highlight(item.getName(), request.getKeyword(),
                                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_13C2C2)));
                    }
                }
                return response;
            }
        });
    }

    public static class SuggestGoodsRequest extends BaseRequest{
        private String keyword;
        private String restaurantId;
        private String shippingType;
        private String sn;

        /**
         * Private, so requests come only from Builder.build, and there are no setters to change
         * them afterwards.
         */
        private SuggestGoodsRequest(Builder builder) {
            this.keyword = builder.keyword;
            this.restaurantId = builder.restaurantId;
            this.shippingType = builder.shippingType;
            this.sn = builder.sn;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public String getShippingType() {
            return shippingType;
        }

        public String getSn() {
            return sn;
        }

        public static class Builder {
            private String keyword;
            private String restaurantId;
            private String shippingType;
            private String sn;

            public Builder setKeyword(String keyword) {
                this.keyword = keyword;
                return this;
            }

            public Builder setRestaurantId(String restaurantId) {
                this.restaurantId = restaurantId;
                return this;
            }

            public Builder setShippingType(String shippingType) {
                this.shippingType = shippingType;
                return this;
            }

            public Builder setSn(String sn) {
                this.sn = sn;
                return this;
            }

            public SuggestGoodsRequest build() {
                return new SuggestGoodsRequest(this);
            }
        }
    }
}
