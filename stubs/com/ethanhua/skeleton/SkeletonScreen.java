// Stand-in for Skeleton (com.ethanhua:skeleton), which no registry here serves: a placeholder screen that can be
// shown and hidden.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
