/*
 * Builds a cache key from a file: the path alone, or the path plus its last-modified time when
 * timestamps are enabled, so a changed file yields a new key.
 */
package app.cache;

import U3.b_2;

import Y3.m_2;

import java.io.File;

public final class FileKeyer implements b_2 {
    public final boolean includeTimestamp;

    public FileKeyer(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override // U3.b_2
    public final String a(Object data, m_2 options) {
        // The data must be a File, or the cast throws ClassCastException; options are ignored.
        File file = (File) data;
        if (this.includeTimestamp) {
            // Example: for /a/b.png modified at 1000 ms the key is /a/b.png:1000;
            // File.lastModified gives 0 for a missing file.
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
