/*
 * A source-retained lint annotation that limits an int to the three ThemeStyle window-background
 * constants; it has no effect at runtime.
 */
package ca.jalvabex.common.base.view.theme;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThemeStyle.USE_WINDOW_BG, ThemeStyle.NO_WINDOW_BG, ThemeStyle.CUSTOM_WINDOW_BG})
@Retention(RetentionPolicy.SOURCE)
public @interface WinBGStyle {

}
