// Stand-in for the NetEase IM UIKit's TFragment (not in the tree, not served): the kit's fragment base, which knows
// the container it is shown in (UI adds and switches fragments by that id).
package ca.jalvabex.android.im.common.base;

import androidx.fragment.app.Fragment;

public class TFragment extends Fragment {

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
