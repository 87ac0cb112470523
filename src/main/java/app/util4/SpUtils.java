/*
 * Wraps named SharedPreferences files and caches one wrapper per file name. init must store a
 * context first, because the constructor opens the file and a single Editor from it. An instance
 * built before init keeps null prefs and editor for good, since getInstance caches it, and every
 * call on it then returns defaults or does nothing. Getters return the supplied default for an
 * empty key, and putters ignore an empty key.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>SharedPreference 辅助类</p>
 * 使用方法：<pre>
 *     [step 1]：首先调用 SpUtils.init(context) 传入Context；
 *     [step 2]：通过 SpUtils.getInstance("指定文件名") 获取实例，使用 fileName.xml
 * </pre>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SpUtils {
  // Keyed by file name and touched only inside the synchronized getInstance.
  private static Map<String, SpUtils> instances = new HashMap<>();

  private SharedPreferences prefs;
  // One Editor is reused for every write, and each put applies its change immediately.
  private SharedPreferences.Editor editor;

  private SpUtils(final String fileName) {
    // With no context yet, both fields stay null, but the instance is still cached.
    if (appContext != null) {
      prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
      if (prefs != null) {
        editor = prefs.edit();
      }
    }
  }

  /**
   * 获取或创建一个指定的sp
   *
   * @param fileName 文件名,不可空
   * @return 返回一个已经初始化好的实例
   * @throws RuntimeException 如果传入的fileName为空/null
   */
  public static synchronized SpUtils getInstance(final String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      throw new RuntimeException("please make sure you have valid file name");
    }
    // Repeated calls with the same name return the same object, so calling getInstance("a") twice
    // yields one instance.
    SpUtils utils = instances.get(fileName);
    if (utils == null) {
      utils = new SpUtils(fileName);
      instances.put(fileName, utils);
    }
    return utils;
  }

  public void putInt(final String key, final int value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    if (editor != null) {
      editor.putInt(key, value);
      // apply updates the in-memory values at once and writes to disk in the background, with no
      // result reported.
      editor.apply();
    }
  }

  public boolean getBoolean(final String key, final boolean defaultValue) {
    if (TextUtils.isEmpty(key)) {
      return defaultValue;
    }
    //noinspection SimplifiableIfStatement
    if (prefs != null) {
      return prefs.getBoolean(key, defaultValue);
    }
    return defaultValue;
  }

  public int getInt(final String key, final int defaultValue) {
    if (TextUtils.isEmpty(key)) {
      return defaultValue;
    }
    if (prefs != null) {
      return prefs.getInt(key, defaultValue);
    }
    return defaultValue;
  }

  public String getString(final String key, final String def) {
    if (TextUtils.isEmpty(key)) {
      return def;
    }
    if (prefs != null) {
      return prefs.getString(key, def);
    }
    return def;
  }

  public long getLong(final String key, long defaultValue) {
    if (TextUtils.isEmpty(key)) {
      return defaultValue;
    }
    if (prefs != null) {
      return prefs.getLong(key, defaultValue);
    }
    return defaultValue;
  }

  public Set<String> getStringSet(final String key, final Set<String> defaultValue) {
    if (TextUtils.isEmpty(key)) {
      return defaultValue;
    }
    if (prefs != null) {
      return prefs.getStringSet(key, defaultValue);
    }
    return defaultValue;
  }

  public void putBoolean(final String key, final boolean value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    if (editor != null) {
      editor.putBoolean(key, value);
      editor.apply();
    }
  }

  public void putLong(final String key, long value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    if (editor != null) {
      editor.putLong(key, value);
      editor.apply();
    }
  }

  public void putString(final String key, final String value) {
    // An empty or null value is ignored, so this never clears a key and any previous value stays;
    // remove is the only way to clear one.
    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
      return;
    }
    if (editor != null) {
      editor.putString(key, value);
      editor.apply();
    }
  }

  // Unlike the putters, this does not check the key for emptiness.
  public void remove(String key) {
    if (editor != null) {
      editor.remove(key);
      editor.apply();
    }
  }

  @SuppressLint("StaticFieldLeak")
  private static Context appContext;

  /**
   * 初始化SP操作类
   *
   * @param context applicationContext
   */
  public static void init(@NonNull Context context) {
    // Stored as given; AppContext passes the application context.
    SpUtils.appContext = context;
  }

  private static final Set<String> reservedKeys = new HashSet<>(0);
  private static final Object lock = null;
}
