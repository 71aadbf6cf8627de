/*
 * Integer codes 100 through 111, each distinct, for tracked taps and views such as phone, emoji,
 * photo, video, address and order clicks. Code 102 carries no description.
 */
package ca.jalvabex.android.im.api.model;

public interface EventCode {

    int POINT_CODE_ORDER_DELIVERY = 100;//点击订单配送
    int POINT_CODE_IM_PHONE = 101;//点击电话
    int POINT_CODE_IM_UI = 102;
    int POINT_CODE_IM_COMMON_WORDS = 103;//点击选中常用语
    int POINT_CODE_IM_VOICE = 104;//点击语音模式按钮
    int POINT_CODE_IM_EMOJI = 105;//点击表情
    int POINT_CODE_IM_TAKE_PHOTO = 106;//点击拍照
    int POINT_CODE_IM_VIDEO = 107;//点击视频
    int POINT_CODE_IM_ADDRESS = 108;//点击发送地址
    int POINT_CODE_IM_ORDER_CLICK = 109;//点击订单
    int POINT_CODE_IM_CARD_PHONE_CLICK = 110;//点击卡片中电话
    int POINT_CODE_IM_CARD_PHONE_VIEW = 111;//卡片中电话展示

}
