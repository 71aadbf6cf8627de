package com.ca.jalvabex.android.evaluate.delegate

/**
 * type holds the string code for each choice; values 1-3 are app-rate choices and 4-8 are
 * mili-rate choices.
 */
enum class AppCommentType(val type: String) {
    // app评价
    NEXT("1"),                 //暂不评价
    APP_STORE("2"),            //去谷歌应用商店点评
    FEED_BACK("3"),            //我要反馈

    // 米粒评价
    MILI_APP_STORE("4"),       //去谷歌Play商店点评
    MILI_FEED_BACK("5"),       //米粒评价页评价
    MILI_NEXT("6"),            //下次再说
    MILI_GO_DETAIL("7"),       //去查看
    MILI_I_SEE("8"),         // 我已晓得
    ;
}
