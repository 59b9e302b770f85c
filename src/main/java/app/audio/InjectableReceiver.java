package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the receivers whose fields are injected on their first broadcast
 * (NotificationReceiverBase). The base handling does nothing; subclasses handle the intent.
 */
public abstract class InjectableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
