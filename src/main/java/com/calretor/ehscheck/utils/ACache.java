/*
 * Stores strings and Serializable objects on disk under the app's files dir, one file per key,
 * behind one lazily created instance for the whole process. put turns the value into bytes (UTF-8
 * text or Java serialization) and hands them to write; the getters call read and decode the bytes,
 * returning null when the file is missing or unreadable. Every public method synchronizes on that
 * single instance, so a put and a get from different threads do not interleave. Strings and
 * objects share one key space.
 */
package com.calretor.ehscheck.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Small on-disk key/value cache: one file per key under files/ACache.
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static ACache instance;

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            // Uses the application context so the instance never holds the Activity passed in; the
            // directory itself is only created on the first write.
            instance = new ACache(new File(context.getApplicationContext().getFilesDir(), "ACache"));
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        // A null string removes the key, the same as the Serializable overload.
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(UTF_8));
    }

    /**
     * A null value removes the key.
     */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is written when serialization fails, so any earlier value for the key stays
            // on disk.
            return;
        }
        write(key, bytes.toByteArray());
    }

    public synchronized String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF_8);
    }

    public synchronized Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            // Not a serialized object, or written by an incompatible class version.
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return keyFile(key).delete();
    }

    public synchronized void clear() {
        // listFiles returns null when the directory does not exist yet, so clearing a cache that
        // was never written does nothing.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File keyFile(String key) {
        // The file name is the key's String.hashCode in decimal, e.g. key "a" gives file "97"; a
        // null key throws NullPointerException.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data) {
        // When the directory is missing and cannot be made, the value is dropped without any
        // notice to the caller.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(keyFile(key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        File file = keyFile(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
