/*
 * Loads the user's own reviews and reshapes each review into a view-type item for the list. A
 * successful reply goes through parseAttrData, which builds a recommended-dishes line for each
 * review with getRecommendGoods. It then returns a new response with the success code. A failed
 * reply becomes a new response that keeps only the code and the message.
 */
package com.ca.jalvabex.customer.app.evaluate.usecase;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.datasource.restaurant.evaluate.PublishEvaluateApi;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.ca.jalvabex.model.restaurant.evaluate.request.MyReviewsEvaluateRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyReviewsEvaluateUseCase extends LoadingNetUseCase<MyReviewsEvaluateRequest, RestaurantEvaluateBean, ExtraData> {

    public MyReviewsEvaluateUseCase(LifecycleOwner owner) {
        super(owner);
    }

    /***
     * 是否显示加载弹框
     */
    @Override
    protected boolean isShowLoading() {
        return super.isShowLoading();
    }

    /**
     * Every reply is turned into a new BaseResponse2 inside map, so callers never get the server's
     * object directly.
     */
    @Override
    protected Observable<BaseResponse2<RestaurantEvaluateBean, ExtraData>> getObserver(MyReviewsEvaluateRequest input) {
        return FTRetrofitClientV3.INSTANCE
                .getService(PublishEvaluateApi.class)
                .getReviewsEvaluateList(input)
                .map(baseResponse2 -> {
                    if (baseResponse2.isSuccess()){
                        return parseAttrData(baseResponse2);
                    }
                    else {
                        // On failure only code and message are copied. Data is left unset, so
                        // callers must not expect a partial list.
                        BaseResponse2<RestaurantEvaluateBean, ExtraData> baseResponse2BaseResponse2
                                = new BaseResponse2<>();
                        baseResponse2BaseResponse2.setCode(baseResponse2.getCode());
                        baseResponse2BaseResponse2.setMessage(baseResponse2.getMessage());
                        return baseResponse2BaseResponse2;
                    }
                });
    }


    /**-------------------------数据结构重组解析成视图所需要的的数据 start-----------------------*/
    private BaseResponse2<RestaurantEvaluateBean, ExtraData> parseAttrData(BaseResponse2<RestaurantEvaluateBean, ExtraData> baseResponse2) {
        RestaurantEvaluateBean evaluateBean = baseResponse2.getData();
        if (evaluateBean != null && !CollectionUtils.checkCollectionEmpty(evaluateBean.getReviewInfoVos())) {
            List<RestaurantEvaluateViewTypeBean> listTypes = new ArrayList<>();
            //评论信息
            List<RestaurantEvaluateBean.ReviewInfoVosDTO> listEvaluate = evaluateBean.getReviewInfoVos();
            for (RestaurantEvaluateBean.ReviewInfoVosDTO data : listEvaluate) {
                // A null entry is left out. A null context also leaves every entry out, and then
                // the view-type list is set but empty.
                if (data != null&&getContext()!=null) {
                    // The last argument is false, so the recommended line gets no coloured click
                    // spans here.
                    data.setRecommendGoodsContent(getRecommendGoods(data, getContext(), getContext().getString(R.string.common_char_evaluate_recommend), getContext().getString(R.string.common_char_login_privacy_await), false));
                    listTypes.add(new RestaurantEvaluateViewTypeBean(data));
                }
            }
            evaluateBean.setViewTypeList(listTypes);
        }
        // The response is always marked with the Java success code. This is reached only from the
        // success branch of the map.
        BaseResponse2<RestaurantEvaluateBean, ExtraData> baseResponse2BaseResponse2
                = new BaseResponse2<>();
        baseResponse2BaseResponse2.setData(evaluateBean);
        baseResponse2BaseResponse2.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
        baseResponse2BaseResponse2.setMessage(baseResponse2.getMessage());
        return baseResponse2BaseResponse2;
    }

    /**
     * Builds the recommend prefix followed by the non-empty dish names joined by separator. With
     * no list or an empty list, the result is an empty builder. Example: names A, B and an empty
     * third name give prefix+"A"+sep+"B"+sep inside the loop, and the trailing sep is then
     * removed.
     */
    private SpannableStringBuilder getRecommendGoods(RestaurantEvaluateBean.ReviewInfoVosDTO data, final Context context, String recommend, String separator, boolean isShowSpan) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (data.getLikeGoodsList() != null && !data.getLikeGoodsList().isEmpty()) {
            ssb.append(recommend);
            boolean endsWithSeparator = false;
            //推荐菜的颜色标记
            for (int i = 0; i < data.getLikeGoodsList().size(); i++) {
                RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO goodsListDTO = data.getLikeGoodsList().get(i);
                if (goodsListDTO != null) {
                    // Null entries and empty names are skipped without a separator; a trailing
                    // separator left when the last entry is skipped is removed after the loop.
                    if (!TextUtils.isEmpty(goodsListDTO.getGoodsName())) {
                        final int mBegin = ssb.length();
                        // The last index gets no separator. Every earlier name is followed by one,
                        // even if no later name turns out to be non-empty.
                        if (i + 1 == (data.getLikeGoodsList().size())) {
                            ssb.append(goodsListDTO.getGoodsName());
                        } else {
                            ssb.append(goodsListDTO.getGoodsName()).append(separator);
                        }
                        // This records whether the builder now ends in a separator. The
                        // trailing-separator removal after the loop depends on it, so it must
                        // track the most recent appended name.
                        endsWithSeparator = i + 1 != data.getLikeGoodsList().size();
                        if (isShowSpan) {
                            // The span runs from mBegin to the current length, so it covers the
                            // separator appended with the name as well.
                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(context.getResources().getColor(R.color.common_color_13C2C2));
                                    ds.setLinearText(false);
                                }
                            }, mBegin, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            // The removal is only valid because the builder's tail is exactly one separator here.
            // If every name was empty, the flag stays false and only the prefix remains.
            if (endsWithSeparator) {
                ssb.delete(ssb.length() - separator.length(), ssb.length());
            }
        }
        return ssb;
    }

    /**-------------------------数据结构重组解析成视图所需要的的数据 end-----------------------*/
}
