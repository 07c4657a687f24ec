package com.evdelix.app.register.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Small string cache kept as one file per key in the app's cache directory ("ACache"), so values
 * survive restarts until the cache is cleared.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by the directory's absolute path, so every caller for the same directory shares one
     * instance and its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /** The cache for this app (one instance per directory). */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    /**
     * Each key byte becomes two hex digits, so "ab" gives the file name "6162" and the name is
     * twice the key's UTF-8 length.
     */
    private File file(String key) {
        // the key in hex is a safe, unique file name
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(UTF8)) {
            name.append(String.format("%02x", b & 0xff));
        }
        return new File(dir, name.toString());
    }

    /** Stores value under key, replacing an earlier value. */
    public synchronized void put(String key, String value) {
        // The directory is created lazily, on the first write after it was cleared.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            // A null value is stored as an empty file, so it reads back as "" rather than null.
            out.write(value == null ? new byte[0] : value.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The value stored under key, or null when there is none. */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            // The whole file is read at once; if the file shrank, the loop stops early and keeps
            // only the bytes read.
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Deletes the value stored under key. */
    public synchronized boolean remove(String key) {
        // Returns false when nothing was stored under key.
        return file(key).delete();
    }
}
