/*
 * Singleton returning the SDK extension version for extension 31 through SdkExtensions, available
 * from API level 30.
 */
package app.sdk;

import android.os.ext.SdkExtensions;

public final class Extension31Version {
    public static final Extension31Version INSTANCE = new Extension31Version();

    public final int extensionVersion() {
        int extensionVersion;
        extensionVersion = SdkExtensions.getExtensionVersion(31);
        return extensionVersion;
    }
}
