// Stand-in for Skeleton (com.ethanhua:skeleton), which no registry here serves: shows a placeholder layout in the
// place of a view (same parent, index, layout params and id) until hide() puts the view back. Binding a view again
// hands it over to the new screen.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewSkeletonScreen implements SkeletonScreen {
    private static final Map<View, ViewSkeletonScreen> SHOWING = new WeakHashMap<>();

    private final View actualView;
    private final int layoutRes;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
    }

    @Override
    public void show() {
        ViewSkeletonScreen current = SHOWING.get(actualView);
        if (current != null && current != this) {
            current.hide();
        }
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || skeletonView != null) {
            return;
        }
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        skeletonView.setLayoutParams(actualView.getLayoutParams());
        skeletonView.setId(actualView.getId()); // views laid out against it keep their anchor
        int index = parent.indexOfChild(actualView);
        parent.removeViewAt(index);
        parent.addView(skeletonView, index);
        SHOWING.put(actualView, this);
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeViewAt(index);
            parent.addView(actualView, index);
        }
        skeletonView = null;
        SHOWING.remove(actualView);
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
