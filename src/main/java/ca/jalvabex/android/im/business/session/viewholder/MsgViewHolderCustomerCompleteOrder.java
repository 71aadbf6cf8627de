/*
 * Renders a finished-order chat message from the CompleteOrderModel in the message attachment.
 * bindContentView shows an optional goods image with its caption, then builds the completion text
 * from a list of segments. Plain segments are appended as they are. Evaluation segments become
 * tappable spans, but only when the current role is customer. A tap shows a loading dialog,
 * queries the order's evaluation link, and passes that link to the action-event provider. Tapping
 * the goods image downloads it to a file and opens it in the picture viewer. The view fields are
 * filled once in inflateContentView, and binding relies on them.
 */
package ca.jalvabex.android.im.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.api.model.TrackExceptionBean;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.business.api.InstantMessageApi;
import ca.jalvabex.android.im.business.api.request.OrderEvaluationRequest;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.model.CompleteOrderModel;
import ca.jalvabex.android.im.business.model.OrderEvaluationModel;
import ca.jalvabex.android.im.business.session.activity.FTWatchMessagePictureActivity;
import ca.jalvabex.android.im.business.session.viewholder.attachment.CompleteOrderCustomerAttachment;
import ca.jalvabex.android.im.business.utils.TrackExceptionUploadUtils;
import ca.jalvabex.android.im.common.net.NetClient;
import ca.jalvabex.android.im.common.net.beans.BaseResponse;
import ca.jalvabex.android.im.common.net.observer.BaseObserver;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Optional;

/**
 * 完成单消息
 */
public class MsgViewHolderCustomerCompleteOrder extends MsgViewHolderBase {
    private TextView tvGoodsLocationWar;
    //完成单文案
    private TextView tvCompleteMessage;
    //商品图片
    private ImageView ivGoodsPhoto;
    /**
     * Each holder instance asks the NetClient singleton for its own InstantMessageApi service.
     */
    protected InstantMessageApi httpApi = NetClient.getInstance().getService(InstantMessageApi.class);
    /**
     * Created on the first evaluation tap and reused for later taps on this holder.
     */
    private LoadingDialog loadingDialog;

    public MsgViewHolderCustomerCompleteOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ft_message_item_complete_order;
    }

    @Override
    public void onItemClick() {
    }

    @Override
    public void bindContentView() {
        // instanceof is false for a null attachment too, so this also filters out messages with no
        // attachment.
        if (!(message.getAttachment() instanceof CompleteOrderCustomerAttachment)) {
            return;
        }
        CompleteOrderCustomerAttachment completeOrderCustomerAttachment = (CompleteOrderCustomerAttachment) message.getAttachment();
        if (completeOrderCustomerAttachment == null || completeOrderCustomerAttachment.getCompleteOrderModel() == null) {
            return;
        }
        CompleteOrderModel completeOrderModel = completeOrderCustomerAttachment.getCompleteOrderModel();
        //设置购买信息
        tvGoodsLocationWar.setText(completeOrderModel.getImgText());
        // The caption's visibility follows the image link, not the caption text, so caption and
        // image are shown or hidden together.
        tvGoodsLocationWar.setVisibility(TextUtils.isEmpty(completeOrderModel.getImgLink()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(completeOrderModel.getImgLink())) {
            ivGoodsPhoto.setVisibility(View.VISIBLE);
            Glide.with(context).load(completeOrderModel.getImgLink()).into(ivGoodsPhoto);
            // The listener is set again on each bind, so it always opens the link of the model
            // bound last.
            ivGoodsPhoto.setOnClickListener(v -> {
                handleImageMessage(completeOrderModel.getImgLink());
            });
        } else {
            ivGoodsPhoto.setVisibility(View.GONE);
        }
        //设置完成单Text
        SpannableStringBuilder spannableString = getOrderDoneText(completeOrderModel);
        // null comes back only for a missing or empty segment list; if every segment is skipped,
        // the builder is empty and the view stays visible with no text.
        if (spannableString != null) {
            tvCompleteMessage.setText(spannableString);
            // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan,
            // so evaluation taps would do nothing.
            tvCompleteMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvCompleteMessage.setVisibility(spannableString == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Concatenates every segment that has text into one builder, in list order, and passes the
     * order number on so evaluation spans know which order to query.
     */
    public SpannableStringBuilder getOrderDoneText(CompleteOrderModel completeOrderModel) {
        if (completeOrderModel == null || completeOrderModel.getOrderDoneText() == null || completeOrderModel.getOrderDoneText().size() == 0) {
            return null;
        }
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (CompleteOrderModel.OrderDoneTextBean tmp : completeOrderModel.getOrderDoneText()) {
            if (tmp != null && !TextUtils.isEmpty(tmp.getText())) {
                splicingData(result, tmp, completeOrderModel.getOrderSn());
            }
        }
        return result;
    }

    private void splicingData(SpannableStringBuilder result, CompleteOrderModel.OrderDoneTextBean tmp, String orderSn) {
        // A segment that is neither plain text nor an evaluation segment seen by a customer is not
        // appended at all, so non-customers never see the evaluation text.
        if (tmp.isNormalText()) {
            result.append(tmp.getText());
        } else if (tmp.isEvaluateType() && PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {
            result.append(tmp.getText());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    clickEvaluation(orderSn);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Color.parseColor throws on a null, empty or malformed color string, and this
                    // runs each time the span is drawn, so such a color falls back to the link color.
                    try {
                        ds.setColor(Color.parseColor(tmp.getColor()));
                    } catch (Exception e) {
                        ds.setColor(ds.linkColor);
                    }
                    // super.updateDrawState is not called, so the span never gets ClickableSpan's
                    // default underline; only the color changes.
                    ds.setLinearText(false);
                }
            };
            // The span covers exactly the text just appended: if the builder held 12 chars and
            // "Rate" (4) was added, the span runs 12 to 16. EXCLUSIVE_EXCLUSIVE keeps later
            // appends from stretching it.
            result.setSpan(clickableSpan, result.length() - tmp.getText().length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void clickEvaluation(String orderSn) {
        // The dialog is shown before the request, and each of the two callbacks dismisses it, so
        // it closes on both success and failure.
        showLoadingDialog(context);
        httpApi.queryOrderEvaluation(OrderEvaluationRequest.getOrderEvaluationRequest(orderSn))
                .subscribe(new BaseObserver<BaseResponse<OrderEvaluationModel>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderEvaluationModel> baseResponse) {
                        dismissLoadingDialog();
                        // If there is no provider, or the response has no data or an empty link,
                        // the dialog still closes but nothing opens.
                        Optional.ofNullable(ListenerWrapper.getActionEventProvider()).ifPresent((callback) -> {
                            if (baseResponse != null && baseResponse.getData() != null && !TextUtils.isEmpty(baseResponse.getData().getLink())) {
                                callback.openActionLink(baseResponse.getData().getLink());
                            }

                        });
                    }

                    @Override
                    public void onFail(Throwable e) {
                        dismissLoadingDialog();
                        //上报错误
                        TrackExceptionBean trackExceptionBean = TrackExceptionBean.createTrackException(
                                "get_order_evaluation_error",e.getLocalizedMessage()
                        );
                        // Failures are only reported with the tag get_order_evaluation_error and
                        // the error's message; the user gets no feedback.
                        TrackExceptionUploadUtils.uploadTrackException(trackExceptionBean);
                    }
                });
    }

    /**
     * The dialog is built from the context given on the first call and reused after that. Being
     * non-cancelable, it stays up until dismissLoadingDialog runs. Exceptions from show() are
     * printed and ignored.
     */
    public void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so an early or repeated call does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void inflateContentView() {
        tvGoodsLocationWar = findViewById(R.id.tv_goods_location_war);
        tvCompleteMessage = findViewById(R.id.tv_complete_message);
        ivGoodsPhoto = findViewById(R.id.iv_goods_photo);
    }

    private void handleImageMessage(String url) {
        // Glide's asFile() gives a local file, which is wrapped in a new image message in this
        // message's session so the picture viewer can display it.
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // 构造出要浏览的消息。
                IMMessage message = MessageBuilder.createImageMessage(MsgViewHolderCustomerCompleteOrder.this.message.getSessionId(), MsgViewHolderCustomerCompleteOrder.this.message.getSessionType(), resource);
                // Marks the attachment as transferred, since the file is already on the device.
                message.setAttachStatus(AttachStatusEnum.transferred);
                FTWatchMessagePictureActivity.start(context, message);
            }

            // Nothing is held from the loaded resource, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    /**
     * 内容区域的背景，相对整个ITEM布局，下同
     */

    @Override
    protected int leftBackground() {
        // Both sides return 0 for the content-area background.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
