/*
 * Picks a placeholder image resource for a view of the given size from the getters of
 * EnglishManager.INSTANCE. The width-to-height ratio selects a band, and the width selects a size
 * inside that band. Any size that matches no case falls back to getPh_60_60.
 */
package com.ca.jalvabex.customer.utils;

import com.ca.jalvabex.customer.manager.EnglishManager;

public class PictureUtils {
    /**
     *
     * @param mWidth 宽度
     * @param mHeight 高度
     * @return 与宽高比例及宽度匹配的占位图资源
     */
    public static int getPlaceholderPic(int mWidth,int mHeight) {

        EnglishManager duckManager = EnglishManager.INSTANCE;

        // This is float division, so a zero height gives infinity, or NaN when both sides are
        // zero, which matches no band and takes the default.
        float ratio = (float) mWidth / (float) mHeight;

        // Ratios that fall between the bands, such as 1.3 to 1.5 or 2.1 to 2.3, get the default;
        // for example 120x100 gives a ratio of 1.2 and a width of 120, so the result is
        // getPh_118_103.
        if(ratio >= 0.9 && ratio <=1.1){
            // A width of exactly 90 matches this first test, so the next branch only covers 91 to
            // 120.
            if(mWidth>=30 && mWidth <=90){
                return duckManager.getPh_60_60();
            }else if(mWidth>=90 && mWidth<=120){
                return duckManager.getPh_111_111();
            }
        }else if(ratio > 1.1 &&  ratio <=1.3){
            if(mWidth>=102 && mWidth<=140){
                return duckManager.getPh_118_103();
            }else if(mWidth==76){
                return duckManager.getPh_76_67();
            }else if(mWidth>=300){
                return duckManager.getPh_118_103();
            }
        }else if(ratio > 1.5 &&  ratio <=1.7){
            if(mWidth>=250 && mWidth<=375){
                return duckManager.getPh_375_220();
            }
        }else if(ratio > 1.7 &&  ratio <=1.9){
            if(mWidth>=37 && mWidth<=61){
                return duckManager.getPh_61_35();
            }
        }else if(ratio > 1.9 &&  ratio <=2.1){
            if(mWidth>=37 && mWidth<=71){
                return duckManager.getPh_71_37();
            }else if(mWidth==375){
                return duckManager.getPh_375_180();
            }
        }else if(ratio > 2.3 &&  ratio <=2.6){
            if(mWidth>=174 && mWidth<=375){
                return duckManager.getPh_345_140();
            }
        }else if(ratio > 4.2 &&  ratio <=4.4){
            if(mWidth==345){
                return duckManager.getPh_345_80();
            }
        }
        return duckManager.getPh_60_60();
    }
}
