/*
 * Lists the actions a message bubble's pop-up menu can offer, each pairing an icon drawable with a
 * label string resource. The two voice-play entries share one icon and differ only in their label.
 */
package ca.jalvabex.android.im.business.enu;

import ca.jalvabex.android.im.R;

/**
 * 气泡菜单枚举类
 */
public enum PopupMenuEnum {

    DATA_COPY(R.drawable.ft_data_copy, R.string.ft_data_copy),
    PLAY_VOICE_RECEIVER(R.drawable.ft_voice_listen, R.string.ft_voice_listen),
    PLAY_VOICE_SPEAKER(R.drawable.ft_voice_listen, R.string.ft_voice_listen_out),
    RECALL(R.drawable.ft_restart, R.string.ft_data_recall),
    TRANSLATE(R.drawable.ft_translate, R.string.ft_translate),
    HIDE(R.drawable.ft_hide_data, R.string.ft_hide_data);

    private int res;

    private int txt;

    PopupMenuEnum(int res, int txt) {
        this.res = res;
        this.txt = txt;
    }

    public int getRes() {
        return res;
    }

    /**
     * The setters change the shared enum constant, so a new value is seen by every later use in
     * the process.
     */
    public void setRes(int res) {
        this.res = res;
    }

    public int getTxt() {
        return txt;
    }

    public void setTxt(int txt) {
        this.txt = txt;
    }

}
