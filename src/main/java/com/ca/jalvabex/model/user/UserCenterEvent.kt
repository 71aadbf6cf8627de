/*
 * Pairs each user-center event constant with a fixed string mark. Most marks are the constant name
 * in PascalCase, but several are not, so look up a mark by its string and not by the constant's
 * name.
 */
package com.ca.jalvabex.model.user

enum class UserCenterEvent(val mark: String) {
    ACCOUNT_PAGE_VIEW("AccountPageView"),
    REWARD_PAGE_VIEW("RewardPageView"),
    COUPON_PAGE_VIEW("CouponPageView"),
    COUPON_PAGE_CLICK("CouponPageClick"),
    /**
     * This uses the spelling Favorite, while the AccountPageFavourite marks below use Favourite;
     * the two spellings are separate, distinct marks.
     */
    FAVORITE_RESTS_VIEW("FavoriteRestsView"),
    FAVORITE_RESTS_CLICK("FavoriteRestsClick"),
    REVIEW_PAGE_VIEW("ReviewPageView"),
    ACCOUNT_PAGE_AD_CLICK("AccountPageAdClick"),
    COUPON_PAGE_ALL_COUPON_RULES_CLICK("CouponPageAllCouponRulesClick"),
    ACCOUNT_PAGE_GET_HELP_CLICK("AccountPageGetHelpClick"),
    /**
     * These marks drop the AccountPage prefix and spell Checkin as one word.
     */
    ACCOUNT_PAGE_CHECK_IN_BANNER_VIEW("CheckinBannerView"),
    ACCOUNT_PAGE_CHECK_IN_BANNER_CLICK("CheckinBannerClick"),

    /**
     * From here to MyMessagesSystemMessagesClick, the constant names are written in PascalCase and
     * are identical to their marks.
     */
    MyMessagesEntranceClick("MyMessagesEntranceClick"), //My Message Entrance 点击

    MyMessagesPageView("MyMessagesPageView"), //MyMessagesPageView

    MyMessagesClick("MyMessagesClick"),// MyMessagesClick
    AccountPageSetClick("AccountPageSetClick"),//AccountPageSet Click
    MyMessagesSystemMessagesClick("MyMessagesSystemMessagesClick"),//MyMessagesSystemMessages Click

    ACCOUNT_INVITE_FRIENDS_CLICK("AccountInviteFriendsClick"),

    ACCOUNT_PAGE_LOGIN_CLICK("AccountPageLoginClick"), // 点击Login登录
    ACCOUNT_PAGE_FAVOURITE_CLICK("AccountPageFavouriteClick"), // 点击收藏
    ACCOUNT_PAGE_FAVOURITE_VIEW("AccountPageFavouriteView"), //浏览收藏
    ACCOUNT_PAGE_STORE_PTS_CLICK("AccountPageStorePtsClick"), //点击store & pts
    ACCOUNT_COUPON_CLICK("AccountCouponClick"), // 点击coupon
    ACCOUNT_VOUCHERS_CLICK("AccountVouchersClick"),  // 点击vouchers
    ACCOUNT_ITEM_CPCS_CLICK("AccountItemCpcsClick"), //点击Item cpcs
    ACCOUNT_TASK_CLICK("AccountTaskClick"), // 点击Task
    ACCOUNT_REVIEWS_CLICK("AccountReviewsClick"), // 点击reviews
    ACCOUNT_ADDRESSES_CLICK("AccountAddressesClick"),// 点击addresses
    ACCOUNT_BANK_CARD_CLICK("AccountBankCardClick"), // 点击Bank card

    /**
     * The mark, AccountHotLunchIconClick, shares no words with the constant name.
     */
    ACCOUNT_SCHOOL_MEALS("AccountHotLunchIconClick"),

    /**
     * The mark spells Paycode with a lower-case c.
     */
    ACCOUNT_PAGE_PAY_CODE_CLICK("AccountPagePaycodeClick"),

    ACCOUNT_PAGE_FEED_BANNER_VIEW("AccountPageFeedBannerView"), //浏览feed_banner
    ACCOUNT_PAGE_FEED_BANNER_CLICK("AccountPageFeedBannerClick"), //点击feed_banner
}
