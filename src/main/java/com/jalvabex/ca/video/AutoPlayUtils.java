/*
 * Starts and releases Jzvd players as a list scrolls. onScrollPlayVideo starts the player of the
 * first fully visible FTVideoView. onScrollReleaseAllVideos releases every player once the current
 * one nears the edge of the visible range with too little of it shown.
 */
package com.jalvabex.ca.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

public class AutoPlayUtils {

    private AutoPlayUtils() {

    }

    /**
     * 用于RecyclerView/ListView 滚动播放视频的情况。
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int targetId, int firstVisibleItem, int lastVisibleItem) {
        Jzvd jzvdStd;
        // count includes both ends: first 4 and last 6 give count 2, so children 0, 1 and 2 are
        // checked.
        int count = lastVisibleItem - firstVisibleItem;
        //找出当前可视区域的视频，如果是，就播放
        for (int i = 0; i <= count; i++) {
            //得到view（即：RecyclerView的第i个子View）
            View itemView = recyclerView.getChildAt(i);
            if (itemView == null) {
               continue;
            }
            View view = itemView.findViewById(targetId);
            if (!(view instanceof FTVideoView)){
                continue;
            }
            jzvdStd = ((FTVideoView) view).getVideo();
            //计算出可视区域的大小
            float scrollViewPercent = getViewVisiblePercent(jzvdStd);
            if (scrollViewPercent == 1.0) {
                // 5: 正在播放状态
                if (jzvdStd.state != 5) {
                    //播放视频
                    jzvdStd.startVideo();
                }
                // Stops at the first fully visible player, so at most one is started per scroll,
                // even when that one is already playing.
                return;
            }
        }
    }

    public static void onScrollReleaseAllVideos(int firstVisibleItem, int lastVisibleItem, float percent) {
        if (Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD.positionInList < 0) {
            return;
        }
        int position = Jzvd.CURRENT_JZVD.positionInList;
        // With first 3 and last 9, positions up to 3 or from 8 onward are checked for release;
        // positions 4 to 7 keep playing whatever their visibility.
        if (position <= firstVisibleItem || position >= (lastVisibleItem - 1)) {
            //如果滑动的出开始播放的列表范围
            float viewScrollPercent = getViewVisiblePercent(Jzvd.CURRENT_JZVD);
            if (viewScrollPercent < percent) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    /**
     * 获取VIew剩余显示比例
     */
    public static float getViewVisiblePercent(View view) {
        if (view == null) {
            return 0f;
        }
        float height = view.getHeight();
        Rect videoRect = new Rect();
        if (!view.getLocalVisibleRect(videoRect)) {
            return 0f;
        }
        // Visible height over full height: 150 of 300 pixels shown gives 0.5, and only a fully
        // shown view gives the exact 1.0 that onScrollPlayVideo requires.
        return (videoRect.bottom - videoRect.top) / height;
    }

}
