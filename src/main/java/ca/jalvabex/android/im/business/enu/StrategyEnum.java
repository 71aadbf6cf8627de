/*
 * Chooses which pop-up menu actions a chat message offers, keyed by message type and by whether
 * the message was sent or received. Each constant holds a function that appends its actions, in
 * display order, to the list it is given and returns that same list. Each constant also holds the
 * type and direction it applies to. checkMessageItem tells whether any constant covers a given
 * type and direction.
 */
package ca.jalvabex.android.im.business.enu;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * 气泡菜单策略枚举类
 */
public enum StrategyEnum {

    /**
     * Sent text offers copy, recall and translate in that order; applied to an empty list it
     * yields [DATA_COPY, RECALL, TRANSLATE].
     */
    MESSAGE_TXT_OUT((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.DATA_COPY);
        list.add(PopupMenuEnum.RECALL);
        list.add(PopupMenuEnum.TRANSLATE);
        return list;
    }, MsgTypeEnum.text, MsgDirectionEnum.Out),

    /**
     * The translated-text entries share type and direction with the plain-text ones, and no field
     * here tells them apart, so the caller has to pick the constant itself.
     */
    MESSAGE_TRANSLATE_OUT((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.DATA_COPY);
        list.add(PopupMenuEnum.HIDE);
        return list;
    }, MsgTypeEnum.text, MsgDirectionEnum.Out),

    MESSAGE_TRANSLATE_IN((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.DATA_COPY);
        list.add(PopupMenuEnum.HIDE);
        return list;
    }, MsgTypeEnum.text, MsgDirectionEnum.In),

    /**
     * Received text lists translate before copy, the reverse of the order for sent text.
     */
    MESSAGE_TXT_IN((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.TRANSLATE);
        list.add(PopupMenuEnum.DATA_COPY);
        return list;
    }, MsgTypeEnum.text, MsgDirectionEnum.In),

    MESSAGE_VOICE_IN((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.PLAY_VOICE_RECEIVER);
        list.add(PopupMenuEnum.PLAY_VOICE_SPEAKER);
        return list;
    }, MsgTypeEnum.audio, MsgDirectionEnum.In),

    /**
     * Sent audio adds recall after the two playback options, while received audio leaves it out.
     */
    MESSAGE_VOICE_OUT((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.PLAY_VOICE_RECEIVER);
        list.add(PopupMenuEnum.PLAY_VOICE_SPEAKER);
        list.add(PopupMenuEnum.RECALL);
        return list;
    }, MsgTypeEnum.audio, MsgDirectionEnum.Out),

    /**
     * Received images get no actions: the list comes back unchanged, so an empty input stays
     * empty.
     */
    MESSAGE_PIC_IN((List<PopupMenuEnum> list) -> {
        return list;
    }, MsgTypeEnum.image, MsgDirectionEnum.In),

    MESSAGE_PIC_OUT((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.RECALL);
        return list;
    }, MsgTypeEnum.image, MsgDirectionEnum.Out),

    MESSAGE_VIDEO_IN((List<PopupMenuEnum> list) -> {
        return list;
    }, MsgTypeEnum.video, MsgDirectionEnum.In),

    MESSAGE_VIDEO_OUT((List<PopupMenuEnum> list) -> {
        list.add(PopupMenuEnum.RECALL);
        return list;
    }, MsgTypeEnum.video, MsgDirectionEnum.Out);

    /**
     * The functions add to the list they receive rather than making a new one. A non-empty input
     * keeps its entries, and an unmodifiable list makes add throw.
     */
    private Function<List<PopupMenuEnum>, List<PopupMenuEnum>> function;

    private MsgTypeEnum msgTypeEnum;

    private MsgDirectionEnum msgDirectionEnum;

    StrategyEnum(Function<List<PopupMenuEnum>, List<PopupMenuEnum>> function, MsgTypeEnum msgTypeEnum, MsgDirectionEnum msgDirectionEnum) {
        this.function = function;
        this.msgTypeEnum = msgTypeEnum;
        this.msgDirectionEnum = msgDirectionEnum;
    }

    public Function<List<PopupMenuEnum>, List<PopupMenuEnum>> getFunction() {
        return function;
    }

    public MsgTypeEnum getMsgTypeEnum() {
        return msgTypeEnum;
    }

    public MsgDirectionEnum getMsgDirectionEnum() {
        return msgDirectionEnum;
    }

    /**
     * True when some constant matches both the type and the direction. For example, (image, In)
     * gives true even though that constant adds no actions. A type with no constant here, or a
     * null argument, gives false.
     */
    public static boolean checkMessageItem(MsgTypeEnum msgTypeEnum, MsgDirectionEnum msgDirectionEnum) {
        return Arrays.stream(StrategyEnum.values())
                .anyMatch(strategyEnum -> strategyEnum.getMsgTypeEnum().equals(msgTypeEnum) && strategyEnum.getMsgDirectionEnum().equals(msgDirectionEnum));
    }

}
