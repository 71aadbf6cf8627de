package com.ca.jalvabex.customer.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What is on the screen: the windows shown, their texts, a tap on a text, a PNG of it all. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and background work (network, startup tasks) run until the condition holds. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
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

    /** Ends what a test left open: each screen is finished and every window (screens, dialogs, popups) taken off, then the
     *  main thread runs what is due. An answer still on its way, or a popup posted for later, then lays nothing out: under
     *  Robolectric a window laid out while the next test is set up fails (its ActivityThread is not there yet). */
    static void closeAll() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root == null) {
                continue;
            }
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            global.removeView(root, true);
        }
        idle();
    }

    /** The root views of the windows shown, bottom (activity) to top (dialogs); a finished screen's are gone, as the system
     *  takes them off (Robolectric leaves them). */
    static List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Context context = ownerOf(root);
            if (root != null && root.isShown() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                // a screen's own window lies under its dialogs, as the system stacks them, even under a dialog shown
                // before the screen's window was added (Robolectric keeps the order they were added in)
                int at = roots.size();
                if (context instanceof Activity && ((Activity) context).getWindow().getDecorView() == root) {
                    while (at > 0 && ownerOf(roots.get(at - 1)) == context) at--;
                }
                roots.add(at, root);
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

    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collectTexts(root, texts);
        }
        return texts;
    }

    /** The texts shown in one window (a screen's decor view). */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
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

    /** Taps the top-most shown view whose text is the given one, as a finger does (see click(View)); false when there is none. */
    static boolean click(String text) {
        for (int tries = 0; tries < 10; tries++) {
            View view = null;
            List<View> roots = windows();
            for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
                view = find(roots.get(i), text);
            }
            if (view == null) {
                return false;
            }
            if (press(view, false)) {
                return true;
            }
            // the view was drawn anew while the main thread ran (a tab strip or list refilled): the finger taps the
            // text's new view once it is laid out
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        throw new AssertionError("the view showing " + text + " kept being drawn anew");
    }

    /** Taps the view as a finger does: brings it on screen, then touches its centre (down, then up) at the root of the
     *  window the touch goes to (see receiver). Fails when the view has no area, its centre lies outside that window, or
     *  the touch reaches another view's listener than the view's own or its containers'. */
    static void click(View view) {
        if (!press(view, false)) {
            throw new AssertionError("gone before the tap: " + describe(view));
        }
    }

    /** Long-presses the view as a finger does: as click(View), but the finger stays down past the long-press timeout
     *  (the main thread's clock let run on that long) before it lifts. */
    static void longPress(View view) {
        if (!press(view, true)) {
            throw new AssertionError("gone before the tap: " + describe(view));
        }
    }

    /** False when the view was taken off the screen while the main thread ran, before the finger came down. */
    private static boolean press(View view, boolean held) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no area to tap: " + describe(view));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // a finger waits for a loading dialog over the page to go (it holds the page's answer), then taps
        int[] at = new int[2];
        try {
            idleUntil(() -> receiver(centre(view, at)) == view.getRootView(), NewUserWalk.NETWORK_TIMEOUT_MILLIS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (!view.isShown()) {
            return false;
        }
        float[] point = centre(view, at);
        View top = receiver(point);
        if (top == null) {
            throw new AssertionError("outside every window (" + point[0] + ", " + point[1] + "): " + describe(view));
        }
        float[] local = inWindow(top, point);
        float x = local[0];
        float y = local[1];
        if (x < 0 || y < 0 || x >= top.getWidth() || y >= top.getHeight()) {
            throw new AssertionError("outside the window (" + x + ", " + y + ") of " + top.getWidth() + "x" + top.getHeight() + " "
                    + texts(top) + ": " + describe(view));
        }
        long now = SystemClock.uptimeMillis();
        boolean taken = top.dispatchTouchEvent(touch(now, MotionEvent.ACTION_DOWN, x, y));
        View reached = reached(top);
        if (held) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        top.dispatchTouchEvent(touch(now, Math.max(now + 50, SystemClock.uptimeMillis()), MotionEvent.ACTION_UP, x, y));
        idle();
        View owner = view;
        while (owner != null && owner != reached) {
            owner = owner.getParent() instanceof View ? (View) owner.getParent() : null;
        }
        if (!taken || owner == null) {
            throw new AssertionError("the tap on " + describe(view) + " reached " + (taken ? describe(reached) : "no listener"));
        }
        return true;
    }

    /** Drags the view's middle up by dy px (down when negative) as a finger does: down, a move a step at a time, a pause,
     *  then up, so that nothing takes it for a tap or a fling; a list's nested scrolling hands it on to its page's app bar. */
    static void drag(View view, int dy) {
        float[] point = centre(view, new int[2]);
        View top = receiver(point);
        if (top == null) {
            throw new AssertionError("outside every window: " + describe(view));
        }
        float[] local = inWindow(top, point);
        float x = local[0];
        float y = local[1];
        long down = SystemClock.uptimeMillis();
        top.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x, y));
        int steps = Math.max(1, Math.abs(dy) / 20);
        long at = down;
        for (int i = 1; i <= steps; i++) {
            at += 20;
            top.dispatchTouchEvent(touch(down, at, MotionEvent.ACTION_MOVE, x, y - dy * i / (float) steps));
        }
        at += 300;
        top.dispatchTouchEvent(touch(down, at, MotionEvent.ACTION_MOVE, x, y - dy));
        top.dispatchTouchEvent(touch(down, at + 300, MotionEvent.ACTION_UP, x, y - dy));
        idle();
    }

    /** Drags the page under the view up by half its height (40 px at least) at a time, as a user looking further down does, until the
     *  condition holds (waiting for answers as idleUntil does) or ten drags are spent; whether it holds. */
    static boolean scrollUntil(View page, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            if (idleUntil(condition, 2000)) {
                return true;
            }
            drag(page, Math.max(page.getHeight() / 2, 40)); // a small list's drag still gets past the touch slop
        }
        return idleUntil(condition, 2000);
    }

    /** The view's centre on the screen. */
    private static float[] centre(View view, int[] at) {
        view.getLocationOnScreen(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** The point on the screen in the coordinates of a window's root. */
    private static float[] inWindow(View top, float[] point) {
        int[] origin = new int[2];
        top.getLocationOnScreen(origin);
        return new float[] {point[0] - origin[0], point[1] - origin[1]};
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
        return touch(downTime, downTime, action, x, y);
    }

    private static MotionEvent touch(long downTime, long eventTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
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
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + view.getClass().getSimpleName() + text;
    }

    /** The shown views whose text is the given one, in the order they are drawn. */
    static List<View> views(String text) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, text, found);
        }
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    /** Whether the view is drawn whole: it has a height and no parent or window edge cuts any of it off. */
    static boolean whole(View view) {
        Rect visible = new Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(visible) && visible.height() == view.getHeight();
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
