/*
 * Shows the identity-verification row of the order confirmation screen from the pre-order
 * response. updateView stores the OrderEntity's authentication entity and shows the view only when
 * that entity has a desc. initNeedIdView then shows the cached user's ID card image when there is
 * one and a text message otherwise, while the explain icon opens a HintDialog built from the desc.
 * A click on the view goes to the AuthenticationViewListener. Before submitting, callers ask
 * isNeedSpecialProductAuthentication, and setAgreeVerify turns that answer off once the user has
 * agreed.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.common.ui.glide.GlideUtils;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderAuthenticationEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.customer.utils.PictureUtils;

import java.util.List;

public class AuthenticationView extends BaseCustomView {

    private ImageView explain;
    private ImageView photo;
    private TextView message;
    public OrderAuthenticationEntity authenticationEntity;
    /**
     * Starts false in each constructor and is set only by setAgreeVerify; updateView never resets
     * it, so one agreement lasts for the life of this view.
     */
    private boolean isAgreeVerifyIdCard;
    /**
     * Must be an Activity, since showQuestionDialog casts it to one; it is also the context for
     * the Glide image load.
     */
    private Context context;
    private AuthenticationViewListener listener;

    public AuthenticationView(Context context) {
        super(context);
        isAgreeVerifyIdCard = false;
        this.context = context;
    }

    public AuthenticationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isAgreeVerifyIdCard = false;
        this.context = context;
    }

    public AuthenticationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isAgreeVerifyIdCard = false;
        this.context = context;
    }

    public AuthenticationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        isAgreeVerifyIdCard = false;
        this.context = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_authentication_view;
    }

    @Override
    protected void initView(View view) {
        explain = view.findViewById(R.id.confirm_order_authentication_explain);
        photo = view.findViewById(R.id.confirm_order_authentication_photo);
        message = view.findViewById(R.id.confirm_order_authentication_message);
    }

    @Override
    public void onNotFastClickCallBack(View v) {

    }

    /**
     * description 更新AuthenticationView
     *
     * @param orderEntity 预订单返回信息
     */
    public void updateView(OrderEntity orderEntity) {
        // A null entity leaves the view, its listeners and authenticationEntity exactly as they
        // were.
        if (orderEntity != null) {
            authenticationEntity = orderEntity.getAuthentication();
            boolean isAuthentication = authenticationEntity != null && authenticationEntity.getDesc() != null;
            // Hiding here also makes isNeedSpecialProductAuthentication return false, whatever the
            // special product data says.
            setVisibility(isAuthentication ? VISIBLE : GONE);
            // The listener field is read at click time, so setListener may be called before or
            // after updateView.
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickAuthentication();
                }
            });
            //身份验证
            if (isAuthentication) {
                initNeedIdView();
                explain.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field when clicked, so a later updateView changes what the
                        // dialog shows.
                        PromptDescEntity descEntity = authenticationEntity.getDesc();
                        if (descEntity != null) {
                            showQuestionDialog(descEntity.getButton(), descEntity.getTitle(), descEntity.getContent());
                        }
                    }
                });
            }
        }
    }

    /**
     * description 弹出弹窗解释
     */
    private void showQuestionDialog(String button, String title, List<HintDialog.Builder.Item> content) {
        new HintDialog.Builder((Activity) context)
                .setButton(button)
                .setTitle(title)
                .setItems(content)
                .show();
    }

    /**
     * description 已有身份证时显示照片，否则显示提示
     */
    public void initNeedIdView() {
        UserInfoVoBean userInfoVoBean = UserInfoHolder.getmInstance().getUserInfoBean();
        // A null user and an empty idCard both fall through to the text message.
        if (userInfoVoBean != null && !TextUtils.isEmpty(userInfoVoBean.getIdCard())) {
            photo.setVisibility(VISIBLE);
            message.setVisibility(GONE);
            String assembleImageUrl = Utils.assembleImageUrl(userInfoVoBean.getIdCard());
            GlideUtils.getInstance().loadContextBitmap(context, assembleImageUrl, photo
                    , PictureUtils.getPlaceholderPic(30, 30), PictureUtils.getPlaceholderPic(30, 30));
        } else {
            photo.setVisibility(GONE);
            message.setVisibility(VISIBLE);
        }
    }

    public OrderAuthenticationEntity getAuthenticationEntity() {
        return authenticationEntity;
    }

    /**
     * description 是否有特殊产品需要认证
     */
    public boolean isNeedSpecialProductAuthentication() {
        // Example: visible, not agreed and specialProductDesc present gives true; the same state
        // after setAgreeVerify gives false.
        if (this.getVisibility() == GONE) {
            return false;
        }
        if (isAgreeVerifyIdCard) {
            return false;
        }
        // Visibility depends on desc, but this result needs specialProductDesc, so a visible row
        // with no special product desc returns false.
        return authenticationEntity != null && authenticationEntity.getSpecialProductDesc() != null;
    }

    /**
     * description 标记已同意身份验证
     */
    public void setAgreeVerify() {
        isAgreeVerifyIdCard = true;
    }

    public void setListener(AuthenticationViewListener listener){
        this.listener = listener;
    }

    public interface AuthenticationViewListener {
        void onClickAuthentication();
    }
}
