package ca.jalvabex.android.im.common.base;

/**
 * The base classes call initView before initData.
 */
public interface IMBaseInit {

    /**
     * Initialize the view
     */
    void initView();

    /**
     * Initialize the data
     */
    void initData();
}
