/*
 * Callback that receives a RemoteConfigStorage once a result is available.
 */
package callbacks;

import app.remoteconfig.RemoteConfigStorage;

public interface ResultListener {
    void onResult(RemoteConfigStorage config);
}
