package ca.jalvabex.android.im.business.session.emoji;

/**
 * Receiver for emoji picks, sticker picks and delete taps from emoticon views.
 */
public interface IEmoticonSelectedListener {

    void onEmojiSelected(String key);

    void onStickerSelected(String category, String key);

    void deleteIcon();
}
