// Stand-in for the NetEase IM UIKit's EmojiManager (not in the tree, not served; its emoji pictures and their list
// are kit assets): the emoji panel offers Unicode emoji, each drawn from its own character; the text an emoji puts
// in a message is that character.
package ca.jalvabex.android.im.business.session.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class EmojiManager {

    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05",
            "\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D",
            "\uD83D\uDE18", "\uD83D\uDE42", "\uD83E\uDD17", "\uD83E\uDD14", "\uD83D\uDE10", "\uD83D\uDE44",
            "\uD83D\uDE0F", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F"};

    public static int getDisplayCount() {
        return EMOJI.length;
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < EMOJI.length ? EMOJI[index] : null;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        String text = getDisplayText(index);
        return text == null ? null : new EmojiDrawable(text);
    }

    /** Draws one emoji character as large as its bounds allow, centred. */
    private static final class EmojiDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            paint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.8f);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
