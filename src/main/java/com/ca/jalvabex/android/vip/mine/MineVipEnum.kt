/*
 * Sets the visual theme for each VIP state on the mine screen. Each constant holds a theme color
 * resource, optional drawable and color resource IDs, and two prebuilt GradientDrawables.
 * NO_OPEN_VIP sets only themeColors, so every other property is null there and callers must handle
 * null. The drawables are built once, when the enum class is initialized, and read their colors
 * through the Context from BaseApplication.getApplication(), so nothing should touch the enum
 * before that returns the application. Each constant holds a single drawable instance that every
 * caller shares, so changing a drawable's state changes it for all users.
 */
package com.ca.jalvabex.android.vip.mine

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.shapeDrawable
/**
 * The Int properties hold resource IDs (R.color or R.drawable), not resolved colors, so callers
 * resolve them with a Context; only the two GradientDrawable properties are ready-made objects.
 */
enum class MineVipEnum(
    /**主题色*/
    val themeColors: Int,
    /**顶部带辉光的bg*/
    val ceilingBgDrawable: Int? = null,
    /**VIP卡片单独背景*/
    val mineBgDrawable: Int? = null,
    /**用户成长值文字颜色*/
    val memberTextColor: Int? = null,
    /**用户成长值背景颜色*/
    val memberBgColor: Int? = null,
    /**vip等级标识*/
    val vipCrown: Int? = null,
    /**VIP LOGO*/
    val vipLogo: Int? = null,
    /**进度条上线的线*/
    val vipCardTopLineDrawable: GradientDrawable? = null,
    /**成长值的进度条背景*/
    val vipProgressBarDrawable: Int? = null,
    /**图标 背景*/
    val vipEquitiesItemBgDrawable: GradientDrawable? = null) {

    /**未开通VIP*/
    NO_OPEN_VIP(R.color.common_color_000000),

    /**开通VIP 非VIP等级  铜牌*/
    OPEN_VIP_NON_VIP_LEVEL(
        R.color.common_color_FFE6C1,
        ceilingBgDrawable = R.drawable.bg_mine_ceiling_black,
        mineBgDrawable = R.drawable.bg_mine_vip_normal,
        memberTextColor = R.color.common_color_572800,
        memberBgColor = R.color.common_color_FFE6C1,
        vipCrown = R.drawable.vip_ic_level_copper,
        vipLogo = R.drawable.ic_vip_logo_no_level,
        vipCardTopLineDrawable = shapeDrawable {
            // The setColors overload that takes stop positions exists only from API 29 (Q), hence
            // the version check; both branches use the same three colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Stops 0, 0.1 and 1 place the middle color at 10% of the width, and the gradient
                // moves toward the third color over the remaining 90%.
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_332B1F),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14)
                    ),
                    floatArrayOf( 0f,  0.1f, 1f )
                )
            }else {
                // Without positions the three colors are spaced evenly at 0, 0.5 and 1, so on
                // older devices the middle color sits at the center instead of near the left edge.
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_332B1F),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14)
                    )
                )
            }
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
        },
        vipProgressBarDrawable = R.drawable.vip_detail_grade_copper_card_progress_bar_drawable,
        vipEquitiesItemBgDrawable = shapeDrawable {
            // Two-color horizontal gradient for the equities item background; its colors, radius
            // and stroke match VIP_GOLD exactly, but each constant builds its own instance.
            setColors(intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_332B1F),
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_241E12)
            ))
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // The 10dp radius is converted to pixels with dp2px for the current density.
            cornerRadius = dp2px(10f)
            // toInt truncates the converted half-dp width, so a pixel value below 1 becomes a
            // stroke of width 0, and 1.5, for example, becomes 1.
            setStroke(
                dp2px(.5f).toInt(),
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_856A4B)
            )
        }
    ),

    /**银牌*/
    VIP_SILVER(
        R.color.common_color_F6FBFF,
        ceilingBgDrawable = R.drawable.bg_mine_ceiling_silver,
        mineBgDrawable = R.drawable.bg_mine_vip_silver,
        memberTextColor = R.color.common_color_28465C,
        memberBgColor = R.color.common_color_F6FBFF,
        vipCrown = R.drawable.vip_ic_level_silver,
        vipLogo = R.drawable.ic_vip_logo_silver,
        vipCardTopLineDrawable = shapeDrawable {
            // Same gradient layout as the copper line, with stop positions only on API 29 and up,
            // but using the silver color resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00FFFFFF),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_57FFFFFF),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00FFFFFF)
                    ),
                    floatArrayOf( 0f,  0.1f, 1f )
                )
            }else {
                // Pre-Q fallback with evenly spaced stops.
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00FFFFFF),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_57FFFFFF),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00FFFFFF)
                    )
                )
            }
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
        },
        vipProgressBarDrawable = R.drawable.vip_mine_grade_silver_card_progress_bar_drawable,
        vipEquitiesItemBgDrawable = shapeDrawable {
            // Silver uses its own fill and stroke colors; the 10dp radius and half-dp stroke width
            // match the other two VIP constants.
            setColors(intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_202C39),
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_131315)
            ))
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = dp2px(10f)
            setStroke(
                dp2px(.5f).toInt(),
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_747C84)
            )
        }
    ),

    /**金牌*/
    VIP_GOLD(
        R.color.common_color_FDEBA7,
        ceilingBgDrawable = R.drawable.bg_mine_ceiling_black,
        mineBgDrawable = R.drawable.bg_mine_vip_normal,
        memberTextColor = R.color.common_color_572800,
        memberBgColor = R.color.common_color_FDEBA7,
        vipCrown = R.drawable.vip_ic_level_gold,
        vipLogo = R.drawable.ic_vip_logo_gold,
        vipCardTopLineDrawable = shapeDrawable {
            // VIP_GOLD repeats OPEN_VIP_NON_VIP_LEVEL's ceiling and card backgrounds, member text
            // color and the colors of both drawables; it differs in theme color, member
            // background, crown, logo and progress bar, so changing the shared look means editing
            // both constants.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_332B1F),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14)
                    ),
                    floatArrayOf( 0f,  0.1f, 1f )
                )
            }else {
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_332B1F),
                        ContextCompat.getColor(BaseApplication.getApplication() as Context,R.color.common_color_00211C14)
                    )
                )
            }
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
        },
        vipProgressBarDrawable = R.drawable.vip_mine_grade_gold_card_progress_bar_drawable,
        vipEquitiesItemBgDrawable = shapeDrawable {
            // Built as a separate instance even though it matches the copper one, so the two
            // constants never share a drawable object.
            setColors(intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_332B1F),
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_241E12)
            ))
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = dp2px(10f)
            setStroke(
                dp2px(.5f).toInt(),
                ContextCompat.getColor(BaseApplication.getApplication() as Context, R.color.common_color_856A4B)
            )
        }
    );
}
