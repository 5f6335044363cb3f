package zuper.libraries.utils;

import android.content.Context;

import java.io.File;

/**
 * FileUtils under the name and member names most callers use.
 */
public class StorageUtils extends FileUtils {

    public static final String MEDIA_IMAGE_DIR = "/Zuper Pro/Media/Zuper Pro Images";

    public static File getDir(Context context, String path) {
        return getStorageDir(context, path);
    }

    public static void deleteFile(String filePath) {
        deleteZuperFile(filePath);
    }

    public static String getTempImagePath(Context context, String path) {
        return createImageFilePath(context, path);
    }

    /**
     * The folder for recordings, created when missing.
     */
    public static String getTempAudioDir(Context context, String path) {
        File dir = getStorageDir(context, path);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
