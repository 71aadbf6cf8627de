// Stand-in for Skeleton (com.ethanhua:skeleton), which no registry here serves: entry point that binds a view to a
// placeholder layout.
package com.ethanhua.skeleton;

import android.view.View;

public final class Skeleton {
    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
