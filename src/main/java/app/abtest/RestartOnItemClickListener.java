/*
 * Handles a list-item click by saving the clicked item's string under a fixed key in the host's
 * preference store, unregistering the host's preferences from the shared registry, and then
 * relaunching the app's launcher activity from the given activity. The write happens before the
 * relaunch, so the value is already stored when the new activity starts.
 */
package app.abtest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.experiment.RemoteConfigStore;

import foundation.ListenerRegistry;

public final class RestartOnItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final RemoteConfigStore host;
    public final String key;
    public final ListView listView;

    public RestartOnItemClickListener(RemoteConfigStore remoteConfigStore, String str, ListView listView, Activity activity) {
        this.host = remoteConfigStore;
        this.key = str;
        this.listView = listView;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i10, long j) {
        RemoteConfigStore remoteConfigStore = this.host;
        PreferenceStore preferenceStore = remoteConfigStore.getPreferences();
        // The click position indexes the host's item list directly, so the list view and getItems
        // must share one order; an out-of-range position throws, and a non-String item fails the
        // cast.
        String str = (String) remoteConfigStore.getItems().get(i10);
        preferenceStore.putString(this.key, str);
        PreferenceRegistry.INSTANCE.unregisterPreferences(remoteConfigStore);
        ListView listView = this.listView;
        // Relaunch the app's launcher activity so the chosen value is applied.
        Intent launchIntentForPackage = listView.getContext().getPackageManager().getLaunchIntentForPackage(listView.getContext().getPackageName());
        // Without a launch intent the value is still saved but nothing restarts.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(67108864);
            ListenerRegistry.get().getClass();
            launchIntentForPackage.putExtra("allow_start_activity", true);
            this.activity.startActivity(launchIntentForPackage);
        }
    }
}
