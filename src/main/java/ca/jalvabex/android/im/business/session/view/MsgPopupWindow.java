/*
 * A pop-up menu for one chat message. On construction it inflates the window, picks a
 * ContactMenuAdapter strategy from the message direction and type (or from translate mode), and
 * gives that adapter to PopupBgView, which draws the items and the arrow. show() measures the menu
 * and puts it above the message if there is room below the status bar, otherwise below it. It
 * centres or start-aligns the menu, sets the arrow, and calls showAsDropDown. Taps go from the
 * adapter through PopupBgView to the listener set with setOnItemClickListener. ableToShow lets
 * callers skip menus that have no items.
 */
package ca.jalvabex.android.im.business.session.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.enu.PopupDataEnum;
import ca.jalvabex.android.im.business.enu.PopupMenuEnum;
import ca.jalvabex.android.im.business.enu.StrategyEnum;
import ca.jalvabex.android.im.business.session.adapter.ContactMenuAdapter;
import ca.jalvabex.android.im.business.session.bean.MessageLocalExtension;
import ca.jalvabex.android.im.business.utils.DensityUtils;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Field;

public class MsgPopupWindow extends PopupWindow {

    private PopupBgView pupBgView;
    private LinearLayout llContainer;
    private View view;
    private ContactMenuAdapter contactMenuAdapter;
    private Context mContext;
    /**
     * The message's direction drives both the menu choice and where the window is placed.
     */
    private IMMessage item;
    private MessageLocalExtension extBean;
    private OnItemClickListener onItemClickListener;
    private PopupDataEnum popupDataEnum;

    public MsgPopupWindow(Context context, IMMessage item, PopupDataEnum popupDataEnum) {
        super(context);
        initView(context, item, null, popupDataEnum);
    }

    public MsgPopupWindow(Context context, IMMessage item, MessageLocalExtension extBean, PopupDataEnum popupDataEnum) {
        super(context);
        initView(context, item, extBean, popupDataEnum);
    }

