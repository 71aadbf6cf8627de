/*
 * A PagerAdapter whose pages are the views themselves. instantiateItem adds the stored view to the
 * container and returns it as the page key, isViewFromObject compares by identity, and destroyItem
 * removes the view. The list is copied in the constructor, and appendViews adds to it and notifies
 * the pager.
 */
package com.ca.jalvabex.customer.app.homev2.card.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages that are ready-made views, one a page; more pages can be appended later.
 */
public class EntranceViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public EntranceViewPagerAdapter(List<View> views) {
        // A null list becomes empty. The copy keeps outside changes to the caller's list from
        // changing the count without a notify.
        this.views = views == null ? new ArrayList<>() : new ArrayList<>(views);
    }

    public void appendViews(List<View> more) {
        // A null or empty list is ignored, and the pager is not notified.
        if (more == null || more.isEmpty()) {
            return;
        }
        views.addAll(more);
        // getItemPosition keeps PagerAdapter's default, so pages already created stay in place and
        // only the count grows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so it is detached from any earlier parent before being
        // added here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
