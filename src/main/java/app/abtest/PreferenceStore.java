/*
 * Key-value store contract with boolean and string getters and setters.
 */
package app.abtest;

public interface PreferenceStore {
    boolean getBoolean(String str);

    String getString(String str);

    void putBoolean(String str, boolean z);

    void putString(String str, String str2);
}
