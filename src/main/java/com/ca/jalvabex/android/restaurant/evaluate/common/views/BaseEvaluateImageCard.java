/*
 * Abstract LinearLayout base for the image area of a review item. Each of its constructors
 * inflates the subclass layout into this view and then lets the subclass look up its child views.
 * Callers pass a review to bindData, which subclasses override to fill their images after storing
 * the review here. Image taps call showImageList, which reads that stored review to log the click
 * and open a full-screen image viewer. A tap before any bind, or after binding null, does nothing.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ca.jalvabex.common.ui.glide.ImageLoader;

import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.lxj.xpopup.XPopup;

public abstract class BaseEvaluateImageCard extends LinearLayout {

    /**
     * Review from the latest bindData call; null until then, and read by showImageList.
     */
    RestaurantEvaluateBean.ReviewInfoVosDTO reviewInfoVosDTO;

    public BaseEvaluateImageCard(Context context) {
        super(context);
        init(context);
    }

    public BaseEvaluateImageCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseEvaluateImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseEvaluateImageCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * This runs inside the superclass constructor, so initView executes before the subclass
     * constructor body and before subclass field initializers. A subclass field given an
     * initializer would overwrite what initView stored in it.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(providerLayoutId(),this,true);
        initView(context);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }

    /**
     * 子类中实现，返回 View 的 LayoutId, 用于加载 View
     */
    public abstract int providerLayoutId();

    /**
     * 子类中实现，用于初始化 View
     */
    public abstract void initView(Context context);

    /**
     * 子类中重写该方法，用于绑定数据
     */
    public void bindData(RestaurantEvaluateBean.ReviewInfoVosDTO dataDTO){
        reviewInfoVosDTO = dataDTO;
    }

    /**
     * 展示查看大图弹窗。子类中如果有直接继承该方法即可。
     */
    public void showImageList(int position, ImageView ivEvaluateImg){
        if(reviewInfoVosDTO == null){
            return;
        }
        EvaluateTrackUtils.restReviewPageImageClick(reviewInfoVosDTO.getRestaurantId());
        // position indexes the attachment list; it is mapped to getBrowsePhotoList, which skips
        // attachments without a url, by counting the attachments before it that have a url.
        int index = 0;
        // Example: for attachments [with url, without url, with url] and position 2, only index 0
        // is counted, so the viewer opens at 1. The size bound keeps a position past the end from
        // throwing.
        for (int i = 0; i < position && i < reviewInfoVosDTO.getAttachmentsVoList().size(); i++) {
            RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO item = reviewInfoVosDTO.getAttachmentsVoList().get(i);
            if (item != null && !TextUtils.isEmpty(item.getUrl())) index++;
        }
        new XPopup.Builder(getContext())
                // 如果不想使用过渡动画，可以不调用.asImageViewer(), 但是记得调用.asCustom
                .asImageViewer(ivEvaluateImg, index, reviewInfoVosDTO.getBrowsePhotoList(), null, new ImageLoader())
                .show();
    }

}
