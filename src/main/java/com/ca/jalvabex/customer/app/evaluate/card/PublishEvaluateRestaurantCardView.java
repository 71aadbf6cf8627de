/*
 * Drives the restaurant card of the publish-review screen: it shows the restaurant, hosts a rating
 * sub-view chosen by business type, keeps an image grid with a trailing add slot, uploads the
 * picked images and assembles the shop part of the submit request. bindData must run first,
 * because it stores the order fields and builds the rating view and the anonymous toggle that
 * getShopRequest, requiredTipsToast and isAllRestaurantGoodRate use. Images live in
 * selectedImageList: real items first, then at most one add placeholder (type 1) at the end.
 * Uploads run one at a time through an RxJava chain: mark ready, compress, upload, store the
 * attachment id. A view tag flags a running upload and blocks grid clicks.
 */
package com.ca.jalvabex.customer.app.evaluate.card;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import ca.jalvabex.android.utils.BitmapUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.ui.glide.LocalImageLoader;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.lib_net.upload.FileUploadListener;
import ca.jalvabex.lib_net.upload.impl.FileUploadRequestImpl;

import com.alibaba.fastjson.JSONObject;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.adapter.PublishEvaluateImageAdapter;
import com.ca.jalvabex.customer.app.evaluate.model.ImageUploadBean;
import com.ca.jalvabex.customer.app.evaluate.model.viewtype.PublishEvaluateUploadImgViewTypeBean;
import com.ca.jalvabex.customer.app.evaluate.view.widgets.EvaluateHighlightEditText;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.order.common.OrderBusinessType;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest;
import com.lxj.xpopup.XPopup;

import jalvabex.common.android.prompt.toast.FTToast;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description
 * 发布评价页面 -- 商家卡片
 */
public class PublishEvaluateRestaurantCardView extends ConstraintLayout {

    // 判断用户是否点击过匿名
    private static final String IS_USER_CLICKED_ANONYMOUS = "isUserClickedAnonymous";

    // 最大图片数
    private static final int MAX_SELECT_IMAGE_COUNT = 9;
    // 最大图片大小
    private static final long MAX_PHOTO_SIZE = 1024 * 1024L;

    /**
     * Holds the subscriptions of every upload chain so that onDetachedFromWindow can cancel them
     * together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // 商家评价原因
    private EvaluateHighlightEditText etRestaurantReason;
    /**
     * Built in initScoreView, so it is null until bindData receives non-null restaurant info. The
     * methods that delegate to it need bindData to have run first.
     */
    private PublishEvaluateRatingCardBaseView ratingCardView;
    // 多达人均消费模块
    private PublishEvaluateExpenseCardView expenseCardView;
    /**
     * Its selected state becomes isAnonymous (1 or 0) in the request. A view tag on it records
     * that the user toggled it by hand, which stops the automatic toggling by rating.
     */
    private ImageView ivAnonymous;

    // 推荐视图
    private PublishEvaluateGoodsLikeItemView publishEvaluateGoodsLikeItemView;
    // 除了评级、推荐菜 和 主评论框，其他的都在这里 ex：饭量 评分 等等
    private LinearLayout llOtherEvaluateLayout;

    // 图片适配器
    private PublishEvaluateImageAdapter adapter;
    // 显示图片的list
    private List<PublishEvaluateUploadImgViewTypeBean> selectedImageList;

    // 卡片监听
    private RestaurantCardViewListener restaurantCardViewListener;

    /**
     * Passed to every tracking call; null until bindData.
     */
    private String orderSn;
    /**
     * Compared with the group-purchase type code in isDianPingType to choose the rating view and
     * to decide whether the expense block exists.
     */
    private String orderBizType;

    /**
     * Null until bindData stores non-null info; getShopRequest returns null while it is null.
     */
    private PublishEvaluateBean.RestaurantInfoDTO restaurantInfo;


    /**
     * Each constructor hands off to initView, so the card is built the same way however it is
     * inflated.
     */
    public PublishEvaluateRestaurantCardView(Context context) {
        super(context);
        initView(context);
    }

    public PublishEvaluateRestaurantCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishEvaluateRestaurantCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishEvaluateRestaurantCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

    }

    /**
     * selectedImageList is created before initRecyclerView runs, because the adapter's first list
     * comes from getAdapterShowList, which reads it.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.publish_evaluate_restaurant_card_layout, this, true);
        selectedImageList = new ArrayList<>();
        llOtherEvaluateLayout = findViewById(R.id.ll_other_evaluate_layout);
        publishEvaluateGoodsLikeItemView = findViewById(R.id.publish_evaluate_goods_like_view);
        publishEvaluateGoodsLikeItemView.setOnGoodsItemClickListener(orderGoodsInfoDTO -> {
            // A click that carries no goods item is ignored, so no tracking event is sent and no
            // text is appended.
            if (orderGoodsInfoDTO == null){
                return;
            }
            EvaluateTrackUtils.reviewWriteRecommendItemClick(orderSn, "recommend", orderGoodsInfoDTO.getGoodsId());
            setHighLightContent(orderGoodsInfoDTO.getGoodsName());
        });

        etRestaurantReason = findViewById(R.id.et_restaurant_reason);
        // Focus changes reach the screen only once a card listener is set; earlier changes are
        // dropped.
        etRestaurantReason.setFocusChangeListener((view, hasFocus) -> {
            if (restaurantCardViewListener != null) {
                restaurantCardViewListener.onEditTextFocusChanged(hasFocus);
            }
        });
        initRecyclerView(context);
    }

    /**
     * A null restaurant hides the whole card and leaves every field unset. The order fields are
     * stored before initScoreView because getRatingView reads orderBizType.
     */
    public void bindData(PublishEvaluateBean.RestaurantInfoDTO restaurantInfo, String orderSn, String orderBizType) {
        if (restaurantInfo == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.restaurantInfo = restaurantInfo;
        this.orderSn = orderSn;
        this.orderBizType = orderBizType;
        etRestaurantReason.bindData(restaurantInfo.getOrderGoodsInfo());
        publishEvaluateGoodsLikeItemView.bindData(restaurantInfo.getOrderGoodsInfo());
        GlideImageView ivRestaurant = findViewById(R.id.iv_restaurant);
        ivRestaurant.setErrorHolder(R.mipmap.icon_eva_restaurant_default)
                .setPlaceHolder(R.mipmap.icon_eva_restaurant_default)
                .loadImageByUrl(restaurantInfo.getRestaurantPhoto());
        TextView tvRestaurantName = findViewById(R.id.tv_restaurant_name);
        tvRestaurantName.setText(restaurantInfo.getRestaurantName());
        TextView tvInspire = findViewById(R.id.tv_inspire);
        tvInspire.setVisibility(TextUtils.isEmpty(restaurantInfo.getNoticeInspire()) ? GONE : VISIBLE);
        tvInspire.setText(restaurantInfo.getNoticeInspire());
        // Replaces any input filters on the field with a single length cap taken from the
        // restaurant info.
        etRestaurantReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(restaurantInfo.getRestaurantContentMaxLength())});
        // Builds the rating view and wires the anonymous toggle; this happens only here, so before
        // bindData ivAnonymous and ratingCardView are both null.
        initScoreView();

    }

    /**
     * 多达人均消费View
     */
    private void initExpenseView() {
        // The stub is inflated only for group-purchase orders and only while expenseCardView is
        // null. A ViewStub can inflate once only, and this check keeps repeated otherViewsVisible
        // calls from inflating it again.
        if (isDianPingType() && expenseCardView == null) {
            ViewStub viewStub = findViewById(R.id.vs_expense_layout);
            viewStub.inflate();
            expenseCardView = findViewById(R.id.expense_card_view);
        }
    }

    private void initRecyclerView(Context context) {

        // With 3 columns and at most 9 images, the grid is never more than 3 rows. Nested
        // scrolling is off so the page's own scroll container does the scrolling.
        RecyclerView rvSelectImg = findViewById(R.id.rv_selected_img);
        rvSelectImg.setNestedScrollingEnabled(false);
        rvSelectImg.setHasFixedSize(true);
        rvSelectImg.setFocusable(false);
        rvSelectImg.setLayoutManager(new GridLayoutManager(context, 3));
        rvSelectImg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets a 6dp top gap and no side or bottom gap.
                outRect.set(0, Utils.dip2px(context, 6), 0, 0);
            }
        });
        // Change animations are turned off so that the frequent notifyItemChanged calls from
        // upload progress redraw a cell in place instead of cross-fading it.
        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvSelectImg.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // The real list is still empty here, so getAdapterShowList returns selectedImageList
        // itself, holding only the add placeholder. Later code changes that same list and then
        // notifies the adapter.
        adapter = new PublishEvaluateImageAdapter(getAdapterShowList());
        adapter.finishInitialize();
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // While the uploading tag is true, every child click, delete and retry included, only
            // shows a toast. A missing tag counts as not uploading.
            if (getTag(R.id.publish_evaluate_is_uploading_img) != null && ((boolean) getTag(R.id.publish_evaluate_is_uploading_img))) {
                FTToast.INSTANCE.showToast(getContext(), R.string.publish_evaluate_uploading_image);
                return;
            }
            if (view.getId() == R.id.im_upload_img) {
                imageClickTrack(1);
                if (restaurantCardViewListener != null) {
                    // The picker is offered the free slots. For example, 4 images already chosen
                    // gives 9 - 4 = 5.
                    restaurantCardViewListener.uploadImg(MAX_SELECT_IMAGE_COUNT - getRealSelectedImgList().size());
                }
            } else if (view.getId() == R.id.gl_show_img) {
                // The viewer opens at the clicked position. The placeholder always sits last, so
                // an image cell's position matches its index in the browse list.
                new XPopup.Builder(context)
                        .asImageViewer(null, i, getBrowsePhotoList(), null, new LocalImageLoader())
                        .show();
            } else if (view.getId() == R.id.iv_del_img) {
                imageClickTrack(0);
                // The adapter position is used as an index into the real list; this works because
                // the placeholder comes after every real image.
                delSelectedImage(i);
            } else if (view.getId() == R.id.upload_progress_view) {
                // Tapping the progress overlay of a shown image retries that one upload through
                // uploadImageSingle.
                if (CollectionUtils.checkPositionInCollection(selectedImageList, i)) {
                    PublishEvaluateUploadImgViewTypeBean typeBean = selectedImageList.get(i);
                    if (typeBean != null && typeBean.isShowImageType()) {
                        uploadImageSingle(typeBean);
                    }
                }
            }
        });
        rvSelectImg.setAdapter(adapter);

    }

    /**
     * 0 means delete; every other value is tracked as upload.
     */
    private void imageClickTrack(int action) {
        String actionStr;
        if (action == 0) {
            actionStr = "delete";
        } else {
            actionStr = "upload";
        }
        EvaluateTrackUtils.reviewWriteImageClick(orderSn, actionStr);
    }

    /**
     * Each call makes a new rating view for the current business type, binds the restaurant info
     * to it and adds it to the container.
     */
    private void initScoreView() {
        FrameLayout flContainer = findViewById(R.id.fl_rating_container);
        ratingCardView = getRatingView();
        ratingCardView.bindData(restaurantInfo);
        flContainer.addView(ratingCardView);

        ratingCardView.setRatingListener(new RatingListener() {
            @Override
            public void onMerchantRatingChanged(float rating) {
                // Once the user has tapped the anonymous row, the tag matches and ratings no
                // longer change the toggle. Until then a rating below 3 turns anonymous on: 2
                // selects it, while 3 or 4 clears it.
                if (TextUtils.equals(IS_USER_CLICKED_ANONYMOUS, (CharSequence) ivAnonymous.getTag(R.id.publish_evaluate_is_user_clicked_anonymous))) {
                    return;
                }
                // 根据优选/差评自动改变匿名选择状态
                ivAnonymous.setSelected(rating < 3);
                // 更改用户匿名图标
                ivAnonymous.setImageResource(ivAnonymous.isSelected() ? R.drawable.common_icon_evaluate_anonymous_selected : R.mipmap.icon_evaluate_anonymous_normal);
            }

            @Override
            public void changeEditTextHint(String content) {
                // The rating view supplies the review field's hint, so the hint can follow the
                // chosen rating.
                etRestaurantReason.setHint(content);
            }

            @Override
            public void canSubmit(boolean canSubmit) {
                // The rating view decides whether submission is allowed, and the card only
                // forwards that to the screen.
                if (restaurantCardViewListener != null) {
                    restaurantCardViewListener.canSubmit(canSubmit);
                }
            }

            @Override
            public void otherViewsVisible() {
                // Shows the extra review blocks, tells the screen, and lazily adds the expense
                // block for group-purchase orders.
                llOtherEvaluateLayout.setVisibility(VISIBLE);
                restaurantCardViewListener.onRestaurantOtherViewShow();
                initExpenseView();
            }
        });

        //匿名事件
        ivAnonymous = findViewById(R.id.iv_anonymous);
        // Tapping the row sets the manual-click tag for good, then flips the selection and the
        // icon.
        LinearLayout llAnonymous = findViewById(R.id.ll_anonymous_select);
        llAnonymous.setOnClickListener(v -> {
            ivAnonymous.setTag(R.id.publish_evaluate_is_user_clicked_anonymous, IS_USER_CLICKED_ANONYMOUS);
            ivAnonymous.setSelected(!ivAnonymous.isSelected());
            // 更改用户匿名图标
            ivAnonymous.setImageResource(ivAnonymous.isSelected() ? R.drawable.common_icon_evaluate_anonymous_selected : R.mipmap.icon_evaluate_anonymous_normal);
        });

    }

    /**
     * 根据业务区分评价视图
     */
    private PublishEvaluateRatingCardBaseView getRatingView() {
        // A group-purchase order gets the group-purchase rating view; every other type, including
        // a null orderBizType, gets the delivery one.
        if (isDianPingType()) {
            return new PublishEvaluateRatingGroupPurchaseCardView(getContext());
        } else {
            return new PublishEvaluateRatingDeliveryCardView(getContext());
        }
    }

    /**
     * 是否是多达订单
     */
    private boolean isDianPingType() {
        // The enum's type code is turned into a string and compared with orderBizType;
        // TextUtils.equals gives false for a null orderBizType.
        return TextUtils.equals(String.valueOf(OrderBusinessType.DP_BUSINESS_TYPE.getType()), orderBizType);
    }

    /**
     * 用户需要显示在recycle的图片(包含添加类型)
     */
    private List<PublishEvaluateUploadImgViewTypeBean> getAdapterShowList() {
        // With 9 real images there is no add slot, and a new list is returned while
        // selectedImageList is left unchanged. Otherwise selectedImageList is rebuilt in place as
        // the real images plus the placeholder.
        List<PublishEvaluateUploadImgViewTypeBean> realSelectedImgList = getRealSelectedImgList();
        if (realSelectedImgList.size() == MAX_SELECT_IMAGE_COUNT) {
            return realSelectedImgList;
        }
        selectedImageList.clear();
        selectedImageList.addAll(realSelectedImgList);
        addUploadImage(selectedImageList);
        return selectedImageList;
    }

    /**
     * 获取真实的数据list(不包含添加类型)
     *
     * @return 真实的数据list
     */
    public List<PublishEvaluateUploadImgViewTypeBean> getRealSelectedImgList() {
        // Returns a new list, so callers can edit it without touching selectedImageList until they
        // copy it back.
        List<PublishEvaluateUploadImgViewTypeBean> resultList = new ArrayList<>();
        for (PublishEvaluateUploadImgViewTypeBean dataBean : selectedImageList) {
            // 1 为添加图片类型
            if (dataBean.getType() == 1) {
                continue;
            }
            resultList.add(dataBean);
        }
        return resultList;
    }

    public void delSelectedImage(int index) {
        List<PublishEvaluateUploadImgViewTypeBean> selectedImgList = getRealSelectedImgList();
        // An empty list or an index past the real images does nothing. For example, index 3 with 3
        // real images is the placeholder position.
        if (!CollectionUtils.checkCollectionEmpty(selectedImgList) && index < selectedImgList.size()) {
            selectedImgList.remove(index);
            selectedImageList.clear();
            selectedImageList.addAll(selectedImgList);
            addUploadImage(selectedImageList);
            // The list is rebuilt as the remaining images plus a placeholder, added when fewer
            // than 9 remain, and then fully redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 拍照/选图成功，设置这次需要上传的图片
     */
    public void setSelectedImageList(ArrayList<File> photoList) {
        // lastIndex is the old real count, so the upload loop starts at the first new file. For
        // example, with 2 images already chosen and 3 picked, indices 2, 3 and 4 are uploaded and
        // the placeholder moves to index 5.
        List<PublishEvaluateUploadImgViewTypeBean> selectedImgList = getRealSelectedImgList();
        int lastIndex = selectedImgList.size();
        for (File file : photoList) {
            if (file == null) {
                continue;
            }
            // 2 为显示图片类型
            PublishEvaluateUploadImgViewTypeBean dataBean = new PublishEvaluateUploadImgViewTypeBean(2, file);
            selectedImgList.add(dataBean);
        }
        selectedImageList.clear();
        selectedImageList.addAll(selectedImgList);
        addUploadImage(selectedImageList);
        adapter.notifyDataSetChanged();
        uploadSelectedList(lastIndex);
    }

    // 添加上传图片类型
    private void addUploadImage(List<PublishEvaluateUploadImgViewTypeBean> selectedImgList) {
        // The placeholder is added only when the list is not exactly 9 long. For example, 8 real
        // images become 9 items with the add slot last.
        if (selectedImgList.size() == MAX_SELECT_IMAGE_COUNT) {
            return;
        }
        selectedImgList.add(selectedImgList.size(), new PublishEvaluateUploadImgViewTypeBean(1, null));
    }

    /**
     * The review field is looked up in initView, so this guard matters only if that lookup found
     * no view.
     */
    public void setHighLightContent(String content) {
        if (etRestaurantReason != null) {
            etRestaurantReason.appendHighlightContent(content);
        }
    }

    /**
     * The selected dishes come from the recommend view as it is at the moment of the call.
     */
    public List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> getEvaluatedGoods() {
        return publishEvaluateGoodsLikeItemView.getSelectedGoods();
    }

    /**
     * Runs the upload loop over the whole list from index 0; upload skips every item whose
     * isCanUpload() is false.
     */
    public void uploadSelectedList() {
        uploadSelectedList(0);
    }

    /**
     * Every event reaches the subscriber on the main thread. The emitted indices are ignored; only
     * the end of the chain matters, because it clears the uploading tag.
     */
    private void uploadSelectedList(int lastIndex) {
        loopUpLoad(lastIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The uploading tag is set to true on subscribe and back to false on
                        // completion or error. Because each upload's failure is absorbed upstream,
                        // the chain normally reaches completion.
                        setTag(R.id.publish_evaluate_is_uploading_img, true);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setTag(R.id.publish_evaluate_is_uploading_img, false);
                    }

                    @Override
                    public void onComplete() {
                        setTag(R.id.publish_evaluate_is_uploading_img, false);
                    }
                });
    }

    /**
     * 递归上传图片
     *
     * @param lastIndex 上次结束位置
     */
    private Observable<Integer> loopUpLoad(int lastIndex) {
        // upload emits the next index, and when that index is still inside the list the chain
        // emits it and then recurses from it, so images upload strictly one after another. With
        // [A, B, add slot] from 0, the indices run 1, 2, 3 and the loop stops at 3 >= 3. The size
        // is read again at each step.
        return upload(lastIndex)
                .concatMap(integer -> {
                    if (integer >= selectedImageList.size()) {
                        return Observable.just(integer);
                    }
                    return Observable.just(integer)
                            .concatWith(loopUpLoad(integer));
                });
    }

    /**
     * 上传一张图片
     *
     * @param lastIndex 上次结束位置
     * @return 返回这次数据源的index
     */
    private Observable<Integer> upload(int lastIndex) {
        // An empty list or an index out of range does no work and just moves the index forward,
        // which ends the recursion in loopUpLoad.
        if (CollectionUtils.checkCollectionEmpty(selectedImageList) || !CollectionUtils.checkPositionInCollection(selectedImageList, lastIndex)) {
            return Observable.just(lastIndex + 1);
        }
        PublishEvaluateUploadImgViewTypeBean typeBean = selectedImageList.get(lastIndex);
        if (typeBean != null && typeBean.isCanUpload()) {
            // A failed upload is turned into a normal value downstream, but an error while marking
            // the image ready or while compressing it is not absorbed, so it ends the whole loop
            // through the subscriber's onError.
            return uploadStartObservable(typeBean)
                    .flatMap(this::compressImageObservable)
                    .flatMap(file -> uploadFileObservable(file, typeBean))
                    .map(jsonObject -> lastIndex + 1);
        } else {
            return Observable.just(lastIndex + 1);
        }
    }

    /**
     * 上传当个图片
     *
     * @param typeBean 图片数据
     */
    private void uploadImageSingle(PublishEvaluateUploadImgViewTypeBean typeBean) {
        // The same steps as upload for a single image. Here onError marks the image failed, which
        // covers errors raised before the upload request, such as a failed compression.
        uploadStartObservable(typeBean)
                .flatMap(this::compressImageObservable)
                .flatMap(file -> uploadFileObservable(file, typeBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setTag(R.id.publish_evaluate_is_uploading_img, true);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        typeBean.setUploadStatusFailed();
                        notifyItemChanged(selectedImageList.indexOf(typeBean));
                        setTag(R.id.publish_evaluate_is_uploading_img, false);
                    }

                    @Override
                    public void onComplete() {
                        setTag(R.id.publish_evaluate_is_uploading_img, false);
                    }
                });
    }

    /**
     * 开始上传准备工作(处理特殊视图)
     *
     * @param typeBean 图片数据
     * @return 返回图片数据
     */
    private Observable<PublishEvaluateUploadImgViewTypeBean> uploadStartObservable(PublishEvaluateUploadImgViewTypeBean typeBean) {
        // The emitter runs on the main thread because it redraws the cell. Work then moves to the
        // single scheduler, so compression happens off the main thread.
        return Observable.<PublishEvaluateUploadImgViewTypeBean>create(emitter -> {
            typeBean.setUploadStatusReady();
            notifyItemChanged(selectedImageList.indexOf(typeBean));
            emitter.onNext(typeBean);
            emitter.onComplete();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.single());
    }

    /**
     * 压缩上传的图片
     *
     * @param typeBean 图片数据
     * @return 返回处理后的图片file
     */
    private Observable<File> compressImageObservable(PublishEvaluateUploadImgViewTypeBean typeBean) {
        // The path returned by BitmapUtils is wrapped in a File. A limit of 1024 * 1024 =
        // 1,048,576 bytes is passed; a thrown exception reaches downstream as onError.
        return Observable.create(emitter -> {
            String compressImage = BitmapUtils.compressImage(getContext(), typeBean.getPhotoLocalPath(), MAX_PHOTO_SIZE);
            emitter.onNext(new File(compressImage));
            emitter.onComplete();
        });
    }

    private Observable<JSONObject> uploadFileObservable(File compressImage, PublishEvaluateUploadImgViewTypeBean typeBean) {
        // The endpoint is the configured resource host followed by the attachment-creation path.
        String baseUrl = FTApplication.getConfig().getResourceUrl() + "/api/reviews/public/attachments/createAttachment";
        return new FileUploadRequestImpl(getContext(), baseUrl, compressImage, new HashMap<>())
                //异步任务
                .startWithHeadAndGetObs(RequestUtils.assembleRequestHeaders(), new FileUploadListener<ImageUploadBean>() {
                    //开始请求
                    @Override
                    public void onRequestStart() {
                    }

                    //请求结果
                    @Override
                    public void onRequestResult(ImageUploadBean result) {
                    }

                    //请求出错
                    @Override
                    public void onRequestError(Throwable e) {
                    }

                    //上传进度
                    @Override
                    public void onProgressUpdate(long progress, long total) {
                        // Progress is a whole percentage of the bytes sent. For example, 300 of
                        // 1200 bytes gives 0.25 * 100 = 25.
                        typeBean.setProgress((int) (((float) progress / (float) total) * 100));
                        notifyItemChanged(selectedImageList.indexOf(typeBean));
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(jsonObject -> {
                    // The response is mapped to ImageUploadBean. Only a response with data marks
                    // success and stores the attachment id that getAttachmentsList later collects;
                    // any other response marks the image failed.
                    ImageUploadBean result = jsonObject.toJavaObject(ImageUploadBean.class);
                    if (result != null && result.getData() != null) {
                        typeBean.setUploadImageId(result.getData().getAttachmentId());
                        typeBean.setUploadStatusSuccess();
                    } else {
                        typeBean.setUploadStatusFailed();
                    }
                    notifyItemChanged(selectedImageList.indexOf(typeBean));
                })
                .onErrorResumeNext(throwable -> {
                    typeBean.setUploadStatusFailed();
                    notifyItemChanged(selectedImageList.indexOf(typeBean));
                    return Observable.just(new JSONObject());
                });
    }

    /**
     * Returns null before bindData. A null review text is sent as an empty string, and per-capita
     * spend is set only for group-purchase orders whose expense field is filled in. The rating
     * view adds its own scores before the build.
     */
    public SubmitEvaluateRequest.ShopReview getShopRequest() {
        if (restaurantInfo == null) {
            return null;
        }
        SubmitEvaluateRequest.ShopReview.Builder builder = new SubmitEvaluateRequest.ShopReview.Builder()
                .setContent(etRestaurantReason.getText() == null ? "" : etRestaurantReason.getText().toString())
                .setRestaurantId(restaurantInfo.getRestaurantId())
                .setIsAnonymous(ivAnonymous.isSelected() ? 1 : 0)
                .setChosenGoods(etRestaurantReason.getEditTextChooseData())
                .setAttachments(getAttachmentsList());

        if (isDianPingType() && expenseCardView != null && !TextUtils.isEmpty(expenseCardView.getExpensePrice())) {
            builder.setCapitaPer(expenseCardView.getExpensePrice());
        }
        return ratingCardView.buildRatingData(builder).build();
    }

    /**
     * A missing tag means no upload has started yet, so this returns false.
     */
    public boolean isImageUploading() {
        return getTag(R.id.publish_evaluate_is_uploading_img) != null && (boolean) getTag(R.id.publish_evaluate_is_uploading_img);
    }

    /**
     * Counts shown images with a local path whose upload has failed; the placeholder and empty
     * items are skipped.
     */
    public int getUploadFiledImageSize() {
        if (CollectionUtils.checkCollectionEmpty(selectedImageList)) {
            return 0;
        }
        int count = 0;
        for (PublishEvaluateUploadImgViewTypeBean typeBean : selectedImageList) {
            if (typeBean == null || TextUtils.isEmpty(typeBean.getPhotoLocalPath()) || !typeBean.isShowImageType()) {
                continue;
            }
            if (typeBean.isUploadFailed()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gathers the local paths of the shown images for the viewer, in list order.
     */
    private List<Object> getBrowsePhotoList() {
        List<Object> photoList = new ArrayList<>();
        if (CollectionUtils.checkCollectionEmpty(selectedImageList)) {
            return photoList;
        }
        for (PublishEvaluateUploadImgViewTypeBean typeBean : selectedImageList) {
            if (typeBean == null || TextUtils.isEmpty(typeBean.getPhotoLocalPath()) || !typeBean.isShowImageType()) {
                continue;
            }
            photoList.add(typeBean.getPhotoLocalPath());
        }
        return photoList;
    }

    /**
     * Gathers the attachment ids of the shown images. Images that failed or are still uploading
     * have no id yet and are left out, so a submit made mid-upload carries fewer attachments.
     */
    private List<String> getAttachmentsList() {
        List<String> photoList = new ArrayList<>();
        if (CollectionUtils.checkCollectionEmpty(selectedImageList)) {
            return photoList;
        }
        for (PublishEvaluateUploadImgViewTypeBean typeBean : selectedImageList) {
            if (typeBean == null || TextUtils.isEmpty(typeBean.getPhotoLocalPath()) || !typeBean.isShowImageType()) {
                continue;
            }
            if (!TextUtils.isEmpty(typeBean.getUploadImageId())) {
                photoList.add(typeBean.getUploadImageId());
            }
        }
        return photoList;
    }

    public void setRestaurantCardViewListener(RestaurantCardViewListener restaurantCardViewListener) {
        this.restaurantCardViewListener = restaurantCardViewListener;
    }

    /**
     * Progress and status callbacks can arrive before the adapter exists, so they are dropped in
     * that case.
     */
    private void notifyItemChanged(int position) {
        if (adapter == null) {
            return;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Delegates to the rating view, so bindData must have run.
     */
    public void requiredTipsToast() {
        ratingCardView.showEmptyRatingToast();
    }

    /**
     * Null unless the card is a group-purchase card and the extra views have been shown.
     */
    public PublishEvaluateExpenseCardView getExpenseCardView() {
        return expenseCardView;
    }

    /**
     * Delegates to the rating view, so bindData must have run.
     */
    public boolean isAllRestaurantGoodRate() {
        return ratingCardView.isAllRestaurantGoodRate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear cancels the running uploads but keeps the container usable, so uploads started
        // after the view is attached again are still tracked.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    /**
     * Callbacks from the card to its screen: whether submitting is allowed, focus changes of the
     * review field, how many more images may be picked, and when the extra review blocks appear.
     */
    public interface RestaurantCardViewListener {
        /**
         * 是否可以提交
         */
        void canSubmit(boolean canSubmit);

        /**
         * 监听EditText是否有焦点
         */
        void onEditTextFocusChanged(boolean hasFocus);

        /**
         * 上传图片
         *
         * @param maxCount 可选最大值
         */
        void uploadImg(int maxCount);

        /**
         * 商家卡片下的其他评价被展示
         */
        void onRestaurantOtherViewShow();

    }
}
