/*
 * Marks one tagged goods name and carries the goods model it stands for. The start and end offsets
 * are set when the span is made and never move afterward, even if the text around them changes.
 * Clicking the span does nothing.
 */
package com.ca.jalvabex.customer.app.evaluate.view.widgets;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;

public class FTClickableSpan extends ClickableSpan {
    private final PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO goodsInfoDTO;
    private final int startPosition;
    private final int endPosition;

    public FTClickableSpan(PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO content, int startPosition, int endPosition) {
        this.goodsInfoDTO = content;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO getContentModel() {
        return goodsInfoDTO;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
