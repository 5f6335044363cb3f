/*
 * Bundles static Android helpers with a few instance checks that need injected state. The static
 * helpers cover location, network, keyboard, overlay and battery checks, file-type mapping,
 * builders for view, dial, map, settings, camera and file-open intents, and parsing of HTTP error
 * bodies. The instance methods read the company configuration JSON and the face-auth time from the
 * preferences store, and the punch-in state from the config manager. checkCustomerAccess and
 * checkJobAccess combine these into an allow-or-deny answer with a reason code and a message.
 * getDeviceId reads the secure Android ID and falls back to a random UUID.
 */
package zuper.libraries.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import zuper.libraries.core.ColorRes;
import zuper.libraries.core.DrawableRes;
import zuper.libraries.data.backgroundjobs.CompanyConfigSyncJob;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.customfield.CheckedOption;
import zuper.libraries.data.companyconfig.CompanyConfig;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.utils.FileUtils;

public class AppUtils {

    /**
     * Supplies the company configuration JSON and the last face-authentication timestamp to the
     * two access checks.
     */
    private AppPreferences sessionRepo;
    private com.google.gson.Gson gson;
    /**
     * Supplies the timesheet status whose punch-in flag the access checks consult.
     */
    private ConfigManager attendanceRepo;
    private final Context context;

    public AppUtils(Context context, AppPreferences sessionRepo, com.google.gson.Gson gson, ConfigManager  attendanceRepo) {
        this.context = context;
        this.sessionRepo = sessionRepo;
        this.gson = gson;
        this.attendanceRepo = attendanceRepo;
    }

