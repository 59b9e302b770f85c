package app.settings

import com.zenrolio.interval.timer.R

/** The app theme choice; id is stored in settings.pb and doubles as the picker key. */
enum class TimerConfig(val id: Int, val titleResId: Int) {
    LIGHT(0, R.string.settings_theme_light),
    DARK(1, R.string.settings_theme_dark),
    SYSTEM(2, R.string.settings_theme_system);

    val key: Int get() = id

    companion object {
        val all: List<TimerConfig> get() = entries

        fun fromId(id: Int): TimerConfig = themeFromId(id)
    }
}

typealias Theme = TimerConfig
typealias ThemeMode = TimerConfig
