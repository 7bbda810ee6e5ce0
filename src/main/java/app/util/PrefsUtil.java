/*
 * Wraps one private SharedPreferences file named "zx" in typed getters and setters. They swallow
 * exceptions and fall back to an empty string, false or zero. String values under the keys in
 * ENCRYPTED_KEYS go through AesCipher on write and read, while getRawString and putRawString skip
 * that step. Push notices are kept as a JSON list under "systemMsg" and memoised in a static list
 * that saveNotice prepends to. resetPrefsOnce wipes the store only while the "reset90" flag is
 * absent; initDefaults always wipes it and then seeds the exam defaults.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.shell.AppInitializer;
import app.share.DeviceInfo;
import com.belraren.base.BaseApplication;
import com.belraren.bean.JGBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PrefsUtil {

    // 这些键的值加密后存储
    public static String[] ENCRYPTED_KEYS = {"name", "userName", "phone", "img"};

    /**
     * Memo of the decoded systemMsg list; null means not loaded yet. getSystemMsgs fills it and
     * initDefaults clears it. A direct putPrefString to systemMsg leaves it as it was.
     */
    public static ArrayList<JGBean> cachedSystemMsgs;

    /**
     * After this sets reset90 to true, later calls find the flag and leave the store alone. The
     * flag comes back only if the store is wiped without setting it again.
     */
    public static void resetPrefsOnce() {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            if (!prefs.getBoolean("reset90", false)) {
                SharedPreferences.Editor editor = prefs.edit();
                // An editor applies clear before its puts at commit time, so reset90 is kept while
                // every other key is dropped.
                editor.clear();
                editor.putBoolean("reset90", true);
                // commit writes to disk synchronously before returning.
                editor.commit();
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always wipes the store and drops the notice memo. It then writes the exam defaults, rebuilds
     * BaseApplication.dataHelper and refreshes the sign. An exception at any step prints and skips
     * the remaining steps.
     */
    public static void initDefaults() {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.putBoolean("reset90", true);
            editor.commit();
            editor.apply();
            // With the memo reset, the next getSystemMsgs reloads from the now-empty store and
            // gets an empty list.
            cachedSystemMsgs = null;
            putPrefInt("ExamId", 2);
            putPrefInt("TkTypeId", 1);
            putPrefInt("leibieId", 1);
            putPrefInt("leibieId", 1);
            putPrefString("leibie", "临床执业医师");
            BaseApplication.dataHelper = new DeviceInfo(BaseApplication.getContext());
            AppInitializer.refreshSign();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only once. Callers receive the shared list itself, so changes one caller makes to it
     * are seen by every later caller.
     */
    public static ArrayList<JGBean> getSystemMsgs() {
        if (cachedSystemMsgs == null) {
            cachedSystemMsgs = loadSystemMsgs();
        }
        return cachedSystemMsgs;
    }

    /**
     * Returns a new empty list when nothing is stored; otherwise Gson decodes the JSON array. A
     * malformed value throws out of this method, because there is no catch here.
     */
    public static ArrayList<JGBean> loadSystemMsgs() {
        ArrayList<JGBean> msgs = new ArrayList<>();
        String raw = getPrefString("systemMsg");
        if (!TextUtils.isEmpty(raw)) {
            java.lang.reflect.Type type = new TypeToken<List<JGBean>>() {
            }.getType();
            msgs = BaseApplication.getGson().fromJson(raw, type);
        }
        return msgs;
    }

    /**
     * A missing key yields an empty string. For encrypted keys, the stored value (or the empty
     * default) is passed to AesCipher.decrypt. Any exception, including the one a null key raises
     * at equals, also yields an empty string.
     */
    public static String getPrefString(String key) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            boolean isEncrypted = false;
            for (int i = 0; i < ENCRYPTED_KEYS.length; i++) {
                if (key.equals(ENCRYPTED_KEYS[i])) {
                    isEncrypted = true;
                    break;
                }
            }
            if (isEncrypted) {
                String encrypted = prefs.getString(key, "");
                return AesCipher.decrypt(encrypted);
            } else {
                return prefs.getString(key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean getPrefBoolean(String key) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            return prefs.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getPrefInt(String key) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            return prefs.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads without the decryption step, so for an ENCRYPTED_KEYS key it returns the stored
     * ciphertext.
     */
    public static String getRawString(String key) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            return prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns a boxed Long that is 0 both when the key is absent and when reading fails.
     */
    public static Long getPrefLong(String key) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            return prefs.getLong(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * A null or empty key is ignored. For encrypted keys, the encrypted form is what is logged and
     * stored. If encryption or writing fails, the error is printed and nothing is saved.
     */
    public static void putPrefString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            boolean isEncrypted = false;
            for (int i = 0; i < ENCRYPTED_KEYS.length; i++) {
                if (key.equals(ENCRYPTED_KEYS[i])) {
                    isEncrypted = true;
                    break;
                }
            }
            if (isEncrypted) {
                String encrypted = AesCipher.encrypt(value);
                LogUtil.logInfo("存本地的数据：" + key + ":" + encrypted);
                editor.putString(key, encrypted);
            } else {
                editor.putString(key, value);
            }
            editor.commit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putPrefBoolean(String key, boolean value) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.commit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putPrefInt(String key, int value) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.commit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the value exactly as given, even under an ENCRYPTED_KEYS key. A later getPrefString
     * on that key would then pass the plain text to AesCipher.decrypt.
     */
    public static void putRawString(String key, String value) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is unboxed for putLong, so a null argument throws inside the try and is only
     * printed.
     */
    public static void putPrefLong(String key, Long value) {
        try {
            Context ctx = BaseApplication.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("zx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.commit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a push notice in front of the cached list and stores the list under "systemMsg".
     */
    public static void saveNotice(JGBean notice) {
        ArrayList<JGBean> msgs = getSystemMsgs();
        // Index 0 holds the newest notice. The memo list is changed in place, so it already holds
        // the notice before the write.
        msgs.add(0, notice);
        // systemMsg is not in ENCRYPTED_KEYS, so the list is stored as plain JSON.
        putPrefString("systemMsg", BaseApplication.getGson().toJson(msgs));
    }

    // Other names callers use for the accessors above; same store, same encryption rules.
    public static String getString(String key) {
        return getPrefString(key);
    }

    public static String get(String key) {
        return getPrefString(key);
    }

    public static String read(String key) {
        return getPrefString(key);
    }

    public static void putString(String key, String value) {
        putPrefString(key, value);
    }

    public static void put(String key, String value) {
        putPrefString(key, value);
    }

    public static int getInt(String key) {
        return getPrefInt(key);
    }

    public static void putInt(String key, int value) {
        putPrefInt(key, value);
    }
}
