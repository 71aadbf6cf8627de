package ca.jalvabex.android.utils.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers for the device utilities.
 */
public class FileUtils {

    /**
     * The whole file as UTF-8 text.
     */
    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
