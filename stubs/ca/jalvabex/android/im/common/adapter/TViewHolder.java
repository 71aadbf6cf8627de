// Stand-in for the NetEase IM UIKit's TViewHolder (not in the tree, not served): the row type a TAdapterDelegate
// names for each position; nothing in the app implements or calls one, so it declares no members.
package ca.jalvabex.android.im.common.adapter;

public abstract class TViewHolder {
}
