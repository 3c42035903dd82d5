/*
 * Stores Gson-serialized objects as files in a per-type subfolder of the app's files directory,
 * naming each file by the MD5 hex of its key. initCachePath must run before any instance is built
 * or any path method is called, because the directory roots are static fields set only there.
 * writeCache serializes the object and replaces the file; readCache reads the whole file back and
 * deserializes it, failing with FileNotFoundException when no file exists for the key.
 * deleteCacheData removes one entry, and getOldCacheWallet reads wallet data under the same naming
 * from the cache directory instead.
 */
package com.rentavel.hunterwallet.cahe;

import android.content.Context;
import android.os.Environment;

import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCache {
  private static final String TAG = "FileCache";
  /**
   * Read chunk size of 1024 * 500 = 512000 bytes.
   */
  private static final int BUFFER_SIZE = 1024 * 500; // 500k
  private String cacheFolderPath;
  /**
   * Set by initCachePath; until then paths built from it begin with "null".
   */
  private static String FILE_DIR;//getFilesDir(),Storage => data/data/
  private static String CACHE_DIR; // getCacheDir(), storage => data/data/

  private CacheDataType dataType;

  public static String getCacheRoot() {
    return FILE_DIR;
  }

  public static void initCachePath(Context context) {
    FILE_DIR = context.getFilesDir().getAbsolutePath();
    CACHE_DIR = context.getCacheDir().getAbsolutePath();
    LogUtil.d(TAG, "initCachePath: [" + FILE_DIR + "]");
  }

  public FileCache(CacheDataType dataType) {
    this.dataType = dataType;
    // The folder path is fixed at construction, so a later initCachePath call does not change it
    // for this instance.
    cacheFolderPath = getFileDirFolderPath(dataType);
    LogUtil.d(TAG, "FileCache() called with: cacheFolderPath = [" + cacheFolderPath + "]");
  }

  public static String getFileDirFolderPath(CacheDataType type) {
    return FILE_DIR + "/" + type.subFolder + "/";
  }

  public static String getCacheDirFolderPath(CacheDataType type) {
    return CACHE_DIR + "/" + type.subFolder + "/";
  }


  public String getFolderPath() {
    return cacheFolderPath;
  }

  private String getFilePath(String fileName) {
    return cacheFolderPath + fileName;
  }

  public void writeCacheData(String key, Object jsonObj) {
    // Hashing turns any key into a 32-character hex file name, so keys containing slashes or other
    // path characters still map to a single file.
    key = encodeMD5(key);

    File dir = new File(cacheFolderPath);
    // mkdirs leaves an existing directory as it is.
    dir.mkdirs();

    String cacheFilePath = getFilePath(key);
    File cacheFile = new File(cacheFilePath);
    if (cacheFile.exists()) {
      // Any previous entry is removed first, so the write below replaces it rather than appending.
      cacheFile.delete();
    }
    try {
      cacheFile.createNewFile();
    } catch (IOException e) {
      LogUtil.e(TAG, "Create cache file [" + cacheFilePath + "] failed!, e= " + e);
    }
    try {
      // Serialization and write failures end here, so the caller gets no signal and may find the
      // newly created empty file on the next read.
      writeFile(cacheFilePath, GsonInstance.get().toJson(jsonObj));
    } catch (Exception e) {

    }
  }

  private void writeFile(String filePath, String content) throws Exception {
    FileOutputStream fStream = null;
    try {
      fStream = new FileOutputStream(filePath);
      // Bytes use the platform default charset, the same one readFile's buffer.toString decodes
      // with.
      fStream.write(content.getBytes());
      LogUtil.i(TAG, "Writing cache file[" + filePath + "] Success!");
    } catch (Exception e) {
      LogUtil.e(TAG, "Writing cache file[" + filePath + "] failed!");
      LogUtil.e(LogUtil.getStackTrace(e));
      // Rethrown after logging so writeCacheData sees the failure.
      throw e;
    } finally {
      if (fStream != null) {
        try {
          fStream.flush();
          fStream.close();
        } catch (IOException e) {
          LogUtil.e(LogUtil.getStackTrace(e));
        }
      }
    }
  }

  public String readCacheData(String key) throws IOException {
    String filePath = getFilePath(encodeMD5(key));
    return readFile(filePath);
  }

  private String readFile(String filePath) throws IOException {
    File file = new File(filePath);
    if (!file.exists()) {
      // A missing entry surfaces to readCache callers as this exception rather than as null.
      throw new FileNotFoundException("path = " + filePath);
    }

    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(filePath);
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] buf = new byte[BUFFER_SIZE];
      int hasRead = 0;
      // Appends each chunk until read returns -1 at end of file, so files larger than the buffer
      // are read whole.
      while ((hasRead = fileInputStream.read(buf)) != -1) {
        buffer.write(buf, 0, hasRead);
      }
      LogUtil.i(TAG, "Reading cache file[" + filePath + "] Success!");
      return buffer.toString();
    } catch (Exception e) {
      LogUtil.e(TAG, "Reading cache file[" + filePath + "] fail!");
      LogUtil.e(LogUtil.getStackTrace(e));
      throw e;
    } finally {
      if (fileInputStream != null) {
        try {
          fileInputStream.close();
        } catch (IOException e) {
          LogUtil.e(LogUtil.getStackTrace(e));
        }
      }
    }
  }

  public void deleteCacheData(String key) {
    String filePath = getFilePath(encodeMD5(key));
    File cacheFile = new File(filePath);
    if (cacheFile.exists()) {
      cacheFile.delete();
    }
  }

  public <T> T readCache(String key, Class<T> clazz) throws IOException {
    long b_time = System.currentTimeMillis();
    String json = readCacheData(key);
    long e_time = System.currentTimeMillis();
    // The logged duration covers only the file read, not the Gson parse that follows.
    LogUtil.d(TAG, "readCache size[" + json.getBytes().length + "], duration: " + (e_time - b_time));
    return GsonInstance.get().fromJson(json, clazz);
  }

  public <T> T readCache(String key, Type clazz) throws IOException {
    long b_time = System.currentTimeMillis();
    String json = readCacheData(key);
    long e_time = System.currentTimeMillis();
    LogUtil.d(TAG, "readCache size[" + json.getBytes().length + "], duration: " + (e_time - b_time));
    return GsonInstance.get().fromJson(json, clazz);
  }

  public <T> void writeCache(String key, T data) {
    writeCacheData(key, data);
  }

  public static void clearCache() {
    File dir = new File(FILE_DIR);
    if (dir.exists()) {
      dir.delete();
    }
  }

  public static String encodeMD5(String value) {
    String returnString = null;
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.reset();
      // Hashes the key's default-charset bytes; MD5 gives 16 bytes and each becomes two hex
      // characters, high nibble first, e.g. byte 0xA3 gives v = 163, hexArray[10] = 'a' and
      // hexArray[3] = '3'.
      md.update(value.getBytes());
      byte[] digesta = md.digest();
      int l = digesta.length;

      char[] hexArray = "0123456789abcdef".toCharArray();
      StringBuilder sb = new StringBuilder(2 * l);
      for (int j = 0; j < l; j++) {
        int v = digesta[j] & 0xFF;
        sb.append(hexArray[v >>> 4]);
        sb.append(hexArray[v & 0x0F]);
      }

      returnString = sb.toString();
    } catch (NoSuchAlgorithmException e) {
      // Without MD5 the method returns null, and the file name built from it becomes "null".
      LogUtil.e(TAG, LogUtil.getStackTrace(e));
    }
    return returnString;
  }

  // Returns the application's external cache directory, or the internal cache directory when external storage is removable and not mounted
  public static String getDiskCacheDir(Context context) {
    String cachePath;
    if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())) {
      cachePath = context.getExternalCacheDir().getAbsolutePath();
    } else {
      cachePath = context.getCacheDir().getAbsolutePath();
    }
    return cachePath;
  }

  public String getOldCacheWallet(String key) throws IOException {
    key = encodeMD5(key);
    // Uses the same MD5 naming, but reads from the cache directory's Wallet subfolder rather than
    // the files directory that writeCache uses.
    return readFile(getCacheDirFolderPath(CacheDataType.Wallet) + key);
  }


}
