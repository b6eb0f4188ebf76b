/*
 * Reads and writes typed values by key in one app-private SharedPreferences file. Every getter
 * returns a fixed default for a missing key: an empty string, false, 0 or an empty set. Every
 * setter opens a fresh editor, makes one change and commits it.
 */
package in.daltafen.app.daltafen.classes;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Thin synchronized wrapper over the "DaltaFen" private preferences file; every write uses
 * commit(), so it blocks until the value is on disk.
 */
public class Db {

    private SharedPreferences prefs;

    public Db(Context context) {
        prefs = context.getSharedPreferences("DaltaFen", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file in one commit, including stored tokens and flags.
     */
    public synchronized void clearAll(Context context){
        SharedPreferences.Editor editor = getEditor();
        editor.clear();
        editor.commit();
    }

    /**
     * A missing key and a stored empty string both read as empty, so callers cannot tell them
     * apart.
     */
    public synchronized String getData(String keyName) {
        return prefs.getString(keyName, "");
    }

    public synchronized boolean getDataBoolean(String keyName){
        return prefs.getBoolean(keyName, false);
    }

    /**
     * A missing key yields a new empty HashSet. An existing key yields the set held by
     * SharedPreferences, which must not be modified in place, so copy it before changing and
     * storing it.
     */
    public synchronized Set<String> getStringSet(String keyName){
        Set<String> set = new HashSet<>();
        return prefs.getStringSet(keyName, set);
    }

    public synchronized long getLong(String keyName){
        return prefs.getLong(keyName, 0);
    }

    public synchronized void setLong(String keyName, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(keyName, value);
        editor.commit();
    }

    public synchronized  int getInt(String keyName){
        return prefs.getInt(keyName, 0);
    }
    public synchronized void setInt(String keyName, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(keyName, value);
        editor.commit();
    }

    public synchronized void setData(String keyName, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(keyName, value);
        editor.commit();
    }

    public synchronized void setDataBoolean(String keyName, boolean value){
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(keyName, value);
        editor.commit();
    }

    public synchronized void setStringSet(String keyName, Set<String> value){
        SharedPreferences.Editor editor = getEditor();
        editor.putStringSet(keyName, value);
        editor.commit();
    }

    public synchronized void deleteData(String keyName) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(keyName);
        editor.commit();
    }

    /**
     * Each call returns a new editor, so changes from different setters never share one pending
     * batch.
     */
    private synchronized SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

}
