package ca.jalvabex.android.widgets.image.glide.config;

/**
 * Shape values for ImageConfig.shapeMode. 0, the builder default, means no shape is applied.
 */
public interface ShapeMode {
    /**
     * loading image as rectangle with round corner.
     */
    int RECT_ROUND = 1;

    /**
     * loading image as round.
     */
    int ROUND = 2;

}
