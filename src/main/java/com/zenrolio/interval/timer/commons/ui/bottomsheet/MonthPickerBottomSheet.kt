/*
 * Shows a bottom sheet for picking a year and month. It has one horizontal pager page per year in
 * the config's range, newest first, and each page is a three-column grid of the twelve month
 * names. The selected YearMonth and the header live in Compose state. Pressing select sends the
 * selection as a fragment result under requestKey, logs an analytics event and dismisses.
 * requestKey and config are bound through createBinding, and the companion show sets them before
 * the sheet is shown, because the content reads them.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet

import app.analytics2.RequestCallbacks
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.arguments.createBinding
import com.zenrolio.interval.timer.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.createComposeView as setComposeContent
import app.timeformat.YearMonthFormatter
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.picker.HiltMonthPickerBase
import delegates.lazyNone
import utils.show

@AndroidEntryPoint
class MonthPickerBottomSheet : HiltMonthPickerBase() {

    /**
     * Set by show before the sheet appears. Callers listen for the fragment result under this key.
     */
    private var requestKey: String by createBinding()
    private var config: Config by createBinding()

    override val shouldSkipCollapsed = false

    @Inject
    lateinit var analytics: RequestCallbacks

    @Inject
    lateinit var stringProvider: YearMonthFormatter

    /**
     * Full month names in the device's default locale, numbered 1 to 12 so they feed straight into
     * YearMonth.of.
     */
    private val monthsList by lazyNone {
        (1..12).map { month ->
            MonthWrapper(
                title = Month.of(month).getDisplayName(TextStyle.FULL, Locale.getDefault()),
                number = month
            )
        }
    }

    /**
     * Holds the years from minYear to maxYear inclusive, reversed so that index 0 is the newest
     * year. For example, 2020–2023 gives [2023, 2022, 2021, 2020].
     */
    internal val yearsList: List<Int> by lazyNone {
        (config.minYear.value..config.maxYear.value).map { it }.toList().reversed()
    }

    private val selectButton by lazyNone { getString(R.string.action_select) }

    /** The config, the formatter and the year list for the sheet's compiled lambdas (MonthPickerContent, MonthPickerLambda). */
    val currentConfig: Config get() = config
    val yearMonthFormatter: YearMonthFormatter get() = stringProvider
    val yearOptions: List<Int> get() = yearsList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setComposeContent {
        MonthPickerContent()
    }

    @Composable
    private fun MonthPickerContent() {

        // indexOf returns -1 when the initial year is outside the range, and coerceAtLeast turns
        // that into page 0, the newest year. For example, initial year 2019 with range 2020–2023
        // opens on 2023.
        val pagerState = rememberPagerState(initialPage = yearsList.indexOf(config.initialYearMonth.year).coerceAtLeast(0), pageCount = { yearsList.size })
        var headerText by remember { mutableStateOf(config.initialYearMonth.year.toString()) }
        var selectedYearMonth by remember { mutableStateOf(config.initialYearMonth) }
        var canNavigateBack by remember { mutableStateOf(false) }
        var canNavigateForward by remember { mutableStateOf(false) }
        val pickerColors = PickerDefaults.getColors()
        val fontSize = getPickerDefaultFontSize()

        // Runs on every page change. It pairs the page's year with the selected month number to
        // set the arrows. Back is enabled while that pairing is after January of minYear. For
        // example, page 2020 with January selected and minYear 2020 disables back. The selection
        // itself keeps its year unless that pairing lies in the future.
        LaunchedEffect(pagerState.currentPage) {
            val yearMonth = YearMonth.of(yearsList[pagerState.currentPage], selectedYearMonth.monthValue)
            canNavigateBack = yearMonth > YearMonth.of(config.minYear.value, Month.JANUARY)
            canNavigateForward = yearMonth < YearMonth.of(config.maxYear.value, Month.DECEMBER)
            // For example, in May of the current year with March selected, paging to a later year
            // snaps the selection to the current month.
            if (yearMonth > YearMonth.now()) {
                selectedYearMonth = YearMonth.now()
            }
            headerText = yearsList[pagerState.currentPage].toString()
        }

        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier.padding(
                start = DIMENS_16DP,
                top = DIMENS_18DP,
                end = DIMENS_16DP,
                bottom = DIMENS_16DP
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DIMENS_46DP)
            ) {
                PickerHeader(
                    currentHeaderItem = headerText,
                    canNavigateBack = canNavigateBack,
                    canNavigateForward = canNavigateForward,
                    onBackClick = {
                        scope.launch {
                            // Because yearsList is newest first, the next page holds the year
                            // before.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    },
                    onForwardClick = {
                        scope.launch {
                            // A lower index is a newer year, so forward moves one year later.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    },
                    colors = pickerColors
                )
            }

            // The height fits eight 42dp rows.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.height(DIMENS_42DP * 8)
            ) { pageIndex ->
                LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                    items(monthsList) { item ->
                        PickerItem(
                            item = item,
                            isEnabled = item.number.let { month ->
                                val selectedDateItem =
                                    YearMonth.of(yearsList[pageIndex], month)
                                // Months outside the min and max bounds are disabled. When minYear
                                // or maxYear is the current year, that bound narrows to the
                                // current month. In May, with maxYear set to the current year,
                                // June to December of that year are disabled.
                                selectedDateItem >= getYearMonthInMinRange() && selectedDateItem <= getYearMonthInMaxRange()
                            },
                            isSelected = item.number.let { month ->
                                val selectedDateItem =
                                    YearMonth.of(yearsList[pageIndex], month)

                                // The highlight appears only on the page whose year matches the
                                // selection's year.
                                YearMonth.from(selectedYearMonth) == selectedDateItem
                            },
                            fontSize = fontSize,
                            onClick = {
                                selectedYearMonth =
                                    YearMonth.of(yearsList[pageIndex], item.number)
                            },
                            colors = pickerColors
                        )
                    }
                }
            }

            CustomDivider(modifier = Modifier.padding(vertical = DIMENS_16DP))

            SelectDateButton(
                text = selectButton,
                colors = pickerColors
            ) {
                // The result bundle holds the YearMonth under EXTRA_VALUE. Analytics and dismissal
                // follow only after the result is sent.
                setFragmentResult(
                    requestKey = requestKey,
                    result = bundleOf(EXTRA_VALUE to selectedYearMonth)
                )

                analytics.logEvent(
                    MonthPickerAnalyticsEvent(
                        config = config,
                        selectedYearMonth = selectedYearMonth
                    )
                )

                dismiss()
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getYearMonthInMinRange(): YearMonth {
        return with(config.minYear.value) {
            YearMonth.of(
                this,
                if (this == YearMonth.now().year) YearMonth.now().monthValue else 1
            )
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getYearMonthInMaxRange(): YearMonth {
        return with(config.maxYear.value) {
            YearMonth.of(
                this,
                if (this == YearMonth.now().year) YearMonth.now().monthValue else 12
            )
        }
    }

    @Parcelize
    data class Config(
        val initialYearMonth: YearMonth,
        val minYear: Year,
        val maxYear: Year
    ) : Parcelable

    companion object {
        /**
         * Each call creates a new sheet with a fixed request key and the class's simple name as
         * the fragment tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            config: Config
        ) {
            MonthPickerBottomSheet().apply {
                this.requestKey = "com.zenrolio.interval.timer.feature.history.REQUEST_PICK_MONTH"
                this.config = config
            }.show(
                fm = fragmentManager,
                tag = MonthPickerBottomSheet::class.simpleName
            )
        }
    }
}
