/*
 * Reads the system's device id and falls back to a random one when none is available.
 */
package unnamed;

import android.provider.Settings;

import com.solterix.seafarer.trainning.MyApplication;

import java.util.UUID;

/**
 * Identifies this device.
 */
public class DeviceUtils {

    /**
     * The device's ANDROID_ID; where the system has none, a random id made for this call.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A fresh UUID is made on every fallback call, so repeated calls on such a device return
        // different ids.
        return id == null || id.isEmpty() ? UUID.randomUUID().toString() : id;
    }
}
