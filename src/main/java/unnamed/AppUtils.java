/*
 * Static helpers with no shared state except lastClickTime, which isFastClick reads and rewrites
 * on every call. The cache helpers walk the cache folders recursively: folderSize adds up file
 * lengths, formatSize turns the sum into B, KB, MB or GB, and deleteContents removes children
 * depth-first. Both QQ helpers build a scheme URI and go through openQQ, which shows a toast when
 * no app can open it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: empty checks, time, number and phone formatting, the app version, the cache
 * and opening QQ.
 */
public class AppUtils {

    /** Two taps closer together than this count as one. */
    private static final long FAST_CLICK_MS = 500;
    /**
     * Starts at zero, so the first call counts as slow. It is shared by all callers, so a tap on
     * one button makes a quick tap on another count as fast.
     */
    private static long lastClickTime;

    /**
     * True for null and for a value whose text is empty or only spaces.
     */
    public static boolean isEmpty(Object value) {
        // Works on any object through toString; the number 0 is not empty, because its text is
        // "0".
        return value == null || value.toString().trim().length() == 0;
    }

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on; 2,100,000 gives
     * "35:00".
     */
    public static String formatTime(long millis) {
        // Negative durations count as zero, and hours do not wrap: 90,000,000 ms is 90,000 s,
        // giving "25:00:00".
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        // Under an hour, 65,000 ms is 65 s, giving "01:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A point in time (epoch milliseconds) in the given pattern.
     */
    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Parses a date in the given pattern into epoch milliseconds; text that does not match gives 0.
     */
    public static long stringToMillis(String text, String pattern) {
        try {
            // Month and day names in the pattern follow the device locale. A failed parse returns
            // 0, which callers cannot tell apart from the epoch itself.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A number given as text with exactly two decimals: "80.0" gives "80.00", "2.5" gives "2.50".
     */
    public static String formatDecimal(String number) {
        // Text that is not a number, or null, makes parseDouble throw. The decimal separator
        // follows the default locale, so it can be a comma.
        return new DecimalFormat("0.00").format(Double.parseDouble(number));
    }

    /**
     * Hides the middle four digits: "13812345678" gives "138****5678". Shorter text is returned
     * as it is.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7 on, so text longer than 11
        // characters keeps its whole tail.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit, so spaces or a country prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The versionName of this app's package, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks only for the basic package info.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Total size of the app's internal and external cache folders, e.g. "1.25MB".
     */
    public static String getCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        // The external cache counts only while external storage is mounted; a null
        // getExternalCacheDir counts as 0 in folderSize.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Deletes everything inside the app's internal and external cache folders.
     */
    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * At most count items picked at random from the list, in random order. A list with no more
     * than count items comes back whole, shuffled.
     */
    public static <T> List<T> pickQuestions(List<T> list, int count) {
        // Copies first, so the caller's list is never reordered, and copies the subList so the
        // result does not hold the whole shuffled list. For example, 50 questions with count 20
        // give 20 random ones.
        List<T> picked = new ArrayList<>(list);
        Collections.shuffle(picked);
        return picked.size() > count ? new ArrayList<>(picked.subList(0, count)) : picked;
    }

    /**
     * True when the previous call was less than FAST_CLICK_MS ago.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The timestamp is updated even on a fast call, so steady taps every 400 ms all count as
        // fast.
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /**
     * Opens a QQ chat with the given QQ number.
     */
    public static void openQQChat(Context context, String qq) {
        // The number is appended as it is, with no escaping.
        openQQ(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /**
     * Opens QQ on the group that the given group key stands for.
     */
    public static void joinQQGroup(Context context, String key) {
        openQQ(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    private static void openQQ(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            // Plain files count their own length; folders recurse into each child.
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder that cannot be read, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, because File.delete removes only empty folders; a failed delete
            // is ignored.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Thresholds are powers of 1024. 1,310,720 bytes is 1.25 × 1024², giving "1.25MB"; sizes
        // under 1024 get no decimals, as in "512B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + "KB";
        }
        if (bytes < 1024L * 1024 * 1024) {
            return format.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return format.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }
}
