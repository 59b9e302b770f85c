/*
 * Switches between four tab fragments held in one container by showing the chosen one and hiding
 * the rest. setUp must run first: it stores the fragment manager and the selection listener, adds
 * the four fragments on a fresh start, and selects either the restored tab or the current one.
 * selectItem builds one transaction that shows and resumes the chosen fragment and hides the
 * others, capping them at STARTED. Once that transaction commits, selectedItem is updated, and its
 * delegate passes the new value to the listener.
 */
package com.zenrolio.interval.timer.feature.main.fragment

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.zenrolio.interval.timer.R
import app.main.tabs.BottomNavigationItem
import app.main.tabs.TabSelectionHandler
import app.main.tabs.TagFragmentProvider
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class BottomNavigationController(
    private val timerFragmentClass: Class<out Fragment>,
    private val workoutsFragmentClass: Class<out Fragment>,
    private val historyFragmentClass: Class<out Fragment>,
    private val settingsFragmentClass: Class<out Fragment>
) {

    internal lateinit var fragmentManager: FragmentManager
    private lateinit var itemSelectedListener: TabSelectionHandler

    /**
     * Resolved lazily, so these are first read inside selectItem, after setUp has stored the
     * fragment manager.
     */
    private val timerFragment by lazy { TagFragmentProvider(this, 0).invoke() }
    private val workoutsFragment by lazy { TagFragmentProvider(this, 1).invoke() }
    private val historyFragment by lazy { TagFragmentProvider(this, 2).invoke() }
    private val settingsFragment by lazy { TagFragmentProvider(this, 3).invoke() }

    private val selectedItemDelegate = SelectedItemDelegate(DEFAULT_ITEM)

    var selectedItem: BottomNavigationItem by selectedItemDelegate

    inner class SelectedItemDelegate(initialValue: BottomNavigationItem) :
        ObservableProperty<BottomNavigationItem>(initialValue) {

        /**
         * Kotlin's ObservableProperty calls this on every assignment, even when the value is
         * unchanged, so re-selecting the same tab still notifies the listener.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: BottomNavigationItem,
            newValue: BottomNavigationItem
        ) {
            // Assigning selectedItem before setUp throws UninitializedPropertyAccessException,
            // because the listener is lateinit.
            itemSelectedListener.invoke(newValue)
        }
    }

    internal fun setUp(
        savedInstanceState: Bundle?,
        fragmentManager: FragmentManager,
        onItemSelected: TabSelectionHandler
    ) {
        this.fragmentManager = fragmentManager
        itemSelectedListener = onItemSelected
        // The fragments are added only on a fresh start, since the fragment manager restores them
        // after recreation. commitNow makes them present in fragmentManager.fragments before
        // selectItem loops over them.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, timerFragmentClass, null, "TIMER")
                add(R.id.fragment_container, workoutsFragmentClass, null, "WORKOUTS")
                add(R.id.fragment_container, historyFragmentClass, null, "HISTORY")
                add(R.id.fragment_container, settingsFragmentClass, null, "SETTINGS")
                commitNow()
            }
        }
        // The key is the one TabsFragment.saveState writes. If it is absent or holds another type,
        // the current selectedItem is used, which is TIMER on a new instance.
        selectItem(
            if (savedInstanceState != null) {
                (if (Build.VERSION.SDK_INT >= 33) {
                    savedInstanceState.getSerializable(
                        "com.zenrolio.interval.timer.feature.main.KEY_SELECTED_ITEM",
                        BottomNavigationItem::class.java
                    )
                } else {
                    savedInstanceState.getSerializable(
                        "com.zenrolio.interval.timer.feature.main.KEY_SELECTED_ITEM"
                    ) as? BottomNavigationItem
                }) ?: selectedItem
            } else selectedItem
        )
    }

    fun selectItem(navigationItem: BottomNavigationItem) {
        fragmentManager.beginTransaction().apply {
            // selectedItem changes only after the transaction commits, so the listener never
            // reports a tab that is not yet shown.
            runOnCommit { selectedItem = navigationItem }  // TaskRunnable kind 4's body
            // Fade animations apply to entering and exiting fragments, and none apply to pop.
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                0,
                0
            )
            // For example, selecting HISTORY shows historyFragment at RESUMED, while the other
            // three fragments are hidden and held at STARTED.
            for (fragment in fragmentManager.fragments) {
                val itemFragment: Fragment = when (navigationItem) {
                    BottomNavigationItem.TIMER -> timerFragment
                    BottomNavigationItem.WORKOUTS -> workoutsFragment
                    BottomNavigationItem.HISTORY -> historyFragment
                    BottomNavigationItem.SETTINGS -> settingsFragment
                }
                if (fragment != itemFragment) {
                    hide(fragment)
                    setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                } else {
                    show(fragment)
                    setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                }
            }
        }.commit()
    }

    internal companion object {
        /**
         * This also seeds TabsFragment.selectedItemState, so both start on TIMER.
         */
        val DEFAULT_ITEM = BottomNavigationItem.TIMER
    }
}
