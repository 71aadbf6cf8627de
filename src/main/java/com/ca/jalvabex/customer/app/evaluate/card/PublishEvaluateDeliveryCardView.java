/*
 * Shows the deliverer's name, title and avatar on the review page, and collects a satisfied or
 * dissatisfied rating with tags and an optional reason. bindData fills the card and wires the
 * satisfy tab. Each tab choice rebuilds the detail area through changeSatisfyLayoutStatus, which
 * resets selectedTagList and replaces etReason. OptionsTagAdapter adds and removes tags in that
 * shared state, and getDelivererRequest reads it to build the request. Whether the page may submit
 * is pushed through DeliveryCardViewListener, so the listener should be set before bindData to
 * hear every change.
 */
package com.ca.jalvabex.customer.app.evaluate.card;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于评价页面的送达卡片组件
 */
public class PublishEvaluateDeliveryCardView extends ConstraintLayout {

    private GlideImageViewCompat ivDeliveryPhoto;
    private TextView tvDeliveryName;
    private TextView tvDeliveryType;
    private LinearLayout llDeliveryDetail;
    private PublishEvaluateDeliveryCardSatisfyTabView satisfyTabView;

    private LayoutInflater inflater;
    private DeliveryCardViewListener deliveryCardViewListener;

    /**
     * Tags picked in the current detail layout; a fresh list is made each time the layout is
     * rebuilt, so picks from the other tab are dropped.
     */
    private List<String> selectedTagList = new ArrayList<>();

    /**
     * Reason input of the current detail layout; it stays unset until a satisfy tab has been
     * chosen.
     */
    private EditText etReason;

    private String orderSn;
    /**
     * CLOSE and DISPLAY are the action values sent to tracking when the last option hides or shows
     * the reason box.
     */
    private static final String CLOSE = "close";
    private static final String DISPLAY = "display";
    /**
     * Set by the tab callback; it drives the satisfy flag in the request and whether tag picks
     * decide submit readiness.
     */
    private boolean isSelectedSatisfy;

    private PublishEvaluateBean.DelivererInfoDTO delivererData;

    public PublishEvaluateDeliveryCardView(Context context) {
        super(context);
        initView(context);
    }

    public PublishEvaluateDeliveryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishEvaluateDeliveryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishEvaluateDeliveryCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.publish_evaluate_delivery_card_layout, this, true);
        tvDeliveryType = findViewById(R.id.tv_delivery_type);
        tvDeliveryName = findViewById(R.id.tv_delivery_name);
        llDeliveryDetail = findViewById(R.id.ll_delivery_detail);
        satisfyTabView = findViewById(R.id.satisfy_tab_view);
        ivDeliveryPhoto = findViewById(R.id.iv_delivery);
    }

    public void bindData(PublishEvaluateBean.DelivererInfoDTO data, String orderSn) {
        // A card with no deliverer id has nothing to rate, so it is hidden and reports submit as
        // allowed so it never blocks the page; the report only reaches a listener that is already
        // set.
        if (data == null || TextUtils.isEmpty(data.getDelivererUserId())){
            setVisibility(View.GONE);
            if (deliveryCardViewListener != null){
                deliveryCardViewListener.canSubmit(true);
            }
            return;
        }else {
            setVisibility(View.VISIBLE);
        }
        delivererData = data;
        this.orderSn = orderSn;
        tvDeliveryType.setText(data.getTitle());
        tvDeliveryName.setText(data.getDelivererName());
        satisfyTabView.bindData(data);
        // Every tab click goes through changeSatisfyLayoutStatus, which rebuilds the detail area
        // for the chosen mode.
        satisfyTabView.setOnSatisfyTabClickListener(this::changeSatisfyLayoutStatus);

        ivDeliveryPhoto.loadThumbnail(data.getAvatar(),85,
                null,null, R.drawable.common_icon_default_delivery_icon);

    }

    /**
     * The layout is rebuilt before the flag is stored. Readiness then becomes true for satisfied
     * and false for dissatisfied, and it stays false until onViewSelected reports a tag.
     */
    private void changeSatisfyLayoutStatus(boolean isSatisfied) {
        addDeliveryDetailLayout(inflater, isSatisfied);
        isSelectedSatisfy = isSatisfied;
        changeDeliveryCanSubmit(isSatisfied);
    }

    private void addDeliveryDetailLayout(LayoutInflater inflater, boolean isPleased) {
        // Clearing first keeps exactly one detail view in the container after repeated tab
        // switches.
        llDeliveryDetail.removeAllViews();
        if (delivererData == null) return;
        View view = inflater.inflate(R.layout.publish_evaluate_delivery_pleased_card_layout, null);

        etReason = view.findViewById(R.id.et_reason);
        etReason.setHint(isPleased ? getResources().getString(R.string.publish_evaluate_delivery_pleased_hint) : getResources().getString(R.string.publish_evaluate_delivery_unpleased_hint));
        // Caps the reason text at the per-deliverer maximum length from the bound data.
        etReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(delivererData.getDelivererContentMaxLength())});
        TextView tvDeliveryReasonText = view.findViewById(R.id.tv_delivery_reason_text);
        tvDeliveryReasonText.setVisibility(isPleased ? View.GONE : View.VISIBLE);
        tvDeliveryReasonText.setText(delivererData.getDissatisfiedPrompt());
        // The prompt shows only in dissatisfied mode and only when it has text.
        tvDeliveryReasonText.setVisibility(isPleased || TextUtils.isEmpty(delivererData.getDissatisfiedPrompt()) ? View.GONE : View.VISIBLE);

        MaterialTagFlowLayout tagListFlow = view.findViewById(R.id.tag_list_flow);
        // A new list is assigned rather than cleared, so tags chosen in the previous mode never
        // reach the request.
        selectedTagList = new ArrayList<>();
        // Satisfied and dissatisfied modes each get their own option list from the bound data.
        tagListFlow.setTagFlowAdapter(new OptionsTagAdapter(isPleased? delivererData.getSatisfyRemark() : delivererData.getDissatisfiedRemark()),1);
        llDeliveryDetail.addView(view);
    }

    public SubmitEvaluateRequest.DelivererReview getDelivererRequest() {
        // Returns null under the same condition that hid the card in bindData, so the caller sends
        // no deliverer review.
        if (delivererData == null || TextUtils.isEmpty(delivererData.getDelivererUserId())){
            return null;
        }

        // The review is always marked anonymous (1). Satisfy is 1 or 0 from the last tab choice,
        // and the marks are the live tag list.
        return new SubmitEvaluateRequest.DelivererReview.Builder()
                .setDelivererUserId(delivererData.getDelivererUserId())
                .setContent(getReasonContext())
                .setIsAnonymous(1)
                .setSatisfy(isSelectedSatisfy ? 1 : 0)
                .setReviewMarks(selectedTagList)
                .build();
    }

    private String getReasonContext() {
        // Reason text counts only while the box is visible, which happens after the last option is
        // selected; otherwise an empty string is sent.
        return etReason.getVisibility() == View.VISIBLE && etReason.getText() != null ? etReason.getText().toString() : "";
    }

    /**
     * 设置评价卡片是否可提交监听
     */
    public interface DeliveryCardViewListener {
        /**
         * 用于判断评价是否完整，用于反馈可提交按钮显示状态
         */
        void canSubmit(boolean canSubmit);
    }

    public void setDeliveryCardViewListener(DeliveryCardViewListener deliveryCardViewListener) {
        this.deliveryCardViewListener = deliveryCardViewListener;
    }

    /**
     * Passes the value straight to the listener; the tag adapter also calls this with a tag-count
     * result, not just the tab choice.
     */
    public void changeDeliveryCanSubmit(boolean isPleased) {
        if (deliveryCardViewListener != null) {
            deliveryCardViewListener.canSubmit(isPleased);
        }
    }

    //送达评价卡片适配器
    private class OptionsTagAdapter extends MaterialTagFlowLayout.TagFlowAdapter {

        /**
         * Options for the current mode; the last entry acts as the "other" choice that opens the
         * reason input.
         */
        private final List<String> optionList;

        public OptionsTagAdapter(List<String> optionList) {
            this.optionList = optionList;
        }

        @Override
        public View onCreateView(Context context, MaterialTagFlowLayout parent, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.publish_evaluate_delivery_options_tag_item, null);
            TextView textView = layout.findViewById(R.id.tv_rapid_tag);
            textView.setText(optionList.get(position));
            ImageView ivTagOther = layout.findViewById(R.id.iv_tag_other);
            // Only the last option gets the extra icon, marking it as the one that reveals the
            // reason box.
            if (position + 1 == optionList.size()) {
                ivTagOther.setVisibility(View.VISIBLE);
            }
            return layout;
        }

        @Override
        public void onBindView(View view, int position) {
        }

        @Override
        public int getCount() {
            // A null option list shows no tags.
            return optionList == null ? 0 : optionList.size();
        }

        @Override
        public void onViewSelected(View view, int position) {
            // Skips empty lists and positions outside the list.
            if (!CollectionUtils.checkCollectionEmpty(optionList) && CollectionUtils.checkPositionInCollection(optionList, position)) {
                if (position + 1 == optionList.size()) {
                    etReason.setVisibility(View.VISIBLE);
                    EvaluateTrackUtils.reviewWriteCourierOthersClick(orderSn, DISPLAY, isSelectedSatisfy);
                }
                selectedTagList.add(optionList.get(position));
                // In satisfied mode submit is already allowed, so only dissatisfied mode needs a
                // tag to unlock it.
                if (!isSelectedSatisfy) {
                    changeDeliveryCanSubmit(true);
                }
            }
        }

        @Override
        public void onViewUnSelected(View view, int position) {
            if (!CollectionUtils.checkCollectionEmpty(optionList) && CollectionUtils.checkPositionInCollection(optionList, position)) {
                if (position + 1 == optionList.size()) {
                    etReason.setVisibility(View.GONE);
                    // Clearing the text means reopening the box starts empty.
                    etReason.setText("");
                    EvaluateTrackUtils.reviewWriteCourierOthersClick(orderSn, CLOSE, isSelectedSatisfy);
                }
                selectedTagList.remove(optionList.get(position));
                if (!isSelectedSatisfy) {
                    // Example: with two tags picked, unselecting one leaves size 1 and stays true;
                    // unselecting the last gives 0 and blocks submit.
                    changeDeliveryCanSubmit(selectedTagList.size()>0);
                }
            }
        }

    }

    /**
     * Explains a blocked submit. With no tab chosen it says so first; with dissatisfied chosen and
     * no tags it asks for a tag; otherwise it shows nothing.
     */
    public void requiredTipsToast(){
        if (!satisfyTabView.isSatisfyTabSelected()){
            FTToast.INSTANCE.showToast(getContext(), R.string.publish_evaluate_delivery_not_evaluated);
        } else if (!isSelectedSatisfy && selectedTagList.size() <= 0){
            FTToast.INSTANCE.showToast(getContext(),R.string.publish_evaluate_delivery_tag_not_evaluated);
        }
    }
}
