package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The app's image transition: a loaded picture fades in over what was there (its callers name it five ways).
 */
public final class GlideOptions {
    private GlideOptions() {
    }

    public static DrawableTransitionOptions crossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }

    public static DrawableTransitionOptions defaultTransition() {
        return crossFade();
    }

    public static DrawableTransitionOptions defaultOptions() {
        return crossFade();
    }

    public static DrawableTransitionOptions defaults() {
        return crossFade();
    }

    public static DrawableTransitionOptions create() {
        return crossFade();
    }
}
