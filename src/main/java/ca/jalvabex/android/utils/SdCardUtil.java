package ca.jalvabex.android.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Storage sizes in bytes of the data partition and the primary external storage; a path that is
 * missing or can't be read gives 0.
 */
public class SdCardUtil {

    public static String getDataPath() {
        return Environment.getDataDirectory().getPath();
    }

    /**
     * The primary external storage path, or null when it isn't mounted.
     */
    public static String getNormalSDCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = Environment.getExternalStorageDirectory();
        return dir == null ? null : dir.getPath();
    }

    public static long getToalSize(String path) {
        StatFs statFs = getStatFs(path);
        return statFs == null ? 0 : statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public static long getAvailableSize(String path) {
        StatFs statFs = getStatFs(path);
        return statFs == null ? 0 : statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    private static StatFs getStatFs(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        try {
            return new StatFs(path);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
