package ca.jalvabex.android.im.business.session.emoji;

/**
 * Callback reporting the index of a newly chosen emoticon category.
 */
public interface IEmoticonCategoryChanged {

    void onCategoryChanged(int cateIndex);
}
