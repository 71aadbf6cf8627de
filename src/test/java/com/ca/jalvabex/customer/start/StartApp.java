package com.ca.jalvabex.customer.start;

import com.ca.jalvabex.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app under Robolectric and goes through what a new user meets, writing a PNG and the
 * visible texts of each screen into target/screens/ (see the README). It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File SCREENS = new File(System.getProperty("screens.dir", "target/screens"));

    @BeforeClass
    public static void startBackEnd() throws Exception {
        Backend.start();
    }

    @Test
    public void run() throws Exception {
        new NewUserWalk().walk(name -> {
            Screens.save(SCREENS, name);
            System.out.println("screen " + name + ": " + Screens.texts());
        });
    }
}
