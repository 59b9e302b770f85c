package app.flow2

import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import app.abtest.RestartOnItemClickListener
import app.debugmenu.PreferenceClickListener
import app.experiment.RemoteConfigStore

/**
 * Debug menu entry of one A/B test key: lists the experiment's variants; picking one stores it
 * under [key] and restarts the app (RestartOnItemClickListener).
 */
class ExperimentToggleListener(
    private val config: RemoteConfigStore,
    private val key: String,
) : PreferenceClickListener {
    override fun onPreferenceClick(activity: FragmentActivity, pref: Preference) {
        val listView = ListView(activity)
        listView.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, config.getItems())
        listView.onItemClickListener = RestartOnItemClickListener(config, key, listView, activity)
        AlertDialog.Builder(activity)
            .setTitle(config.experimentName())
            .setView(listView)
            .show()
    }
}
