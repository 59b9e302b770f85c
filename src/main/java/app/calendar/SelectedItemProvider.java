/*
 * Picks one month from a CalendarState's lazy list, chosen by kind. Kind 0 reads the month cache
 * at the first visible item index, and kind 1 reads it at the last visible item's index. Any other
 * kind returns the month of the first mapped visible item whose measure reaches the threshold k.
 * The list layout and the month cache are read fresh on every invoke.
 */
package app.calendar;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import app.calendar.data.MonthMap;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SelectedItemProvider implements Function0 {
    public final int kind;
    public final CalendarState this$0;

    public SelectedItemProvider(CalendarState calendarState, int i) {
        this.kind = i;
        this.this$0 = calendarState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CalendarState calendarState = this.this$0;
        switch (kind) {
            case 0:
                return calendarState.getMonthCache().get(calendarState.getListState().getFirstVisibleItemIndex());
            case 1: {
                MonthMap monthMap = calendarState.getMonthCache();
                LazyListItemInfo lazyItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(calendarState.getListState().getLayoutInfo().getVisibleItemsInfo());
                // With no visible items lastOrNull yields null, and the cache is then read at
                // index 0.
                return monthMap.get(lazyItemInfo != null ? lazyItemInfo.getIndex() : 0);
            }
            default: {
                MappedCalendarInfo mappedCalendarInfo = new MappedCalendarInfo(calendarState.getListState().getLayoutInfo(), (kotlin.jvm.functions.Function1) new CalendarMonthFactory(calendarState, 1));
                // If the layout maps to no month items, null is returned before any offsets are
                // read.
                if (mappedCalendarInfo.mapMonths().isEmpty()) {
                    return null;
                }
                LazyListLayoutInfo listLayoutInfo = calendarState.getListState().getLayoutInfo();
                int g = listLayoutInfo.getViewportStartOffset();
                // Half of the viewport size: the first month showing at least this much is selected.
                float k = ((listLayoutInfo.getViewportEndOffset() + g) * 50.0f) / 100.0f;
                Iterator iterator = mappedCalendarInfo.mapMonths().iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    LazyListItemInfo lazyItemInfo2 = (CalendarItemWithMonth) obj;
                    // An item that starts inside the viewport is measured as size minus offset,
                    // and one scrolled past the start as offset plus size, which is its
                    // still-visible part. Example: start 0 and end 1000 give k 500. An item at
                    // offset -300 with size 700 shows 400 and is skipped, while one at offset 100
                    // with size 700 gives 600 and is chosen.
                    if (lazyItemInfo2.getOffset() >= 0) {
                        if (lazyItemInfo2.getSize() - lazyItemInfo2.getOffset() >= k) {
                            break;
                        }
                    } else if (lazyItemInfo2.getOffset() + lazyItemInfo2.getSize() >= k) {
                        break;
                    }
                }
                // If no item passes the test, obj ends as null and so does the result.
                CalendarItemWithMonth calendarItemWithMonth = (CalendarItemWithMonth) obj;
                if (calendarItemWithMonth != null) {
                    return calendarItemWithMonth.getMonth();
                }
                return null;
            }
        }
    }
}
