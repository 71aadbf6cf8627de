// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: a full-screen pager of
// zoomable pictures, each loaded by the XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    public interface OnSrcViewUpdateListener {
        void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
    }

    public interface OnImageViewerLongPressListener {
        void onLongPressed(BasePopupView popupView, int position);
    }

    protected final List<Object> urls = new ArrayList<>();
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected OnImageViewerLongPressListener longPressListener;
    protected ImageView srcView;
    protected int position;
    protected boolean isInfinite;
    protected boolean isShowSaveBtn = true;
    protected int bgColor = 0xFF000000;
    protected final ViewPager pager;

    public ImageViewerPopupView(Context context) {
        super(context);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.urls.clear();
        this.urls.add(url);
        this.position = 0;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    /** The stand-in draws no save button; the flag is kept. */
    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        this.isShowSaveBtn = isShowSaveBtn;
        return this;
    }

    public ImageViewerPopupView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * The srcView is only stored and loadSnapshot is never called in this stub, so the viewer
     * opens with its plain animation instead of growing from the source image as XPopup's viewer
     * does.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        popupInfo.shadowBgColor = bgColor;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite && urls.size() > 1 ? Integer.MAX_VALUE / 2 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                int real = index % urls.size();
                FrameLayout page = new FrameLayout(container.getContext());
                PhotoView photo = new PhotoView(container.getContext());
                page.addView(photo, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                ProgressBar progress = new ProgressBar(container.getContext());
                page.addView(progress, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                if (imageLoader != null) imageLoader.loadImage(real, urls.get(real), ImageViewerPopupView.this, photo, progress);
                photo.setOnClickListener(v -> dismiss());
                photo.setOnLongClickListener(v -> {
                    if (longPressListener == null) return false;
                    longPressListener.onLongPressed(ImageViewerPopupView.this, real);
                    return true;
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = urls.isEmpty() ? 0 : index % urls.size();
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
            }
        });
        int start = position;
        if (isInfinite && urls.size() > 1) start += (Integer.MAX_VALUE / 4) / urls.size() * urls.size();
        pager.setCurrentItem(start, false);
    }
}
