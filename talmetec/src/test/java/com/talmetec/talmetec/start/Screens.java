package com.talmetec.talmetec.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.talmetec.talmetec.app.TalmetecApplication;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What is on the screen: the windows shown, their texts, a tap as a finger's, a PNG of it all; and the screens the app starts. */
public final class Screens {

    public static final long NETWORK_TIMEOUT_MILLIS = 15_000;

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread (its clock too: animations) and background work (the network) run until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** Lets the network calls under way (Volley's and Retrofit's) end and their answers reach the screens, so that none
     *  lands in the next test's start; a screen that keeps polling is let go after the timeout. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + NETWORK_TIMEOUT_MILLIS;
        do {
            idleUntil(() -> callsUnderWay() == 0, end - System.currentTimeMillis());
            Thread.sleep(100); // an answer is handed to the main thread just after its call ends
            idle();
        } while (callsUnderWay() > 0 && System.currentTimeMillis() < end);
    }

    private static int callsUnderWay() {
        java.util.Set<?> volley = ReflectionHelpers.getField(TalmetecApplication.getRequestQueue(), "mCurrentRequests");
        okhttp3.OkHttpClient retrofit = (okhttp3.OkHttpClient) TalmetecApplication.getInstance().getAppComponent().provideRetrofit().callFactory();
        synchronized (volley) {
            return volley.size() + retrofit.dispatcher().runningCallsCount();
        }
    }

    /** The activity [from] starts next, as the system would start it (null when it starts none within the timeout). */
    public static Activity follow(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, NETWORK_TIMEOUT_MILLIS);
        if (next[0] == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next[0]).setup().get();
        idle();
        return activity;
    }

    /** Shows the view alone on a screen (the content of an activity), where a finger can reach it; returns it. */
    public static <T extends View> T show(T view) {
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setContentView(view);
        idle();
        return view;
    }

    /** Lays a list out again in its container, as on the screen (after a test laid it out larger to read its rows), where a
     *  tap finds its rows. */
    public static void relayOut(View list) {
        View container = (View) list.getParent();
        list.forceLayout();
        container.forceLayout();
        container.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.EXACTLY));
        container.layout(container.getLeft(), container.getTop(), container.getRight(), container.getBottom());
    }

    /** The root views of the windows shown, bottom (activity) to top (dialogs); a finished screen's window is gone, as the
     *  system removes it. */
    static List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Context context = ownerOf(root);
            if (root != null && root.isShown() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** The screen (or other context) a window's root belongs to. */
    private static Context ownerOf(View root) {
        Context context = root instanceof com.android.internal.policy.DecorView
                ? ReflectionHelpers.<android.view.Window>getField(root, "mWindow").getContext() : root == null ? null : root.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collectTexts(root, texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Whether the view shows whole in its window: shown, with an area, none of it beyond the screen's edges. */
    public static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** The contrast ratio of the view's middle as its window draws it to what lies there with the view hidden (an
     *  image's art alone: its button's ground stays), in the native graphics mode, which draws. */
    public static double contrastWithWhatLiesUnder(View view) {
        ImageView image = view instanceof ImageView ? (ImageView) view : null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        int drawn = drawn(view).getPixel(x, y);
        if (image != null) image.setImageAlpha(0); else view.setVisibility(View.INVISIBLE);
        int under = drawn(view).getPixel(x, y);
        if (image != null) image.setImageAlpha(255); else view.setVisibility(View.VISIBLE);
        return ColorUtils.calculateContrast(drawn, under);
    }

    /** The lowest contrast ratio of a text's colours (its own and its coloured spans') to what lies under its lines (at
     *  the start, middle and end of each) as its window draws it with the words left out (its own background and what
     *  lies behind), in the native graphics mode, which draws. */
    public static double wordsContrast(TextView text) {
        CharSequence words = text.getText();
        ColorStateList colours = text.getTextColors();
        List<Integer> used = new ArrayList<>(List.of(text.getCurrentTextColor()));
        if (words instanceof Spanned) {
            for (ForegroundColorSpan span : ((Spanned) words).getSpans(0, words.length(), ForegroundColorSpan.class)) {
                used.add(span.getForegroundColor());
            }
        }
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int left = at[0] + text.getTotalPaddingLeft() - text.getScrollX();
        int top = at[1] + text.getTotalPaddingTop() - text.getScrollY();
        Layout layout = text.getLayout();
        List<int[]> points = new ArrayList<>();
        for (int line = 0; line < layout.getLineCount(); line++) {
            int y = top + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2;
            float start = layout.getLineLeft(line), end = layout.getLineRight(line);
            for (float x : new float[] {start + 1, (start + end) / 2, end - 1}) {
                points.add(new int[] {left + (int) x, y});
            }
        }
        text.setText(words.toString());
        text.setTextColor(Color.TRANSPARENT);
        Bitmap under = drawn(text);
        text.setText(words);
        text.setTextColor(colours);
        double lowest = Double.MAX_VALUE;
        for (int[] point : points) {
            if (point[0] >= 0 && point[1] >= 0 && point[0] < under.getWidth() && point[1] < under.getHeight()) {
                for (int colour : used) {
                    lowest = Math.min(lowest, ColorUtils.calculateContrast(colour, under.getPixel(point[0], point[1])));
                }
            }
        }
        return lowest;
    }

    /** Fails unless every word shown under each view reads at 4.5:1 or more on what lies under it (see wordsContrast). */
    public static void wordsRead(View... views) {
        for (View view : views) {
            if (!view.isShown()) {
                continue;
            }
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                double contrast = wordsContrast((TextView) view);
                if (contrast < 4.5) {
                    throw new AssertionError(describe(view) + " " + contrast + ":1");
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    wordsRead(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }

    /** Fails unless each icon is drawn at 3:1 or more against what lies under it (see contrastWithWhatLiesUnder). */
    public static void iconsDrawn(View... icons) {
        for (View icon : icons) {
            double contrast = contrastWithWhatLiesUnder(icon);
            if (contrast < 3) {
                throw new AssertionError(describe(icon) + " " + contrast + ":1");
            }
        }
    }

    /** The window of the view as it draws it (on white). */
    private static Bitmap drawn(View view) {
        View root = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return bitmap;
    }

    /** Taps the top-most shown view whose text is the given one, as a finger does (see click(View)); false when there is none. */
    public static boolean click(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                click(view);
                return true;
            }
        }
        return false;
    }

    /** Taps the view as a finger does: brings it on screen, then touches its centre (down, then up) at the root of the
     *  window the touch goes to (see receiver). Fails when the view has no area, its centre lies outside that window, or
     *  the touch reaches another view's listener than the view's own or its containers'. */
    public static void click(View view) {
        idle(); // what was shown before the tap is drawn
        click(view, null);
    }

    /** Taps the text of a TextView from start to end (a link of its text: the part on start's line) as a finger does (see
     *  click(View)): at that part's middle, found from the text's layout. */
    public static void clickText(TextView view, int start, int end) {
        idle(); // what was shown before the tap is drawn, the text laid out
        Layout layout = view.getLayout();
        if (layout == null) {
            throw new AssertionError("no text laid out to tap: " + describe(view));
        }
        int line = layout.getLineForOffset(start);
        float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
        int left = view.getTotalPaddingLeft() - view.getScrollX();
        int top = view.getTotalPaddingTop() - view.getScrollY();
        click(view, new Rect(left + (int) layout.getPrimaryHorizontal(start), top + layout.getLineTop(line), left + (int) right,
                top + layout.getLineBottom(line)));
    }

    /** Taps the view at the middle of a part of it (in its own coordinates; null: all of it), as click(View) taps its centre. */
    private static void click(View view, Rect part) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no area to tap: " + describe(view));
        }
        view.requestRectangleOnScreen(part == null ? new Rect(0, 0, view.getWidth(), view.getHeight()) : new Rect(part), true);
        // a finger waits for a loading dialog over the page to go (it holds the page's answer), then taps
        int[] at = new int[2];
        try {
            idleUntil(() -> receiver(middle(view, part, at)) == view.getRootView(), NETWORK_TIMEOUT_MILLIS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        float[] point = middle(view, part, at);
        View top = receiver(point);
        if (top == null) {
            throw new AssertionError("outside every window (" + point[0] + ", " + point[1] + "): " + describe(view));
        }
        int[] origin = new int[2];
        top.getLocationOnScreen(origin);
        float x = point[0] - origin[0];
        float y = point[1] - origin[1];
        if (x < 0 || y < 0 || x >= top.getWidth() || y >= top.getHeight()) {
            throw new AssertionError("outside the window (" + x + ", " + y + ") of " + top.getWidth() + "x" + top.getHeight() + " "
                    + texts(top) + ": " + describe(view));
        }
        long now = SystemClock.uptimeMillis();
        boolean taken = top.dispatchTouchEvent(touch(now, MotionEvent.ACTION_DOWN, x, y));
        View reached = reached(top);
        top.dispatchTouchEvent(touch(now + 50, MotionEvent.ACTION_UP, x, y));
        idle();
        View owner = view;
        while (owner != null && owner != reached) {
            owner = owner.getParent() instanceof View ? (View) owner.getParent() : null;
        }
        if (!taken || owner == null) {
            throw new AssertionError("the tap on " + describe(view) + " reached " + (taken ? describe(reached) : "no listener"));
        }
    }

    /** The middle of a part of the view (null: its centre) on the screen. */
    private static float[] middle(View view, Rect part, int[] at) {
        view.getLocationOnScreen(at);
        return part == null ? new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f}
                : new float[] {at[0] + part.exactCenterX(), at[1] + part.exactCenterY()};
    }

    /** The window a touch at the point on the screen goes to, as the window manager sends it: the top-most window that
     *  holds the point, unless a touch-modal one (focusable, as a dialog) lies above it and takes every touch. */
    private static View receiver(float[] point) {
        List<View> roots = windows();
        int[] origin = new int[2];
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            root.getLocationOnScreen(origin);
            if (point[0] >= origin[0] && point[1] >= origin[1] && point[0] < origin[0] + root.getWidth() && point[1] < origin[1] + root.getHeight()) {
                return root;
            }
            int flags = root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).flags : 0;
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                return root;
            }
        }
        return null;
    }

    private static MotionEvent touch(long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, downTime, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return event;
    }

    /** The innermost view a touch just begun went to (the chain of touch targets from the root). */
    private static View reached(View root) {
        View view = root;
        while (view instanceof ViewGroup) {
            Object target = ReflectionHelpers.getField(view, "mFirstTouchTarget");
            if (target == null) {
                break;
            }
            view = ReflectionHelpers.getField(target, "child");
        }
        return view;
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getId() > 0x00ffffff
                ? view.getResources().getResourceEntryName(view.getId()) + " " : "#" + view.getId() + " "; // a generated id names no resource
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + view.getClass().getSimpleName() + text;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes dir/name.png (all windows, each at its place) and dir/name.txt (its texts, one a line). */
    static void save(File dir, String name) throws IOException {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            return;
        }
        View bottom = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bottom.getWidth()), Math.max(1, bottom.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] location = new int[2];
        for (View root : roots) {
            root.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restore();
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, name + ".txt").toPath(), String.join("\n", texts()).concat("\n").getBytes(StandardCharsets.UTF_8));
    }
}
