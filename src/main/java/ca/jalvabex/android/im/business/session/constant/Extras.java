/*
 * Shared string keys for intent extras and related stored values; as interface fields, each is
 * implicitly public static final and a compile-time constant.
 */
package ca.jalvabex.android.im.business.session.constant;

/**
 * Constants used in intent extras
 */
public interface Extras {

    String EXTRA_ACCOUNT = "account";

    String EXTRA_FROM = "from";

    String EXTRA_DATA = "data";

    String EXTRA_TYPE = "type";

    String EXTRA_CUSTOMIZATION = "customization";

    String EXTRA_TRACE_ID = "extra_trace_id";

    String EXTRA_ORDER = "order";

    String EXTRA_URGE_ORDER_ATTACH_DATA = "extra_urge_order_attach_data";

    String EXTRA_PAGE_FROM = "page_from";

    String EXTRA_ADVERTISEMENT_ID = "extra_advertisement_id";

    String EXTRA_ANCHOR = "anchor";

    String EXTRA_BUSINESS_TYPE = "business_type";


    /**
     * LOGIN_INFO_KEY and KEY_IM_LANGUAGE_LOCALE use their own upper-case names as their values,
     * unlike the lower-case keys around them.
     */
    String LOGIN_INFO_KEY = "LOGIN_INFO_KEY";

    String RESULT_NAME = "result_name";

    String EXTRA_IS_ORIGINAL = "is_original";

    String EXTRA_ORIG_IMAGE_LIST = "orig_image_list";

    String EXTRA_SCALED_IMAGE_LIST = "scaled_image_list";

    String KEY_IM_LANGUAGE_LOCALE = "KEY_IM_LANGUAGE_LOCALE";

}
