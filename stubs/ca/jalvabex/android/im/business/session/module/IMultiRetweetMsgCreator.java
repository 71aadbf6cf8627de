// Stand-in for the NetEase IM UIKit's IMultiRetweetMsgCreator (not in the tree, not served): the app may register one (builds the message that forwards a chat's history);
// nothing in the app implements or calls it, so it declares no members.
package ca.jalvabex.android.im.business.session.module;

public interface IMultiRetweetMsgCreator {
}