    /**
     * Returns true when the secure setting is missing, so a device without LOCATION_MODE counts as
     * high accuracy; the exception is only logged.
     */
    public static boolean isHighAccuracyLocationEnabled(Context context) {
        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } catch (Settings.SettingNotFoundException e) {
            timber.log.Timber.e(e);
            return true;
        }
    }

    /**
     * From Android P it asks LocationManager directly; older releases read the LOCATION_MODE
     * setting, where any mode but OFF counts as enabled. A missing setting yields false.
     */
    public static boolean isLocationEnabled2(Context context) {
        boolean locationEnabled;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocationManager locationManager = (LocationManager) context.getSystemService(
                        Context.LOCATION_SERVICE);
                locationEnabled = locationManager.isLocationEnabled();
            } else {
                locationEnabled
                        = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE)
                        != Settings.Secure.LOCATION_MODE_OFF;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationEnabled;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network, as in airplane mode, gives false rather than an exception.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void showKeyboard(Context context, EditText editText) {
        // The view is made focusable before requestFocus because an unfocusable EditText cannot
        // take focus, and the soft keyboard is shown only for a focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static boolean canDrawOverlays(Context context) {
        // Before Android M the overlay permission is granted at install time, so no runtime check
        // exists and true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Codes 2, 3 and 4 match the image, video and audio codes from getFileTypeCode, and each of
     * them scans the file the same way; 5, -1 and any other code do nothing.
     */
    public static void logByCode(int code, String fileName) {
        switch (code) {
            case 2:
                FileUtils.scanMediaFile(fileName);
                break;
            case 3:
                FileUtils.scanMediaFile(fileName);
                break;
            case 4:
                FileUtils.scanMediaFile(fileName);
                break;
            default:
        }
    }

    /**
     * Only the exact upper-case strings IMAGE, VIDEO and AUDIO trigger a scan; the switch on a
     * null type throws a NullPointerException.
     */
    public static void logMediaType(String type, String fileName) {
        switch (type) {
            case "IMAGE":
                FileUtils.scanMediaFile(fileName);
                break;
            case "VIDEO":
                FileUtils.scanMediaFile(fileName);
                break;
            case "AUDIO":
                FileUtils.scanMediaFile(fileName);
                break;
            default:
        }
    }

    public static void clearInputError(TextInputLayout inputLayout) {
        // Clearing the text alone keeps the error slot's space in the layout, so error display is
        // also turned off; layouts without an error enabled are left untouched.
        if (inputLayout.isErrorEnabled()) {
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
    }

    /**
     * The name must be non-null. Example: "photo.JPG?size=2" loses its query to become "photo.JPG"
     * and returns "jpg"; a name with no dot returns null.
     */
    public static String getFileExtension(final String
            fileName) {

        String filename = fileName;

        if (filename.contains("?")) {
            filename = filename.substring(0, filename.indexOf("?"));

        }

        if (filename.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = filename.substring(filename.lastIndexOf(".") + 1);
            // Cuts URL-encoded tails, e.g. "a.pdf%20copy" gives "pdf", and anything after a slash,
            // e.g. "v1.2/file" gives "2".
            if (ext.contains("%")) {
                ext = ext.substring(0, ext.indexOf("%"));
            }

            if (ext.contains("/")) {
                ext = ext.substring(0, ext.indexOf("/"));
            }

            return ext.toLowerCase();
        }
    }

    public static Intent createAppSettingsIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI opens the details screen of this app in system settings, where the user
        // can grant permissions denied earlier.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    public static int getFileTypeCode(String fileType) {
        if (fileType == null) {
            return -1;
        }
        if (fileType.contains("image/")) {
            return 2;
        }
        if (fileType.contains("video/")) {
            return 3;
        }
        if (fileType.contains("audio/")) {
            return 4;
        }
        if (fileType.contains(".document")
                || fileType.contains(".presentation")
                || fileType.contains(".spreadsheetml.sheet")
                || fileType.contains("application/pdf")
                || fileType.contains("text/*")) {
            return 5;
        }
        return -1;
    }

    public static String getBatteryLevel(Context context) {

        // Passing a null receiver does not register anything; it returns the last sticky
        // ACTION_BATTERY_CHANGED intent, which holds the current level.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = batteryIntent.hasExtra(BatteryManager.EXTRA_LEVEL) ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : 0;

        int scale = batteryIntent.hasExtra(BatteryManager.EXTRA_SCALE) ? batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : 0;

        // The level is divided by the scale to give a percentage: level 45 with scale 100 gives
        // 0.45 and the string "45", and level 7 with scale 10 gives "70".
        float batteryPct = level / (float) scale;
        return String.valueOf(Math.round((batteryPct * 100)));
    }


    public static Intent createWebIntent(String url) {
        String webUrl = url;
        if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
            webUrl = "http://" + webUrl;
        }
        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
        urlIntent.setData(Uri.parse(webUrl));
        return urlIntent;
    }

    public static Intent createDialIntent(String phoneNumber) {
        // ACTION_DIAL only fills the dialer with the number and places no call, so it needs no
        // call permission.
        Uri uri = Uri.parse("tel:" + phoneNumber);
        return new Intent(Intent.ACTION_DIAL, uri);
    }

    /**
     * Checks run in the order shown, so the first substring that matches picks the icon. Image and
     * video types have no branch and get the generic file icon, as does any other type. A null
     * mimeType throws.
     */
    public static Drawable getFileIcon(Context context, String mimeType) {
        Drawable drawable = null;
        if (mimeType.contains(".document")) {
            drawable = context.getResources().getDrawable(DrawableRes.ic_document);
        } else if (mimeType.contains(".presentation")) {
            drawable = context.getResources().getDrawable(DrawableRes.ic_presentation);
        } else if (mimeType.contains(".spreadsheetml.sheet")) {
            drawable = context.getResources().getDrawable(DrawableRes.ic_spreadsheet);
        } else if (mimeType.contains("application/pdf")) {
            drawable = context.getResources().getDrawable(DrawableRes.ic_pdf);
        } else if (mimeType.contains("text/*")) {
            drawable = context.getResources().getDrawable(DrawableRes.ic_text);
        } else if (mimeType.contains("audio/")) {
            drawable = context.getResources().getDrawable(DrawableRes.ic_audio);
        }

        if (drawable == null) {
            drawable = context.getResources().getDrawable(DrawableRes.ic_file);
        }
        return drawable;
    }

    public static String getErrorMessage(Throwable e) {
        String text = null;
        if (e instanceof HttpException) {
            // The error body is expected to be JSON such as {"message":"..."}; a missing, null or
            // non-JSON message leaves the result null. An OkHttp body can be read only once, so a
            // later read of this response's error body will fail.
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                JSONObject jsonObject = new JSONObject(body.string());
                if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                    text = jsonObject.getString("message");
                }
            } catch (JSONException | IOException jsonException) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * The file must lie under a path declared for the named FileProvider authority, otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    public static Intent createFileOpenIntent(Context context, File imageFile, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.selronia.android.employee.provider",
                imageFile.getParentFile()), "resource/folder");
        // setFlags replaces any other flags with the read grant, so the receiving app can open the
        // content URI without storage permission.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (name.contains(".doc") || name.contains(".docx")) {
            // Word document
            intent.setDataAndType(FileProvider.getUriForFile(context,
                    "com.selronia.android.employee.provider", imageFile), "application/msword");
        } else if (name.contains(".pdf")) {
            // PDF file
            intent.setDataAndType(FileProvider.getUriForFile(context,
                    "com.selronia.android.employee.provider", imageFile), "application/pdf");
        } else if (name.contains(".ppt") || name.contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(FileProvider.getUriForFile(context,
                    "com.selronia.android.employee.provider", imageFile), "application/vnd.ms-powerpoint");
        } else if (name.contains(".xls") || name.contains(".xlsx") || name.contains(".csv")) {
            // Excel file
            intent.setDataAndType(
                    FileProvider.getUriForFile(context,
                            "com.selronia.android.employee.provider", imageFile), "application/vnd.ms-excel");
        } else if (name.contains(".txt")) {
            // Text file
            intent.setDataAndType(
                    FileProvider.getUriForFile(context,
                            "com.selronia.android.employee.provider", imageFile), "text/plain");
        } else {
            // Other file
            intent.setDataAndType(
                    FileProvider.getUriForFile(context,
                            "com.selronia.android.employee.provider", imageFile), "*/*");
        }
        return intent;
    }

    /**
     * The MIME type comes from the file name at the end of the path, so the extension of the last
     * path segment decides which app opens it.
     */
    public static Intent createFileOpenIntentForPath(Context context, String filePath) {
        File file = new File(filePath);
        return createFileOpenIntent(context, file, file.getName());
    }

    /**
     * Returns the output URI, the camera intent and the path string from getSentImageInfo, in that
     * order. With EXTRA_OUTPUT set, the camera app writes to that URI and may return no image data
     * in its result, so callers keep the URI and string.
     */
    public static Triple<Uri, Intent, String> createImageCaptureResult(Context context) {
        Pair<String, Uri> pair = FileUtils.getSentImageInfo(context);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These extras are not part of the platform camera intent; each is read only by some
        // camera apps, so the SDK check picks the key those releases used and apps may ignore
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 0);
        } else {
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", false);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pair.second);
        // Grants write access to the content URI so the camera app can save the photo into it.
        cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        return new Triple<>(pair.second, cameraIntent, pair.first);
    }

    /**
     * Shared by every caller once built; getGlideOptions creates it on first use and returns the
     * same instance afterwards.
     */
    private static RequestOptions glideOptions;

    public static RequestOptions getGlideOptions() {
        if (glideOptions == null) {
            // RGB_565 uses 2 bytes per pixel instead of 4, and a 100x100 center-cropped override
            // keeps thumbnails small in memory and on disk.
            glideOptions = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(100, 100)
                    .centerCrop()
                    .placeholder(DrawableRes.ic_image_placeholder);
        }
        return glideOptions;
    }

    public static Intent createMapLocationIntent(double latitude, double longitude, String address) {
        // Locale.ENGLISH forces a dot as decimal separator, since a comma would break the geo URI.
        // %f prints six decimals, so 12.5 becomes "12.500000". The encoded address in parentheses
        // becomes the pin label.
        String uriString = String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f", latitude, longitude);
        uriString += "(" + Uri.encode(address) + ")";
        Uri uri = Uri.parse(uriString);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent createMapSearchIntent(String address) {
        // The query holds only the encoded address, so the map app searches for that text instead
        // of placing a pin at fixed coordinates.
        Uri uri = Uri.parse("geo:0,0?q=(" + Uri.encode(address) + ")");
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static String getMimeType(String url) {
        String type = null;
        // The extension comes from the URL text, so the result depends only on the name and not on
        // the file content; an unknown extension yields null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static int getPriorityColor(Context context, String textPriority) {
        int color;
        // Matching is case-sensitive, so "urgent" or any unknown value falls to the low colour; a
        // null priority throws in the switch.
        switch (textPriority) {
            case "URGENT":
                color = context.getResources().getColor(ColorRes.priority_urgent);
                break;
            case "HIGH":
                color = context.getResources().getColor(ColorRes.priority_high);
                break;
            case "MEDIUM":
                color = context.getResources().getColor(ColorRes.priority_medium);
                break;
            case "LOW":
            default:
                color = context.getResources().getColor(ColorRes.priority_low);
        }
        return color;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view a new View is used only to avoid a null reference; it is not
        // attached to a window, so the hide request may have no effect.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isServiceRunning(String serviceClassName, Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // On recent Android releases getRunningServices lists only the caller's own services.
            // A service counts only when it runs in the foreground, so a matching background
            // service still gives false.
            for (ActivityManager.RunningServiceInfo service: manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClassName.equals(service.service.getClassName())) {
                    if (service.foreground) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * putExtra returns the same intent, so callers can chain further changes or pass the result on
     * directly.
     */
    public static Intent markStartedFromNotification(Intent intent) {
        return intent.putExtra("STARTED_FROM_NOTIFICATION", true);
    }

    public static Intent markNotificationRedirect(Intent intent, String action) {
        return intent
                .putExtra("STARTED_FROM_NOTIFICATION", true)
                .putExtra("NOTIFICATION_REDIRECTION_ACTION_UID", action);
    }

    public String getStringResource(int name) {
        return context.getResources().getString(name);
    }


    /**
     * Returns null, not a denial, when no configuration is stored, after scheduling a sync;
     * callers must handle null. Otherwise the two customer flags select one of four rule sets
     * below.
     */
    public CheckedOption checkCustomerAccess() {
        String companyConfigString = sessionRepo.getCompanyConfiguration();
        CompanyConfig companyConfig = gson.fromJson(companyConfigString, CompanyConfig.class);

        if (companyConfig == null) {
            CompanyConfigSyncJob.buildRequest().schedule();
            return null;
        }

        // A face authentication stays valid for 30 minutes
        long faceAuthTs = sessionRepo.getFaceAuthTime();
        // toMinutes truncates: 30 minutes 59 seconds counts as 30 and passes, while 31 minutes 0
        // seconds fails. A face-auth time in the future gives a negative count and passes too.
        long millis = (System.currentTimeMillis() - faceAuthTs);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        boolean recentlyAuthenticated = minutes <= 30;


        if (companyConfig.getCustomers().isViewCustomersWithoutCheckIn() && !companyConfig.getCustomers().isRequireFacialAuthToViewCustomers()) {
            return new CheckedOption(true, null, null);
        }

        // When face auth is required without check-in, a punch-in passes only if check-in itself
        // demanded face auth; otherwise a face auth within the window is needed.
        if (companyConfig.getCustomers().isViewCustomersWithoutCheckIn() && companyConfig.getCustomers().isRequireFacialAuthToViewCustomers()) {
            if (attendanceRepo.getTimesheetStatus().isPunchedIn() && companyConfig.getTimesheet().getCheckIn().isRequireFacialAuth()) {
                return new CheckedOption(true, null, null);
            } else if (recentlyAuthenticated) {
                return new CheckedOption(true, null, null);
            } else {
                return new CheckedOption(false, "FACE_AUTH", "Please authenticate to view customers");
            }
        }

        // Both punch-in and a recent face auth are needed here. The reason code names what is
        // missing: FACE_AUTH when only punched in, PUNCH_IN when only recently authenticated, BOTH
        // when neither.
        if (!companyConfig.getCustomers().isViewCustomersWithoutCheckIn() && companyConfig.getCustomers().isRequireFacialAuthToViewCustomers()) {
            if (attendanceRepo.getTimesheetStatus().isPunchedIn() || recentlyAuthenticated) {
                if (attendanceRepo.getTimesheetStatus().isPunchedIn() && !recentlyAuthenticated) {
                    return new CheckedOption(false, "FACE_AUTH", "Please authenticate to view customers");
                } else if (!attendanceRepo.getTimesheetStatus().isPunchedIn() && recentlyAuthenticated) {
                    return new CheckedOption(false, "PUNCH_IN", "Please punch-in to view customers");
                } else {
                    return new CheckedOption(true, null, null);
                }
            } else {
                return new CheckedOption(false, "BOTH", "Please punch-in and authenticate to view customers");
            }
        }

        // Neither flag is set, so only punch-in decides access and face auth plays no part.
        if (!attendanceRepo.getTimesheetStatus().isPunchedIn()) {
            return new CheckedOption(false, "PUNCH_IN", "Please punch in to view customers");
        } else {
            return new CheckedOption(true, null, null);
        }
    }

    /**
     * Mirrors checkCustomerAccess step for step but reads the job flags and names jobs in the
     * messages, so a change to one rule set usually needs the same change in the other.
     */
    public CheckedOption checkJobAccess() {
        String companyConfigString = sessionRepo.getCompanyConfiguration();
        CompanyConfig companyConfig = gson.fromJson(companyConfigString, CompanyConfig.class);

        if (companyConfig == null) {
            CompanyConfigSyncJob.buildRequest().schedule();
            return null;
        }

        // A face authentication stays valid for 30 minutes
        long faceAuthTs = sessionRepo.getFaceAuthTime();
        long millis = (System.currentTimeMillis() - faceAuthTs);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Same window as checkCustomerAccess: a difference of up to 30 truncated minutes counts as
        // recent.
        boolean recentlyAuthenticated = minutes <= 30;


        if (companyConfig.getJobs().isViewJobsWithoutCheckIn() && !companyConfig.getJobs().isRequireFacialAuthToViewJobs()) {
            return new CheckedOption(true, null, null);
        }

        if (companyConfig.getJobs().isViewJobsWithoutCheckIn() && companyConfig.getJobs().isRequireFacialAuthToViewJobs()) {
            // A punch-in made with face auth at check-in stands in for a separate face auth here.
            if (attendanceRepo.getTimesheetStatus().isPunchedIn() && companyConfig.getTimesheet().getCheckIn().isRequireFacialAuth()) {
                return new CheckedOption(true, null, null);
            } else if (recentlyAuthenticated) {
                return new CheckedOption(true, null, null);
            } else {
                return new CheckedOption(false, "FACE_AUTH", "Please authenticate to view jobs");
            }
        }

        // Requires punch-in plus recent face auth, and reports which of the two is missing through
        // FACE_AUTH, PUNCH_IN or BOTH.
        if (!companyConfig.getJobs().isViewJobsWithoutCheckIn() && companyConfig.getJobs().isRequireFacialAuthToViewJobs()) {
            if (attendanceRepo.getTimesheetStatus().isPunchedIn() || recentlyAuthenticated) {
                if (attendanceRepo.getTimesheetStatus().isPunchedIn() && !recentlyAuthenticated) {
                    return new CheckedOption(false, "FACE_AUTH", "Please authenticate to view jobs");
                } else if (!attendanceRepo.getTimesheetStatus().isPunchedIn() && recentlyAuthenticated) {
                    return new CheckedOption(false, "PUNCH_IN", "Please punch-in to view jobs");
                } else {
                    return new CheckedOption(true, null, null);
                }
            } else {
                return new CheckedOption(false, "BOTH", "Please punch-in and authenticate to view jobs");
            }
        }

        // With neither job flag set, being punched in is both necessary and sufficient.
        if (!attendanceRepo.getTimesheetStatus().isPunchedIn()) {
            return new CheckedOption(false, "PUNCH_IN", "Please punch in to view jobs");
        } else {
            return new CheckedOption(true, null, null);
        }
    }

    public boolean isValidEmail(String email) {
        // Uses the platform's EMAIL_ADDRESS pattern, and matches() requires the whole string to
        // match, so surrounding spaces make the address invalid.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isNoConnectivityError(Throwable e) {
        return e instanceof NoConnectivityException;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String androidId = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        // A missing ID or the value "unknown" is replaced by a random UUID that is not stored, so
        // each such call returns a different ID.
        if (androidId == null || androidId.equals("unknown")) {
            androidId = UUID.randomUUID().toString();
        } else {
            timber.log.Timber.d("ANDROID ID: " + androidId);
        }
        return androidId;
    }
}
