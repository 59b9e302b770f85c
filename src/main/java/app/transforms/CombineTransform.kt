package app.transforms

import app.settings.Settings2

/** Kind 3: combines "startup done" with the settings; the settings go on. */
class CombineTransform(
    private val kind: Int,
    private val continuation: Any?,
) : suspend (Boolean, Settings2) -> Settings2 {
    override suspend fun invoke(startupDone: Boolean, settings: Settings2): Settings2 = settings
}
