// Stand-in for the NetEase IM UIKit's MsgViewHolderThumbBase (not in the tree, not served): the size limit of the
// picture and video thumbnails in the chat, half the screen's width (the IM options ask the SDK for that size).
package ca.jalvabex.android.im.business.session.viewholder;

import ca.jalvabex.android.im.common.util.sys.ScreenUtil;

public final class MsgViewHolderThumbBase {

    private MsgViewHolderThumbBase() {
    }

    public static int getImageMaxEdge() {
        return ScreenUtil.screenWidth / 2;
    }
}
