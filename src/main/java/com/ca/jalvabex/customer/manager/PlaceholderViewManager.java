/*
 * Builds an empty-state or error placeholder as a RelativeLayout. The integer bean.type picks one
 * layout, and the bean's optional text, icon, colour and button flag customize it. All work
 * happens in the constructor: it stores the context and then calls one builder, which inflates its
 * layout into this view and wires button taps to a PlaceholderListener. Several builders set
 * margins as fractions of a usable screen height. The height helpers cast the context to Activity,
 * so types 5, 7, 8, and type 6 with a shown button, need an Activity context. The listener may be
 * null, and every click handler checks for that before calling it.
 */
package com.ca.jalvabex.customer.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.bean.PlaceholderBean;
import com.ca.jalvabex.customer.bean.PlaceholderListener;
import com.jalvabex.utils.phone.ScreenUtil;
import com.library.kit.statusbarandbang.bang.NotchTools;

public class PlaceholderViewManager
        extends RelativeLayout {
    /**
     * Read by every builder and by the height helpers, so it must be assigned before the type
     * dispatch runs.
     */
    private Context context;

    /**
     * Type values 0–3 and 5–11 each map to one builder. Any other value, including 4, matches no
     * case, so nothing is inflated and the placeholder stays empty.
     */
    public PlaceholderViewManager(Context context, PlaceholderBean bean, final PlaceholderListener listener) {
        super(context);
        this.context = context;

        switch (bean.type) {
            case 0:
                orderEmptyView(bean, listener);
                break;
            case 1:
                searchEmptyView(bean);
                break;
            case 2:
                noMessageEmptyView(bean);
                break;
            case 3:
                shoppingCartEmptyView();
                break;
            case 5:
                bankCardEmptyView(listener);
                break;
            case 6:
                commonEmptyView(bean, listener);
                break;
            case 7:
                inviteFriendsEmptyView(bean, listener);
                break;
            case 8:
                addressContainByOneselfEmptyView(bean, listener);
                break;
            case 9:
                commonServerErrorView(bean, listener);
                break;
            case 10:
                cityMemberClose(bean, listener);
                break;
            case 11:
                evaluateListEmpty(bean, listener);
        }
    }


    /**
     * Server-error state. It shares the tv_order_message and tv_goto ids with the order and
     * city-closed layouts. The button shows only when bean.isShowBtn is true, and a tap passes the
     * clicked view's context to onButtonClick.
     */
    private void commonServerErrorView(PlaceholderBean bean, final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_server_error_layout, this, true);
        TextView tvMessage = rootView.findViewById(R.id.tv_order_message);
        // An empty or null content keeps whatever default text the layout defines; the other
        // builders follow the same rule for content and btnContent.
        if (!TextUtils.isEmpty(bean.content)) {
            tvMessage.setText(bean.content);
        }

        TextView tvGo = rootView.findViewById(R.id.tv_goto);
        tvGo.setVisibility(bean.isShowBtn ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.btnContent)) {
            tvGo.setText(bean.btnContent);
        }

        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onButtonClick(view.getContext());
                }
            }
        });
    }

    /**
     * Search-empty state. Only the message text can be overridden; the listener is not taken.
     */
    private void searchEmptyView(PlaceholderBean bean) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_search_empty, this, true);
        TextView tvFind = rootView.findViewById(R.id.tv_find_content);
        if (!TextUtils.isEmpty(bean.content)) {
            tvFind.setText(bean.content);
        }
    }

    /**
     * Generic empty state. A zero icon or backgroundColor means keep the layout's default. When
     * the button is shown, the text block is pinned to the top and the button to the bottom.
     */
    private void commonEmptyView(PlaceholderBean bean, final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_empty, this, true);
        ImageView imageView = rootView.findViewById(R.id.iv_show_icon);
        if (bean.icon != 0) {
            imageView.setImageResource(bean.icon);
        }
        RelativeLayout relEmpty = rootView.findViewById(R.id.rl_empty);
        if (bean.backgroundColor != 0) {
            relEmpty.setBackgroundColor(bean.backgroundColor);
        }
        TextView tvContent = rootView.findViewById(R.id.tv_common_content);
        if (!TextUtils.isEmpty(bean.content)) {
            tvContent.setText(bean.content);
        }

        TextView tvButton = rootView.findViewById(R.id.tv_sure);
        if (bean.isShowBtn) {
            tvButton.setVisibility(View.VISIBLE);
            LinearLayout llCommon = rootView.findViewById(R.id.ll_common_empty);
            // The inherited name LayoutParams resolves to RelativeLayout.LayoutParams. This cast
            // therefore needs ll_common_empty's parent in the layout to be a RelativeLayout, or a
            // ClassCastException follows.
            LayoutParams layoutParamsText = (LayoutParams) llCommon.getLayoutParams();
            // Top margin is 20.3% of getShowHeight(), truncated to int. For example, a show height
            // of 2125 px gives (int) 431.375 = 431 px.
            layoutParamsText.setMargins(0, (int) (getShowHeight() * 0.203), 0, 0);
            layoutParamsText.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            llCommon.setLayoutParams(layoutParamsText);

            LayoutParams layoutParamsButton = (LayoutParams) tvButton.getLayoutParams();
            // Bottom margin is 15% of the same height, so 2125 px gives (int) 318.75 = 318 px.
            layoutParamsButton.setMargins(0, 0, 0, (int) (getShowHeight() * 0.15));
            layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tvButton.setLayoutParams(layoutParamsButton);
        } else {
            tvButton.setVisibility(View.GONE);
        }
        // The text is set even when the button is hidden, so a later visibility change would still
        // show the custom label.
        if (!TextUtils.isEmpty(bean.btnContent)) {
            tvButton.setText(bean.btnContent);
        }
        tvButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.commonBtnSure();
                }
            }
        });
    }

    /**
     * Address-empty state with two actions: add a new address, or handle it by oneself. Unlike the
     * generic view, these margins are applied unconditionally: the content is 13.8% of
     * getShowHeight() from the top and the by-oneself button 24.6% from the bottom.
     */
    private void addressContainByOneselfEmptyView(PlaceholderBean bean, final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_address_empty, this, true);
        TextView tvContent = rootView.findViewById(R.id.tv_address_content);
        if (!TextUtils.isEmpty(bean.content)) {
            tvContent.setText(bean.content);
        }
        TextView tvAdd = rootView.findViewById(R.id.tv_address_add);
        TextView tvByOneSelf = rootView.findViewById(R.id.tv_address_by_oneself);
        LinearLayout llAddress = rootView.findViewById(R.id.ll_address_empty);
        LayoutParams layoutParamsText = (LayoutParams) llAddress.getLayoutParams();
        layoutParamsText.setMargins(0, (int) (getShowHeight() * 0.138), 0, 0);
        layoutParamsText.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        llAddress.setLayoutParams(layoutParamsText);

        LayoutParams layoutParamsButton = (LayoutParams) tvByOneSelf.getLayoutParams();
        layoutParamsButton.setMargins(0, 0, 0, (int) (getShowHeight() * 0.246));
        layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvByOneSelf.setLayoutParams(layoutParamsButton);

        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.addNewAddress();
                }
            }
        });

        tvByOneSelf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.byOneSelf();
                }
            }
        });
    }

    /**
     * Invite-friends state. A zero backgroundColor keeps the layout's background. The margins use
     * getOrderHeight(), which is 52 dp shorter than getShowHeight().
     */
    private void inviteFriendsEmptyView(PlaceholderBean bean, final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_invite_firends_empty, this, true);
        RelativeLayout relFriendEmpty = rootView.findViewById(R.id.rl_friend_empty);
        if (bean.backgroundColor != 0) {
            relFriendEmpty.setBackgroundColor(bean.backgroundColor);
        }
        TextView tvInfo = rootView.findViewById(R.id.tv_discounts_info_empty);
        if (!TextUtils.isEmpty(bean.content)) {
            tvInfo.setText(bean.content);
        }
        TextView tvButton = rootView.findViewById(R.id.tv_invite_friends_empty);
        tvButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.inviteFriends();
                }
            }
        });
        ImageView imageView = rootView.findViewById(R.id.iv_inite_friends_empty);
        LayoutParams layoutParamsImage = (LayoutParams) imageView.getLayoutParams();
        // Top image margin is 18% of getOrderHeight(). A 1969 px order height gives (int) 354.42 =
        // 354 px, and the button's bottom margin below gets the same value.
        layoutParamsImage.setMargins(0, (int) (getOrderHeight() * 0.18), 0, 0);
        imageView.setLayoutParams(layoutParamsImage);

        LayoutParams layoutParamsButton = (LayoutParams) tvButton.getLayoutParams();
        layoutParamsButton.setMargins(0, 0, 0, (int) (getOrderHeight() * 0.18));
        layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvButton.setLayoutParams(layoutParamsButton);
    }

    /**
     * No-message state. Only the message text is customizable.
     */
    private void noMessageEmptyView(PlaceholderBean bean) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_no_message_empty, this, true);
        TextView tvNoMessage = rootView.findViewById(R.id.tv_no_message);

        if (!TextUtils.isEmpty(bean.content)) {
            tvNoMessage.setText(bean.content);
        }
    }

    /**
     * Shopping-cart state. It is inflated as-is: the bean is not consulted and no click handling
     * is attached.
     */
    private void shoppingCartEmptyView() {
        LayoutInflater.from(context).inflate(R.layout.layout_shopping_cart_empty, this, true);
    }

    /**
     * Bank-card state. It ignores the bean, so its text and image come only from the layout. The
     * add button calls addBankCard.
     */
    private void bankCardEmptyView(final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_bank_card_empty, this, true);
        TextView tvAddButton = rootView.findViewById(R.id.tv_add_bank_card);
        tvAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.addBankCard();
                }
            }
        });

        ImageView imageView = rootView.findViewById(R.id.iv_bank_card);
        LayoutParams layoutParamsImage = (LayoutParams) imageView.getLayoutParams();
        // Uses the same 20.3% top and 15% bottom fractions as the generic view with a button, so
        // both layouts position alike on a given screen.
        layoutParamsImage.setMargins(0, (int) (getShowHeight() * 0.203), 0, 0);
        imageView.setLayoutParams(layoutParamsImage);

        LayoutParams layoutParamsText = (LayoutParams) tvAddButton.getLayoutParams();
        layoutParamsText.setMargins(0, 0, 0, (int) (getShowHeight() * 0.15));
        layoutParamsText.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvAddButton.setLayoutParams(layoutParamsText);
    }

    /**
     * Order-empty state. The message can be overridden but the button label cannot, and its
     * visibility is left to the layout. A tap calls goToMain.
     */
    private void orderEmptyView(PlaceholderBean bean, final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_order_empty, this, true);

        TextView tvMessage = rootView.findViewById(R.id.tv_order_message);
        if (!TextUtils.isEmpty(bean.content)) {
            tvMessage.setText(bean.content);
        }
        TextView tvGo = rootView.findViewById(R.id.tv_goto);
        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.goToMain();
                }
            }
        });

    }

    /**
     * City-member-closed state. It follows the same steps as the server-error view, with button
     * visibility driven by isShowBtn and the tap routed to onButtonClick, but inflates
     * member_city_close_layout.
     */
    private void cityMemberClose(PlaceholderBean bean, final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.member_city_close_layout, this, true);
        TextView tvMessage = rootView.findViewById(R.id.tv_order_message);
        if (!TextUtils.isEmpty(bean.content)) {
            tvMessage.setText(bean.content);
        }
        TextView tvGo = rootView.findViewById(R.id.tv_goto);
        tvGo.setVisibility(bean.isShowBtn ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.btnContent)) {
            tvGo.setText(bean.btnContent);
        }
        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onButtonClick(view.getContext());
                }
            }
        });
    }


    /**
     * Evaluation-list-empty state. Only the tv_message text is set from the bean.
     */
    private void evaluateListEmpty(PlaceholderBean bean, final PlaceholderListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.evaluat_list_empty_layout, this, true);
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(bean.content)) {
            tvMessage.setText(bean.content);
        }
    }


    /**
     * Usable height: the screen height in px, minus the status bar height read from the Activity
     * window, minus Utils.dip2px(context, 45). For example, with a 2340 px screen, an 80 px status
     * bar and dip2px returning 135, the result is 2125. The Activity cast fails for a non-Activity
     * context.
     */
    private int getShowHeight() {
        return ScreenUtil.getScreenHeightPx(context) - NotchTools.getFullScreenTools().getStatusHeight(((Activity) context).getWindow()) - Utils.dip2px(context, 45.0F);
    }

    /**
     * Same as getShowHeight() but also subtracts Utils.dip2px(context, 52). Continuing the
     * example, if that returns 156, the result is 2125 − 156 = 1969.
     */
    private int getOrderHeight() {
        return ScreenUtil.getScreenHeightPx(context)
                - NotchTools.getFullScreenTools().getStatusHeight(((Activity) context).getWindow())
                - Utils.dip2px(context, 45.0F)
                - Utils.dip2px(context, 52.0F);
    }

    /**
     * Screen height minus Utils.dip2px(context, 50). It does not subtract the status bar and
     * performs no Activity cast, so any Context works here.
     */
    private int getLoginHeight() {
        return ScreenUtil.getScreenHeightPx(context) - Utils.dip2px(context, 50.0F);
    }
}
