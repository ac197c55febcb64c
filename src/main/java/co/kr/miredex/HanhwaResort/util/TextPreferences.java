/*
 * Keeps string settings in a Java properties file. Every method is synchronized on the instance,
 * so calls from several threads do not interleave.
 */
package co.kr.miredex.HanhwaResort.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Key/value store in a text file. Ready() loads the file, Read/WriteString work on the loaded
 * values, CommitWrite() saves them and EndReady() ends a read-only session.
 */
public class TextPreferences {
    public final File file;
    public final Properties values = new Properties();

    public TextPreferences(String path) {
        this.file = new File(path);
    }

    public synchronized void Ready() {
        // Clearing first means a missing file starts an empty store, and values from an earlier
        // session never survive a reload.
        values.clear();
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String ReadString(String key, String defValue) {
        return values.getProperty(key, defValue);
    }

    public synchronized void WriteString(String key, String value) {
        // Properties rejects null values, so null is stored as an empty string.
        values.setProperty(key, value == null ? "" : value);
    }

    public synchronized void CommitWrite() {
        // The file is rewritten with only the values held in memory, so write after Ready, or the
        // keys already in the file are lost.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing; the loaded values stay in memory until the next Ready.
     */
    public synchronized void EndReady() {
    }
}
