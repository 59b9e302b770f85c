/*
 * Shows the recorded event history as a filterable list. onViewCreated wires three check boxes and
 * a text field to listeners that call back into updateEvents. That method filters the event list,
 * formats each entry as an Event row and hands the rows to EventAdapter. The adapter is built on
 * the first refresh, and later refreshes only swap its list.
 */
package app.debugmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.debug.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import logging.EventHistory
import app.logging.AnalyticsEvent
import tracking.HiddenEvent
import app.logging.RemoteConfigValue as TrackedEvent

class EventsHistoryFragment() : Fragment() {
  /**
   * Each pair is an event and its time in epoch milliseconds, as passed to Date below.
   */
  val events: LinkedList<Pair<TrackedEvent, Long>> = EventHistory.events
  val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
  /**
   * Must run only while the view exists, since requireView throws otherwise.
   */
  fun updateEvents(
    filter: String?,
    hidden: Boolean,
    banner: Boolean,
    analytics: Boolean
  ) {
    // Banner mode ignores the hidden and analytics flags and keeps only the six banner names.
    // Otherwise, hidden and analytics events are dropped unless their box is checked. A non-blank
    // filter then keeps names whose lowercase form contains it; the filter itself is not
    // lowercased. Params join as "key: value" with commas, e.g. "id: 5, ok: true".
    val eventsToDisplay = (if (banner)
      events.filter {
        setOf(
          "FirstBannerAdsLoadTime",
          "BannerAdsRequest",
          "BannerAdsFail",
          "BannerAdsLoad",
          "BannerAdsDisplay",
          "BannerAdsClick"
        ).contains(it.first.name)
      }
    else
      events.filter { hidden || it.first !is HiddenEvent }
        .filter { analytics || it.first !is AnalyticsEvent })
        .let { events ->
          filter?.takeUnless { it.isBlank() }
            ?.let { eventFilter ->
              events.filter { it.first.name.lowercase().contains(eventFilter) }
            } ?: events
        }.map { (event, eventTime) ->
          Event(
            timeFormat.format(Date(eventTime)),
            event.name,
            event.parameters.joinToString { (key, value) -> "$key: $value" }
          )
        }

    val recyclerView = requireView().findViewById<RecyclerView>(R.id.events_recycler_view)!!
    // The layout manager and divider are added only on the first call, so repeated refreshes do
    // not stack dividers.
    if (recyclerView.adapter == null) {
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      recyclerView.addItemDecoration(
        DividerItemDecoration(
          requireContext(),
          DividerItemDecoration.VERTICAL
        )
      )
      recyclerView.adapter = EventAdapter(eventsToDisplay)
    } else {
      // Later calls reuse the adapter and redraw every row.
      with(recyclerView.adapter as EventAdapter) {
        this.events = eventsToDisplay
        this.notifyDataSetChanged()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.events_menu, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val hiddenCheckBox = view.findViewById<CheckBox>(R.id.menu_events_hidden)!!
    val analyticsCheckBox = view.findViewById<CheckBox>(R.id.menu_events_analytics)!!
    val bannersCheckBox = view.findViewById<CheckBox>(R.id.menu_events_banners)!!
    val filterField = view.findViewById<TextView>(R.id.menu_events_filter_field)!!

    // Each listener gets the other two boxes in the order updateEvents takes them: hidden,
    // banners, analytics.
    hiddenCheckBox.setOnCheckedChangeListener(
      CheckChangeListener(
        this,
        bannersCheckBox,
        analyticsCheckBox,
        0
      )
    )
    analyticsCheckBox.setOnCheckedChangeListener(
      CheckChangeListener(
        this,
        hiddenCheckBox,
        bannersCheckBox,
        1
      )
    )
    // The banners box clears the other two and shows banner events only.
    bannersCheckBox.setOnCheckedChangeListener(
      CheckChangeListener(
        hiddenCheckBox,
        analyticsCheckBox,
        this
      )
    )

    // The watcher receives the boxes in hidden, banners, analytics order.
    val textWatcher = MenuFilterWatcher(
      this,
      hiddenCheckBox,
      bannersCheckBox,
      analyticsCheckBox
    )
    filterField.addTextChangedListener(textWatcher)

    // Fills the list once with no text filter and the boxes' current states.
    updateEvents(
      null,
      hiddenCheckBox.isChecked,
      bannersCheckBox.isChecked,
      analyticsCheckBox.isChecked
    )
  }

  /**
   * Row data with time, name and parameters already formatted as strings.
   */
  data class Event(val date: String, val name: String, val params: String)

  /**
   * Inner so that row binding can reach the fragment's context for the default text colour.
   */
  inner class EventAdapter(var events: List<Event>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      val dateView = itemView.findViewById<TextView>(R.id.event_time)!!
      val nameView = itemView.findViewById<TextView>(R.id.event_name)!!
      val paramsView = itemView.findViewById<TextView>(R.id.event_params)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.event_item, parent, false)
      return EventViewHolder(view)
    }

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      with(holder as EventViewHolder) {
        with(events[position]) {
          dateView.text = date
          with(nameView) {
            text = name
            // Colours match by substring and the first hit wins: "FirstBannerAdsLoadTime" contains
            // "BannerAdsLoad" and gets that colour, while "BannerAdsClick" matches none and keeps
            // the default.
            setTextColor(
              when {
                "BannerAdsRequest" in name -> 0xFF2196F3.toInt()
                "BannerAdsFail" in name -> 0xFFF44336.toInt()
                "BannerAdsLoad" in name -> 0xFFFF9800.toInt()
                "BannerAdsDisplay" in name -> 0xFF4CAF50.toInt()
                else -> requireContext().getColor(com.zenrolio.foundation.android.debug.R.color.dc_menu_primary_text)
              }
            )
          }
          // VISIBLE is set again because recycled holders may have been hidden for an earlier row.
          if (params.isEmpty()) {
            paramsView.visibility = View.GONE
          } else {
            with(paramsView) {
              visibility = View.VISIBLE
              text = params
            }
          }
        }
      }
    }
  }
}
