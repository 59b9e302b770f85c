/*
 * Singleton reporting the device's SDK extension version for extension 1000000; SdkExtensions
 * needs API level 30 or higher.
 */
package app.sdk;

import android.os.ext.SdkExtensions;

public final class Extension1000000Version {
    public static final Extension1000000Version INSTANCE = new Extension1000000Version();

    public final int extensionVersion() {
        int extensionVersion;
        extensionVersion = SdkExtensions.getExtensionVersion(1000000);
        return extensionVersion;
    }
}
