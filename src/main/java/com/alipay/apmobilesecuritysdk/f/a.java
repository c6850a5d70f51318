/*
 * Static helpers that store and fetch string values by key, either inside JSON text obtained
 * through FileStorage for a given name or in a preferences store reached through SpStore, passing
 * each value through CipherUtils on the way in or out. The two methods that take a name and no
 * Context are static synchronized, so they hold the class lock and never run at the same time as
 * each other. Each method wraps its main work in a catch of Throwable, so the readers return null
 * and the writers return quietly on any failure.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CipherUtils;
import unnamed.FileStorage;
import unnamed.SpStore;
import unnamed.StorageState;
import unnamed.TextUtils2;

public class a
{
  /** Reads the JSON stored under name and returns the decrypted value of key. */
  public static synchronized String a(String name, String key)
  {
    if (TextUtils2.a(name) || TextUtils2.a(key)) {
      return null;
    }
    try
    {
      // Content for which TextUtils2.a is false gets parsed; invalid JSON, or a key absent from
      // it, makes getString throw, and the catch turns that into null.
      String content = FileStorage.a(name);
      if (!TextUtils2.a(content))
      {
        String value = new JSONObject(content).getString(key);
        if (TextUtils2.a(value)) {
          return null;
        }
        return CipherUtils.b(CipherUtils.a(), value);
      }
    }
    catch (Throwable e)
    {
      return null;
    }
    return null;
  }
  
  /** Returns the decrypted value stored under key in the given preferences. */
  public static String a(Context context, String prefsName, String key)
  {
    if (context != null && !TextUtils2.a(prefsName))
    {
      if (TextUtils2.a(key)) {
        return null;
      }
      try
      {
        String stored = SpStore.a(context, prefsName, key, "");
        if (TextUtils2.a(stored)) {
          return null;
        }
        return CipherUtils.b(CipherUtils.a(), stored);
      }
      catch (Throwable e)
      {
        return null;
      }
    }
    return null;
  }
  
  /**
   * Builds the JSON with the encrypted value under key, then clears the system
   * property of that name and deletes its copy on external storage.
   */
  public static synchronized void a(String name, String key, String value)
  {
    if (TextUtils2.a(name) || TextUtils2.a(key)) {
      return;
    }
    try
    {
      String content = FileStorage.a(name);
      JSONObject json = new JSONObject();
      if (TextUtils2.b(content))
      {
        try
        {
          json = new JSONObject(content);
        }
        catch (Exception e)
        {
          // Content that does not parse is replaced by an empty object, so the new entry is still
          // added.
          json = new JSONObject();
        }
      }
      // put replaces any earlier entry under the same key.
      json.put(key, CipherUtils.a(CipherUtils.a(), value));
      json.toString();
      try
      {
        // Errors here, such as a SecurityException, are ignored so the external storage step below
        // still runs.
        System.clearProperty(name);
      }
      catch (Throwable e) {}
      if (StorageState.a())
      {
        // The path is relative to the external storage directory; for name "x" it is
        // .SystemConfig/x there, and only an existing regular file at that path is deleted.
        String path = ".SystemConfig" + File.separator + name;
        try
        {
          if (StorageState.a())
          {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            if (file.exists() && file.isFile()) {
              file.delete();
            }
          }
        }
        catch (Exception e) {}
      }
    }
    catch (Throwable e) {}
  }
  
  /** Encrypts value and stores it under key in the given preferences. */
  public static void a(Context context, String prefsName, String key, String value)
  {
    if (TextUtils2.a(prefsName) || TextUtils2.a(key)) {
      return;
    }
    if (context == null) {
      return;
    }
    try
    {
      String encrypted = CipherUtils.a(CipherUtils.a(), value);
      Map<String, String> values = new HashMap<>();
      // A one-entry map carries the single key and its value to SpStore.a.
      values.put(key, encrypted);
      SpStore.a(context, prefsName, values);
    }
    catch (Throwable e) {}
  }
}
