/*
 * Captures a one-time snapshot of app and device identity as final strings when constructed.
 * DevInfo builds a JSON document with reflection: public static fields of BuildConfig, Build and
 * Build.VERSION, and for each hardware sensor the values of its public no-argument getters. That
 * JSON is then digested with MD5. Errors are caught per entry or per section and logged or
 * printed, so a failing field, getter or permission yields an empty string or a missing key
 * instead of an exception from the constructor.
 */
package com.mivaren.internal.objects;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.mivaren.BuildConfig;
import com.mivaren.apis.objects.TLLaunchOptions;
import com.mivaren.apis.util.TLDiag;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TLData {
    private static final String LOG_AREA = "TLData";

    //region Consts

    private static final String TAG = "AndroidData";

    //endregion

    //region Properties

    public final String appId;
    public final String adId;
    public final String launchOptions;
    public final String deviceInfo;
    public final String deviceInfoMd5;
    public final String deviceId;
    public final String devName;
    public final String devModel;
    public final String osName;
    public final String osVersion;
    public final String telephonyId;

    //endregion

    //region Initialization

    public TLData(final Context context, final TLLaunchOptions launchOptions) {
        appId = context.getPackageName();
        // A null launch options object is stored as an empty string.
        this.launchOptions = launchOptions != null ? launchOptions.jsonString() : "";
        deviceInfo = DevInfo(context);
        // deviceInfo must be computed first, because the digest is taken over that exact JSON
        // text.
        deviceInfoMd5 = Md5(deviceInfo);
        deviceId = DeviceId(context);
        devName = "";
        devModel = Build.MANUFACTURER + " " + Build.MODEL;
        osName = getOsName();
        osVersion = getOsVersion();
        telephonyId = TelephonyId(context);
        adId = "";
    }

    //endregion

    //region Utils

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        // The SDK level as a decimal string, for example "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    private String DevInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OS", "Android");
            jsonObject.put("TelephonyId", TelephonyId(context));
            jsonObject.put("BuildConfig", GetFields(BuildConfig.class));
            jsonObject.put("Build", GetFields(Build.class));
            jsonObject.put("Version", GetFields(Build.VERSION.class));
            jsonObject.put("Sensors", GetSensors(context));
        } catch (JSONException e) {
            // A JSONException skips the remaining puts. Keys already added stay in the output.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    private String Md5(String info) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. Base64.DEFAULT wraps lines and ends with
            // a newline, so the 16-byte digest becomes 24 characters plus a trailing newline.
            md.update(info.getBytes());
            return Base64.encodeToString(md.digest(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only if hashing throws, for example when MD5 is unavailable.
        return "";
    }

    private JSONObject GetSensors(Context context) {
        JSONObject sensorsJson = new JSONObject();
        final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            try {
                for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                    // Entries are keyed by sensor name, so a later sensor with the same name
                    // replaces the earlier one. A JSONException ends the loop, and sensors already
                    // added are kept.
                    sensorsJson.put(sensor.getName(), GetGetters(sensor));
                }
            } catch (final JSONException e) {
                TLDiag.w(TAG, "Error creating json");
            }
        }
        return sensorsJson;
    }

    /**
     * A method is treated as a getter when it is public, takes no parameters, and its name starts
     * with "get" but not with either listed prefix.
     */
    private boolean IsGetter(Method method) {
        return Modifier.isPublic(method.getModifiers()) &&
                method.getName().startsWith("get") &&
                !method.getName().startsWith("getUAField") && !method.getName().startsWith("getMmsU") &&
                method.getParameterTypes().length == 0;
    }

    /**
     * Matching is by prefix on the name with "get" already removed.
     */
    private boolean ShouldExclude(String methodName, List<String> excludeSensorNames) {
        for (String name : excludeSensorNames) {
            if (methodName.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject GetGetters(Object obj) {
        List<String> excludeSensorNames = new ArrayList<>();
        // Uses an empty exclusion list, so every getter passes this filter.
        return GetGetters(obj, excludeSensorNames);
    }

    private JSONObject GetGetters(Object obj, List<String> excludeSensorNames) {
        JSONObject jsonObj = new JSONObject();
        for (Method method : obj.getClass().getDeclaredMethods()) {
            // The JSON key is the method name without its first three characters, so getVendor
            // becomes "Vendor".
            String methodName = method.getName().substring(3);
            if (IsGetter(method) && !ShouldExclude(methodName, excludeSensorNames)) {
                String value;
                try {
                    Class<?> returnType = method.getReturnType();
                    // An invocation failure is caught below and stored as an empty string.
                    Object rtnValue = method.invoke(obj);
                    if (rtnValue == null) {
                        value = "";
                    } else if (returnType.equals(String.class)) {
                        value = (String) rtnValue;
                    } else {
                        // Values that are not strings are stored as their toString text, so an int
                        // 3 becomes "3".
                        value = rtnValue.toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                } catch (Exception e) {
                    //may fail to invoke some methods
                    value = "";
                }
                try {
                    jsonObj.put(methodName, value);
                } catch (final JSONException e) {
                    TLDiag.w(TAG, "Error creating json");
                }
            }
        }

        return jsonObj;
    }

    private JSONObject GetFields(Class c) {
        JSONObject jsonObject = new JSONObject();
        for (Field field : c.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers())) {
                try {
                    // Passing null works only for static fields. Reading an instance field throws
                    // NullPointerException, which the generic catch logs before moving on.
                    Object value = field.get(null);
                    if (value == null) {
                        jsonObject.put(field.getName(), "");
                    } else {
                        jsonObject.put(field.getName(), value);
                    }
                } catch (JSONException e) {
                    TLDiag.w(TAG, "Error creating json");
                } catch (Exception e) {
                    TLDiag.w(LOG_AREA, "Error getting fields: " + e);
                }

            }
        }

        return jsonObject;
    }

    /**
     * Derives a name-based UUID from the ANDROID_ID bytes, so the value stays the same as long as
     * ANDROID_ID does. The random UUID is used only if the "utf8" encoding throws. The result is
     * uppercased with the default locale.
     */
    public static String DeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        UUID uuid = UUID.randomUUID();
        try {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return uuid.toString().toUpperCase(Locale.getDefault());
    }

    private static String TelephonyId(Context context) {
        String telephonyId = "";
        // Without READ_PHONE_STATE, the method returns an empty string without touching
        // TelephonyManager.
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                TLDiag.d(TAG, "TelephonyId TelephonyManager is null");
            } else {
                try {
                    // getDeviceId can throw, for example SecurityException. In that case, or when
                    // it returns null, the result is an empty string.
                    telephonyId = tm.getDeviceId();
                    if (telephonyId == null) {
                        telephonyId = "";
                    }
                } catch (Exception e) {
                    TLDiag.d(TAG, "TelephonyId getDeviceId exception: " + e.getMessage());
                }
            }
        } else {
            TLDiag.d(TAG, "TelephonyId missing READ_PHONE_STATE permission");
        }

        return telephonyId;
    }

    //endregion
}
