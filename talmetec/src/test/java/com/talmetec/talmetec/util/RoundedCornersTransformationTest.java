package com.talmetec.talmetec.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest {

    @Test
    public void roundsOnlyTheCornersOfItsType() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        RoundedCornersTransformation top = new RoundedCornersTransformation(20, 0,
                RoundedCornersTransformation.CornerType.TOP);

        Bitmap out = top.transform(context, BitmapResource.obtain(red, Glide.get(context).getBitmapPool()), 40, 40).get();

        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(0, Color.alpha(out.getPixel(39, 0)));
        assertEquals(Color.RED, out.getPixel(0, 39));
        assertEquals(Color.RED, out.getPixel(39, 39));
        assertEquals(Color.RED, out.getPixel(20, 20));
    }
}
