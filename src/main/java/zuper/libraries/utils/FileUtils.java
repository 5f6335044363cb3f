package zuper.libraries.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static int toMegabytes(long bytes) {

        // Whole MiB, rounded down: 1,572,864 bytes gives 1, and under 1,048,576 gives 0.
        return (int) Math.floor(bytes / (1024.0 * 1024.0));
    }

    public static void deleteZuperFile(String filePath) {

        // The null test keeps contains() from running on a null path.
        Timber.d("Trying to delete file: " + filePath + " Is from app dir: " + (filePath != null && filePath.contains("/Zuper Pro")));

        if (!TextUtils.isEmpty(filePath) && filePath.contains("/Zuper Pro")) { // delete only files in the app's own folders

            Timber.d("Deleting file: " +  filePath);

            File file = new File(filePath);

            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * path is appended to the external root as is, so it needs a leading "/". When storage is not
     * mounted, the external dir is returned uncreated. getFilesDir() is used only when storage is
     * mounted and mkdirs fails.
     */
    public static File getStorageDir(Context context, String path) {

        File dir = new File(Environment.getExternalStorageDirectory() + path);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // external storage

             // create dir if needed
            if (!dir.exists() && !dir.mkdirs()) {
                dir =  context.getFilesDir(); // use local storage
            }

        }

        return dir;
    }

    public static File getFileInStorageDir(Context context, String path, String fileName) {

        File storageDir = getStorageDir(context, path);

        String filePath = storageDir.getAbsolutePath() + File.separator + fileName;

        File file = new File(filePath);

        return file;
    }

    /**
     * Truncates: 1,536 bytes gives 1. A missing file gives 0.
     */
    public static int getFileSizeKilobytes(String filePath) {

        int sizeInKb = 0;

        File file = new File(filePath);

        if (file.exists()) {
            sizeInKb = (int) (file.length() / 1024);
        }

        return sizeInKb;
    }

    public static int getFileSizeMegabytes(File file) {

        int sizeInMb = 0;

        if (file.exists()) {
            sizeInMb = (int) Math.floor(file.length() / (1024.0 * 1024.0));
        }

        return sizeInMb;
    }

    /**
     * Returns null when the URL has no extension or the extension is unknown.
     */
    public static String getMimeType(String url)
    {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension.length() > 0) {

            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return type;
    }

    /**
     * Millisecond stamp; two names made in the same millisecond collide.
     */
    public final static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());

    public static String createAudioFilePath(Context context, String path) {

        // The dir may come back uncreated when storage is unmounted, hence the mkdirs below.
        File dir = FileUtils.getStorageDir(context, path);

        if (!dir.exists()) dir.mkdirs(); // create the directory structure if needed

        String timeStamp = FileUtils.timestampFormat.format(new Date());
        String imageName = "AUDIO_" + timeStamp + ".m4a";

        return dir.getAbsolutePath() + "/" + imageName;
    }

    public static String createImageFilePath(Context context, String path) {

        File dir = FileUtils.getStorageDir(context, path);

        if (!dir.exists()) dir.mkdirs(); // create the directory structure if needed

        String timeStamp = FileUtils.timestampFormat.format(new Date());
        String imageName = "IMG_" + timeStamp + ".jpg";

        return dir.getAbsolutePath() + "/" + imageName;
    }

    public static String createVideoFilePath(Context context, String path) {

        File dir = FileUtils.getStorageDir(context, path);

        if (!dir.exists()) dir.mkdirs(); // create the directory structure if needed

        String timeStamp = FileUtils.timestampFormat.format(new Date());
        String imageName = "VID_" + timeStamp + ".mp4";

        return dir.getAbsolutePath() + "/" + imageName;
    }

    /**
     * Builds a path under a ".sent" image folder without creating the file. first is the absolute
     * path and second the Uri for it.
     */
    public static Pair<String, Uri> getSentImageInfo(Context context) {

        File imageFile = new File(FileUtils.createImageFilePath(context, "/Zuper Pro/Media/Zuper Pro Images/.sent"));

        Uri imageUri = f.h.e.b.e(context, "com.selronia.android.employee.provider", imageFile);

        return new Pair<>(imageFile.getAbsolutePath(), imageUri);
    }

}
