/*
 * Title bar of the restaurant detail page with back, search, share and collect buttons, whose look
 * follows a scroll rate. Clicks go to one OnTitleBarViewClickListener; collecting first requires
 * login and otherwise opens a login prompt. initData sets the collect state and the search width
 * bounds, then applies rate 1 through setChangingStats, which fades the bar background and resizes
 * and recolors the search icon and search box. At rate 1 the background is transparent and the
 * search box collapses to its 36dp minimum; at rate 0 the background is opaque and the box spans
 * the width left by the visible buttons. initData must run before setChangingStats, since both
 * width bounds start at 0.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRedPacketIcon;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity;
import com.ca.jalvabex.customer.manager.AnimationManager;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean;
import com.jalvabex.utils.DisplayUtils;
import com.jalvabex.utils.phone.ScreenUtil;
import com.lxj.xpopup.core.BasePopupView;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

@Deprecated
public class RestaurantTitleBarCardView extends ConstraintLayout {
    /**
     * Color pairs passed to ColorUtils.caculateColor for the search icon tint and the search box
     * background during the scroll transition.
     */
    private static final String SEARCH_LOGO_START_COLOR = "#FF333333";
    private static final String SEARCH_LOGO_END_COLOR = "#FF999999";
    private static final String SEARCH_BACKGROUND_START_COLOR = "#FFFFFFFF";
    private static final String SEARCH_BACKGROUND_END_COLOR = "#FFF0F0F0";
    private OnTitleBarViewClickListener mViewClickListener;
    private ImageView mBackImageView;
    private View mSearchLayout;
    /**
     * Mutated, wrapped drawables created once in initView and re-tinted on every transition.
     */
    private Drawable mSearchLogoDrawable;
    private Drawable mSearchBackgroundDrawable;
    private ImageView mShareImageView;
    private MarketingShareRedPacketIcon ivShareRedPacket;
    private ImageView mCollectView;
    // 搜索区域最小宽度
    private int minSearchWidth;
    // 搜索区域最大宽度
    private int maxSearchWidth;

    public RestaurantTitleBarCardView(Context context) {
        super(context);
        initView();
    }

    public RestaurantTitleBarCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RestaurantTitleBarCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RestaurantTitleBarCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.restaurant_detail_title_bar_layout, this, true);
        mBackImageView = findViewById(R.id.back_iv);
        mBackImageView.setOnClickListener(view -> {
            if (mViewClickListener != null) {
                mViewClickListener.onBackViewClick();
            }
        });

        mSearchLayout = findViewById(R.id.search_layout);
        mSearchLayout.setOnClickListener(view -> {
            if (mViewClickListener != null) {
                mViewClickListener.onSearchViewClick();
            }
        });
        // 分享
        mShareImageView = findViewById(R.id.share_icon);
        mShareImageView.setOnClickListener(view -> {
            if (mViewClickListener != null) {
                mViewClickListener.onShareViewClick();
            }
        });
        // 分享红包
        ivShareRedPacket = findViewById(R.id.iv_share_red_packet);
        // 收藏
        mCollectView = findViewById(R.id.collect_icon);
        mCollectView.setOnClickListener(view -> {
            // Nothing happens without a listener; when logged out, checkLoginStatus shows the
            // login prompt and the click is otherwise ignored.
            if (mViewClickListener != null && checkLoginStatus(getContext())) {
                // The selected state is the current collect state: toggle it, swap the icon and
                // report the new state; only collecting plays the heart animation.
                if (view.isSelected()) {
                    view.setSelected(false);
                    mCollectView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_restaurant_detail_collect_black));
                    mViewClickListener.onCancelCollectViewClick();
                } else {
                    view.setSelected(true);
                    mCollectView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_restaurant_like_icon_red));
                    AnimationManager.startRedHeartsBeatingAnim(mCollectView);
                    mViewClickListener.onCollectViewClick();
                }
            }
        });

        mSearchLogoDrawable = getTintDrawable(getContext(), R.drawable.common_icon_black_search);
        mSearchBackgroundDrawable = getTintDrawable(getContext(), R.drawable.bg_white_radius_18);
    }

    protected boolean checkLoginStatus(Context context) {
        // When logged in it returns at once; otherwise a prompt is shown and false is returned, so
        // the caller skips the collect action.
        if (UserInfoHolder.getmInstance().isLogin()) {
            return true;
        } else {
            String content = context.getResources().getString(R.string.dialogDesc_loginFirstToCollect);
            String positionText = context.getResources().getString(R.string.dialogBtn_gotoLogin);
            String negativeText = context.getResources().getString(R.string.dialogBtn_cancel);

            // Cancel has no handler; the confirm button forwards to onLogin when a listener is set
            // and then dismisses the dialog.
            new PromptDialog.Builder().hiddenTitle().setContent(content)
                    .setLeftButton(negativeText, null)
                    .setRightButton(positionText, new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(View view, BasePopupView basePopupView) {
                            if (mViewClickListener != null) {
                                mViewClickListener.onLogin();
                            }
                            basePopupView.dismiss();
                        }
                    })
                    .build(context).showDialog();

            return false;
        }
    }

    public void initData(RestaurantBean data) {
        // data must be non-null. The collect icon's visibility is set before the width bound is
        // computed, because getMaxSearchWidth subtracts its space only when it is VISIBLE.
        boolean hideCollect = data.isHiddenCollected();
        if (hideCollect) {
            mCollectView.setVisibility(View.GONE);
        } else {
            mCollectView.setVisibility(View.VISIBLE);
        }
        // The selected flag is what the click handler toggles, so it must match the icon shown.
        if (data.isCollected()) {
            mCollectView.setSelected(true);
            mCollectView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_restaurant_like_icon_red));
        } else {
            mCollectView.setSelected(false);
            mCollectView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_restaurant_detail_collect_black));
        }

        mSearchLayout.setVisibility(VISIBLE);

        // The width bounds are set here before setNormalStatus uses them; the minimum equals the
        // collapsed 36dp box.
        minSearchWidth = Utils.dip2px(getContext(), 36);
        maxSearchWidth = getMaxSearchWidth();
        setNormalStatus();
    }

    public void showShareIcon(RestaurantShareEntity restaurantShareEntity) {
        if (restaurantShareEntity == null) {
            mShareImageView.setVisibility(View.GONE);
            ivShareRedPacket.showRedPacketIcon(false);
        } else {
            mShareImageView.setVisibility(View.VISIBLE);
            boolean isShowShareRedPacket = restaurantShareEntity.isShowShareBubbleContent();
            ivShareRedPacket.showRedPacketIcon(isShowShareRedPacket);
        }
        // Share visibility just changed, so the maximum search width is recomputed; the current
        // layout is not resized until the next setChangingStats call.
        maxSearchWidth = getMaxSearchWidth();
    }

    public void disMissShareRedPacketIcon() {
        // Hides the red packet view directly rather than through showRedPacketIcon.
        ivShareRedPacket.setVisibility(View.GONE);
    }

    private int getMaxSearchWidth() {

        // Screen width minus fixed margins of 15, 36, 10 and 15dp (76dp in all) and 46dp for each
        // of the share and collect icons that is VISIBLE; e.g. a 360dp-wide screen with both shown
        // leaves 360 - 76 - 92 = 192dp.
        return ScreenUtil.getScreenWidthPx(getContext()) - Utils.dip2px(getContext(), 15) - Utils.dip2px(getContext(), 36)
                - Utils.dip2px(getContext(), 10)
                - (mShareImageView.getVisibility() == View.VISIBLE ? Utils.dip2px(getContext(), 46) : 0)
                - (mCollectView.getVisibility() == View.VISIBLE ? Utils.dip2px(getContext(), 46) : 0)
                - Utils.dip2px(getContext(), 15);
    }

    public void setNormalStatus() {
        // Rate 1 is the resting state: a transparent background and a collapsed search box.
        setChangingStats(1f);
    }

    /**
     * rate is expected in 0..1; every step uses 1 - rate as the progress toward the opaque,
     * expanded look.
     */
    public void setChangingStats(float rate) {
        transitionBackground(rate);
        transitionSearchView(rate);
        transitionSearchLayout(rate);
    }

    public void setEmptyPageStatus() {
        // Hides the action icons and search box and makes the background fully opaque, without
        // touching the stored width bounds.
        mCollectView.setVisibility(View.INVISIBLE);
        mShareImageView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.INVISIBLE);
        transitionBackground(0f);
    }

    /**
     * 根据滑动进度调整背景透明度
     *
     * @param rate 滑动时toolbar的位置
     */
    protected void transitionBackground(float rate) {
        // mutate() keeps the alpha change from reaching other views that share the same background
        // drawable.
        if (getBackground() != null && getBackground().mutate() != null) {
            // Alpha is 255 * (1 - rate): 0 at rate 1, 255 at rate 0, and 127 at rate 0.5.
            getBackground().mutate().setAlpha((int) (255 * (1f - rate)));
        }
    }

    private void transitionSearchView(float rate) {
        ImageView searchView = findViewById(R.id.search_icon);
        int startSize = DisplayUtils.dp2px(getContext(), 16);
        int endSize = DisplayUtils.dp2px(getContext(), 2);

        // The icon side goes from 16dp at rate 1 to 14dp at rate 0, since only 2dp times (1 -
        // rate) is taken off.
        int size = (int) (startSize - endSize * (1 - rate));
        // The cast requires the icon's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        searchView.setLayoutParams(layoutParams);

        View hintText = mSearchLayout.findViewById(R.id.search_hint_text);
        // The hint text shows only below rate 0.7, that is, once the box has widened past 30% of
        // its range.
        hintText.setVisibility(rate < 0.7f ? View.VISIBLE : View.GONE);

        // The tint strength uses 1 - rate, and the same mutated drawable is re-tinted on each call
        // instead of reloading the resource.
        String logoTargetColor = ColorUtils.caculateColor(SEARCH_LOGO_START_COLOR, SEARCH_LOGO_END_COLOR, 1f - rate);
        DrawableCompat.setTint(mSearchLogoDrawable, Color.parseColor(logoTargetColor));
        searchView.setImageDrawable(mSearchLogoDrawable);
    }

    private void transitionSearchLayout(float rate) {
        int minSearchWidth = this.minSearchWidth;
        // Width = min + (max - min) * (1 - rate); with min 36dp and max 192dp, rate 0.5 gives 36 +
        // 156 * 0.5 = 114dp.
        float rangeSearchWidth = maxSearchWidth - minSearchWidth;
        float rateRang = 1f - rate;
        // Height goes from 36dp at rate 1 down to 30dp at rate 0.
        int searchLayoutHeight = (int) (Utils.dip2px(getContext(), 36) - Utils.dip2px(getContext(), 6) * rateRang);

        // Like the icon, the search box must be a child of a LinearLayout for this cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSearchLayout.getLayoutParams();
        layoutParams.width = (int) (minSearchWidth + rangeSearchWidth * rateRang);
        layoutParams.height = searchLayoutHeight;
        mSearchLayout.setLayoutParams(layoutParams);

        String backgroundColor = ColorUtils.caculateColor(SEARCH_BACKGROUND_START_COLOR, SEARCH_BACKGROUND_END_COLOR, rateRang);
        DrawableCompat.setTint(mSearchBackgroundDrawable, Color.parseColor(backgroundColor));
        mSearchLayout.setBackground(mSearchBackgroundDrawable);

        // DrawableCompat.wrap may return the drawable itself or a wrapper, so the corner radius is
        // applied to the GradientDrawable found either way; the radius goes from 18dp at rate 1 to
        // 15dp at rate 0.
        Drawable drawable = mSearchLayout.getBackground();
        if (drawable instanceof GradientDrawable) {
            float radius = Utils.dip2px(getContext(), 18) - Utils.dip2px(getContext(), 3) * rateRang;
            ((GradientDrawable) drawable).setCornerRadius(radius);
        } else {
            drawable = DrawableCompat.unwrap(drawable);
            if (drawable instanceof GradientDrawable) {
                float radius = Utils.dip2px(getContext(), 18) - Utils.dip2px(getContext(), 3) * rateRang;
                ((GradientDrawable) drawable).setCornerRadius(radius);
            }
        }

    }

    protected Drawable getTintDrawable(Context context, int id) {
        // mutate() gives this view its own drawable state, so tinting doesn't change other users
        // of the same resource; wrap makes it tintable through DrawableCompat.
        Drawable drawable = context.getResources().getDrawable(id).mutate();
        return DrawableCompat.wrap(drawable);
    }

    /**
     * Host callbacks for every title bar action; onLogin comes only from the login prompt's
     * confirm button.
     */
    public interface OnTitleBarViewClickListener {
        //登录
        void onLogin();
        //返回
        void onBackViewClick();
        //搜索
        void onSearchViewClick();
        //收藏
        void onCollectViewClick();
        //取消收藏
        void onCancelCollectViewClick();
        //分享
        void onShareViewClick();
    }

    /**
     * Replaces any earlier listener; until one is set, every button click is ignored.
     */
    public void setOnTitleBarViewClickListener(OnTitleBarViewClickListener listener) {
        mViewClickListener = listener;
    }
}