    /**
     * The lambda uses the listener passed in this call, and calling again replaces PopupBgView's
     * listener.
     */
    public void setOnItemClickListener(MsgPopupWindow.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (pupBgView != null) {
            pupBgView.setOnItemClickListener(popupMenuEnum -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(popupMenuEnum);
                }
            });
        }
    }

    private void initView(Context context, IMMessage item, MessageLocalExtension extBean, PopupDataEnum popupDataEnum) {
        this.item = item;
        this.extBean = extBean;
        this.mContext = context;
        this.popupDataEnum = popupDataEnum;
        view = View.inflate(this.mContext, R.layout.ft_msg_click_popwindow, null);
        // Focusable, outside-touchable and given a fully transparent background, the window closes
        // on a tap outside it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setContentView(view);
        llContainer = view.findViewById(R.id.llContainer);
        pupBgView = view.findViewById(R.id.pupBgView);
        // Must run after popupDataEnum is assigned above, since the adapter choice reads it.
        initData(item);
    }

    private void initData(IMMessage message) {
        contactMenuAdapter = getContactMenuAdapter(message, popupDataEnum);
        pupBgView.setData(mContext, contactMenuAdapter);
    }

    /**
     * Callers should check this before show(), so that a menu with no items is not displayed.
     */
    public boolean ableToShow() {
        return contactMenuAdapter != null && contactMenuAdapter.isData();
    }

    /**
     * In TRANSLATE mode only the direction matters. Otherwise outgoing text, audio, image and
     * video get their own strategy, incoming messages only text and audio, and any other type gets
     * a null strategy.
     */
    private ContactMenuAdapter getContactMenuAdapter(IMMessage message, PopupDataEnum popupDataEnum) {
        if (PopupDataEnum.TRANSLATE.equals(popupDataEnum)) {
            if (message.getDirect() == MsgDirectionEnum.Out) {
                //翻译
                return new ContactMenuAdapter(StrategyEnum.MESSAGE_TRANSLATE_OUT);
            }
            //翻译
            return new ContactMenuAdapter(StrategyEnum.MESSAGE_TRANSLATE_IN);
        } else {
            MsgTypeEnum type = message.getMsgType();
            if (message.getDirect() == MsgDirectionEnum.Out) {
                if (MsgTypeEnum.text.equals(type)) {
                    return new ContactMenuAdapter(StrategyEnum.MESSAGE_TXT_OUT);
                } else if (MsgTypeEnum.audio.equals(type)) {
                    return new ContactMenuAdapter(StrategyEnum.MESSAGE_VOICE_OUT);
                } else if (MsgTypeEnum.image.equals(type)) {
                    return new ContactMenuAdapter(StrategyEnum.MESSAGE_PIC_OUT);
                } else if (MsgTypeEnum.video.equals(type)) {
                    return new ContactMenuAdapter(StrategyEnum.MESSAGE_VIDEO_OUT);
                }
                return new ContactMenuAdapter(null);
            }
            if (MsgTypeEnum.text.equals(type)) {
                return new ContactMenuAdapter(StrategyEnum.MESSAGE_TXT_IN);
            } else if (MsgTypeEnum.audio.equals(type)) {
                return new ContactMenuAdapter(StrategyEnum.MESSAGE_VOICE_IN);
            }
            return new ContactMenuAdapter(null);
        }
    }

    public void show(View v) {
        // UNSPECIFIED lets the container report its natural width and height.
        int itemViewWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int itemViewHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llContainer.measure(itemViewWidth, itemViewHeight);
        int messageView = v.getWidth();
        int measuredHeight = llContainer.getMeasuredHeight();
        int measuredWidth = llContainer.getMeasuredWidth();
        int x;
        int y;
        if (item.getDirect().equals(MsgDirectionEnum.In)) {
            // Centres the menu on the message. For example, a 300px message and a 200px menu give
            // x = 50, and a menu wider than the message gives a negative x.
            x = (messageView - measuredWidth) / 2;
            if (!isShowDown(v)) {
                // showAsDropDown starts at the anchor's bottom edge, so subtracting both heights
                // puts the menu's bottom at the message's top. For example, a 120px anchor and an
                // 80px menu give y = -200.
                y = -measuredHeight - v.getHeight();
            } else {
                // The menu sits below the message, so the arrow points up at it.
                pupBgView.setTopArrow(true);
                y = 0;
            }
        } else {
            boolean massage = false;
            // A message wider than the menu is centred as for incoming ones. Otherwise the menu
            // starts at the message's start edge, and massage marks that the arrow must be moved.
            if (messageView > measuredWidth) {
                //消息宽大于气泡框
                int measuredWidth1 = llContainer.getMeasuredWidth();
                x = (messageView - measuredWidth1) / 2;
            } else {
                x = 0;
                massage = true;
            }
            boolean isUp = false;
            if (!isShowDown(v)) {
                y = -measuredHeight - v.getHeight();
            } else {
                y = 0;
                isUp = true;
            }
            // Runs after x and y are fixed; it only changes the arrow inside the menu.
            adjustment(massage, isUp, v);
        }
        // TOP|START makes x count from the anchor's start edge.
        showAsDropDown(v, x, y, Gravity.TOP | Gravity.START);
    }

    /**
     * Sets the arrow side first, because calculationSize moves whichever arrow setTopArrow left
     * visible. Arrows are moved only for narrow messages; otherwise they keep their layout
     * position.
     */
    private void adjustment(boolean massage, boolean isUp, View view) {
        if (massage && isUp) {
            pupBgView.setTopArrow(true);
            calculationSize(view);
        } else if (massage) {
            pupBgView.setTopArrow(false);
            calculationSize(view);
        } else if (isUp) {
            pupBgView.setTopArrow(true);
        } else {
            pupBgView.setTopArrow(false);
        }
    }

    /**
     * The arrow's left margin is the popup width, minus 56dp, minus half the message width
     * rounded. For example, a 400px popup, 56dp = 168px at 3x density and a 100px message give 400
     * - 168 - 50 = 182.
     */
    private void calculationSize(View view) {
        int itemViewWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int itemViewHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        pupBgView.measure(itemViewWidth, itemViewHeight);
        int messageView = view.getWidth();
        int measuredWidth1 = pupBgView.getMeasuredWidth();
        int aboutWidth = DensityUtils.dp2px(mContext, 56);
        pupBgView.setArrowLocation(measuredWidth1 - aboutWidth - (int) (messageView * 0.5 + 0.5));

    }

    /**
     * True when the menu is taller than the room between the status bar and the message's top on
     * screen. For example, with the anchor top at 150px and a 72px status bar there are 78px of
     * room, so a 100px menu drops below.
     */
    private boolean isShowDown(View v) {
        int itemViewWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int itemViewHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llContainer.measure(itemViewWidth, itemViewHeight);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int measuredHeight = llContainer.getMeasuredHeight();
        int int1 = location[1];
        return measuredHeight > int1 - getTitleBarHeight();
    }

    /**
     * 获取状态栏的高度
     *
     * @return 状态栏高度
     */
    private int getTitleBarHeight() {
        int statusBarHeightResourceId, statusBarHeight = -1;
        try {
            // Reads the framework's internal status_bar_height id by reflection; if any step fails
            // the error is printed and -1 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object fieldValue = c.newInstance();
            Field field = c.getField("status_bar_height");
            Object idValue = field.get(fieldValue);
            statusBarHeightResourceId = Integer.parseInt(idValue.toString());
            statusBarHeight = getContentView().getContext().getResources().getDimensionPixelSize(statusBarHeightResourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public interface OnItemClickListener {

        void onItemClick(PopupMenuEnum popupMenuEnum);
    }
}
