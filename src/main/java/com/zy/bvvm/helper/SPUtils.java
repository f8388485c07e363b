package com.zy.bvvm.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zy.bvvm.app.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's one SharedPreferences file. String, Integer, Boolean, Float and Long are stored as such;
 * any other Serializable is stored as the Base64 text of its Java serialization.
 */
public final class SPUtils {
    private static final String FILE_NAME = "bvvm_data";

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // putString with null removes the key, so a later get returns the default.
        if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Needs a Serializable value. Otherwise writeObject throws and the key is reported as
            // unsavable.
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                throw new IllegalArgumentException("不能保存 " + key, e);
            }
        }
        // apply() writes to disk in the background, but get() sees the new value at once.
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent. A default that is not a
     * String, number or Boolean (e.g. an ArrayList) means the value is a serialized object.
     */
    public static Object get(String key, Object defaultValue) {
        // getAll() returns the type as saved, not coerced to the default's type. An Integer read
        // with a String default still comes back as an Integer.
        Object value = sp().getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue instanceof String || defaultValue instanceof Number
                || defaultValue instanceof Boolean) {
            return value;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode((String) value, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any decoding failure, including a value that was not saved as a serialized object,
            // yields the default.
            return defaultValue;
        }
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }
}
