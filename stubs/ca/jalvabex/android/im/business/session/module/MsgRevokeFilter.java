// Stand-in for the NetEase IM UIKit's MsgRevokeFilter (not in the tree, not served): the app may register one (which messages may not be revoked);
// nothing in the app implements or calls it, so it declares no members.
package ca.jalvabex.android.im.business.session.module;

public interface MsgRevokeFilter {
}
