package pointer

import android.view.MotionEvent

/** A pointer event as the platform delivered it (ScreenUtils.packOffset packs its position). */
class PointerInput(val event: MotionEvent)
