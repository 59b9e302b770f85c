/*
 * Supplies the app palette to Compose. rememberAppColors picks one of two fixed palettes by dark
 * or light mode, and it fills the eight work and rest fields from the user's two ColorRole choices
 * through the three role lookups below. LocalAppColors carries the result down the tree.
 * isDarkTheme turns the theme source's current state into the dark-or-light choice and is the
 * default for rememberAppColors. The JvmName keeps the Java facade class named AppColorsKt rather
 * than the name the compiler would derive from this file name.
 */
@file:JvmName("AppColorsKt")

package app.compat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

import app.settings.ColorRole
import app.settings.UserColors

import app.theme.rememberThemeSource

import app.ui6.DarkTheme
import app.ui6.LightTheme
import app.ui6.SystemTheme
import app.ui6.ThemeSource

@JvmField
val LocalAppColors = compositionLocalOf<AppColors> { missingLocalError("LocalAppColors") }

// Builds the dark or light palette; work and rest colors follow the user's chosen roles.
@Composable
fun AppColors.Companion.rememberAppColors(userColors: UserColors, isDark: Boolean = isDarkTheme(rememberThemeSource())): AppColors {
    // When isDark is left out, the default argument reads the theme source during this
    // composition. Passing isDark skips that read. A new AppColors instance is built on every
    // call, because nothing is cached in this function.
    return if (isDark) {
        // Dark branch: the fixed fields are constants, and each of the four work and four rest
        // fields comes from one role lookup with isLight = false. For a GREEN work role,
        // workActive resolves to 0xFF108755 and workText to 0xFF3DBD70, the same values as
        // accentGreen and accentGreenSecondary in this branch.
        AppColors(
            isLight = false,
            surfaceHigh = Color(0xFF2A2A2D),
            surface = Color(0xFF212123),
            surfaceLow = Color(0xFF131314),
            surfacePage = Color(0xFF131314),
            onSurface = AppColors.baseDark,
            onSurfaceSecondary = Color(0xFFA3A3A3),
            onSurfaceInactive = Color(0xFF666666),

            accentGreen = Color(0xFF108755),
            accentGreenSecondary = Color(0xFF3DBD70),
            accentBlue = Color(0xFF27547D),
            accentBlueSecondary = Color(0xFF3D9BF1),

            settingsElement = Color(0xFFE6E6E6),

            preset = Color(0xFFF1A422),

            workText =     userColors.workColor.rolePrimaryColor(isLight = false),
            workActive =   userColors.workColor.roleAccentColor(isActive = true, isLight = false),
            workInactive = userColors.workColor.roleAccentColor(isActive = false, isLight = false),
            workNext =     userColors.workColor.roleSecondaryColor(isLight = false),

            restText =     userColors.restColor.rolePrimaryColor(isLight = false),
            restActive =   userColors.restColor.roleAccentColor(isActive = true, isLight = false),
            restInactive = userColors.restColor.roleAccentColor(isActive = false, isLight = false),
            restNext =     userColors.restColor.roleSecondaryColor(isLight = false),

            separator = Color(0xFF353537),
            noteSeparator = Color(0xFF353537),
            pickerOverlay = Color(0xCC2A2A2D),
            buttonBackground = AppColors.baseDark,
            buttonText = AppColors.baseLight,
            buttonRipple = Color.Black,
            inputOutline = Color(0xFF353537),
            inputHint = Color(0xFFA3A3A3),
            tagBackground = Color(0xFF2F2F32),
            sheetInfoContainer = Color(0xFF3E3E41),

            calendarTodayBackground = Color(0xFF3A403C),
            calendarTodayDisabled = Color(0xFF728979),

            featuredControls = Color(0xFF2F2F30),

            pausedOverlay = Color(0x33000000),

            ripple = Color.White,
            error = Color(0xFFFB7070),
            stroke = Color(0x1FFFFFFF),
            timerPhaseTipBackground = Color(0x1FFFFFFF),

            batteryOptimizationBackground = Color(0xFF554631),
            batteryOptimizationText = Color(0xFFE2E2E2),

            importedTrainingUsagesText = Color(0xFF3D9BF1),
            importedTrainingUsagesBackground = Color(0x266CB1F0)
        )
    } else {
        // Light branch, built the same way with isLight = true. For a BLUE work role, workActive
        // resolves to 0xFF007AEA and workText to 0xFF0076E2, matching accentBlue and
        // accentBlueSecondary here.
        AppColors(
            isLight = true,
            surfaceHigh = Color(0xFFFFFFFF),
            surface = Color(0xFFFFFFFF),
            surfaceLow = Color(0xFFF2F2F6),
            surfacePage = Color(0xFFFFFFFF),
            onSurface = AppColors.baseLight,
            onSurfaceSecondary = Color(0xFF666666),
            onSurfaceInactive = Color(0xFFA3A3A3),

            accentGreen = Color(0xFF0ABB3C),
            accentGreenSecondary = Color(0xFF06AD35),
            accentBlue = Color(0xFF007AEA),
            accentBlueSecondary = Color(0xFF0076E2),

            settingsElement = Color(0xFF2E2E2E),

            preset = Color(0xFFFF9300),

            workText =     userColors.workColor.rolePrimaryColor(isLight = true),
            workActive =   userColors.workColor.roleAccentColor(isActive = true, isLight = true),
            workInactive = userColors.workColor.roleAccentColor(isActive = false, isLight = true),
            workNext =     userColors.workColor.roleSecondaryColor(isLight = true),

            restText =     userColors.restColor.rolePrimaryColor(isLight = true),
            restActive =   userColors.restColor.roleAccentColor(isActive = true, isLight = true),
            restInactive = userColors.restColor.roleAccentColor(isActive = false, isLight = true),
            restNext =     userColors.restColor.roleSecondaryColor(isLight = true),

            separator = Color(0xFFDCDCDC),
            noteSeparator = Color(0xFFECECEC),
            pickerOverlay = Color(0xE6FFFFFF),
            buttonBackground = AppColors.baseLight,
            buttonText = AppColors.baseDark,
            buttonRipple = Color.White,
            inputOutline = Color(0xFFD2D2D2),
            inputHint = Color(0xFFA3A3A3),
            tagBackground = Color(0xFFF2F2F6),
            sheetInfoContainer = Color(0xFFF2F2F6),

            calendarTodayBackground = Color(0xFFECFAF0),
            calendarTodayDisabled = Color(0xFF90B099),

            featuredControls = Color(0xFFF0F0F0),

            pausedOverlay = Color(0x2B000000),

            ripple = Color.Black,
            error = Color(0xFFFF0000),
            stroke = Color(0x12000000),
            timerPhaseTipBackground = Color(0x1F000000),

            batteryOptimizationBackground = Color(0xFFFFE3BC),
            batteryOptimizationText = Color(0xFF222222),

            importedTrainingUsagesText = Color(0xFF0076E2),
            importedTrainingUsagesBackground = Color(0xFFD8ECFF)
        )
    }
}

// isLight picks the variant for the light theme; otherwise the dark theme variant is used.
fun ColorRole.roleSecondaryColor(isLight: Boolean): Color {
    // rememberAppColors uses this for workNext and restNext. The when has no else branch, so a new
    // ColorRole value needs its own light and dark pair here before the expression is exhaustive
    // again.
    return when (this) {
        ColorRole.GREEN   -> if (isLight) Color(0xFF60D06B) else Color(0xFF52AA7D)
        ColorRole.BLUE    -> if (isLight) Color(0xFF59A2F5) else Color(0xFF3E6FA6)
        ColorRole.RED     -> if (isLight) Color(0xFFD95553) else Color(0xFFA13A39)
        ColorRole.ORANGE  -> if (isLight) Color(0xFFE0913B) else Color(0xFFBB6F19)
        ColorRole.YELLOW  -> if (isLight) Color(0xFFECBC27) else Color(0xFFC29C27)
        ColorRole.TEAL    -> if (isLight) Color(0xFF62CFB7) else Color(0xFF3F9F89)
        ColorRole.PURPLE  -> if (isLight) Color(0xFF937BF9) else Color(0xFF6855BC)
        ColorRole.MAGENTA -> if (isLight) Color(0xFFCB81F9) else Color(0xFF8D4FB4)
        ColorRole.PINK    -> if (isLight) Color(0xFFED699D) else Color(0xFFB04871)
        ColorRole.NEUTRAL -> if (isLight) Color(0xFF757575) else Color(0xFF484848)
    }
}

/**
 * Gives four shades per role: isActive first picks the active or inactive shade, and isLight then
 * picks the theme. rememberAppColors feeds workActive, workInactive, restActive and restInactive
 * from it. Example: RED with isActive false and isLight true yields 0xFFBC3131.
 */
fun ColorRole.roleAccentColor(isActive: Boolean, isLight: Boolean): Color =
    when (this) {
        ColorRole.GREEN -> if (isActive) {
            if (isLight) Color(0xFF0ABB3C) else Color(0xFF108755)
        } else {
            if (isLight) Color(0xFF06952E) else Color(0xFF0F6340)
        }
        ColorRole.BLUE -> if (isActive) {
            if (isLight) Color(0xFF007AEA) else Color(0xFF27547D)
        } else {
            if (isLight) Color(0xFF0067C6) else Color(0xFF1E3D5B)
        }
        ColorRole.RED -> if (isActive) {
            if (isLight) Color(0xFFDE3B3B) else Color(0xFF8A2E2E)
        } else {
            if (isLight) Color(0xFFBC3131) else Color(0xFF642222)
        }
        ColorRole.ORANGE -> if (isActive) {
            if (isLight) Color(0xFFE07D22) else Color(0xFFB35D0E)
        } else {
            if (isLight) Color(0xFFC06C1E) else Color(0xFF824206)
        }
        ColorRole.YELLOW -> if (isActive) {
            if (isLight) Color(0xFFE4A914) else Color(0xFFB88400)
        } else {
            if (isLight) Color(0xFFBF8D0E) else Color(0xFF8C6500)
        }
        ColorRole.TEAL -> if (isActive) {
            if (isLight) Color(0xFF11B295) else Color(0xFF1D7D6B)
        } else {
            if (isLight) Color(0xFF10947C) else Color(0xFF135B4E)
        }
        ColorRole.PURPLE -> if (isActive) {
            if (isLight) Color(0xFF795BF2) else Color(0xFF4D3B94)
        } else {
            if (isLight) Color(0xFF644BCB) else Color(0xFF372D62)
        }
        ColorRole.MAGENTA -> if (isActive) {
            if (isLight) Color(0xFFBC54F1) else Color(0xFF743B90)
        } else {
            if (isLight) Color(0xFF9E48CA) else Color(0xFF512A65)
        }
        ColorRole.PINK -> if (isActive) {
            if (isLight) Color(0xFFE1457D) else Color(0xFF993358)
        } else {
            if (isLight) Color(0xFFC2396A) else Color(0xFF72223F)
        }
        // NEUTRAL follows the same active/inactive and light/dark layout as the colored roles. It
        // is the last branch, and with it every role has a shade for each of the four
        // combinations.
        ColorRole.NEUTRAL -> if (isActive) {
            if (isLight) Color(0xFF5C5C5C) else Color(0xFF313131)
        } else {
            if (isLight) Color(0xFF444444) else Color(0xFF212121)
        }
    }


/**
 * Supplies workText and restText. For GREEN and BLUE its values equal the accentGreenSecondary and
 * accentBlueSecondary constants of the matching palette. NEUTRAL gives 0xFF666666 light and
 * 0xFFA3A3A3 dark, equal to onSurfaceSecondary in each palette.
 */
fun ColorRole.rolePrimaryColor(isLight: Boolean): Color {
    return when (this) {
        ColorRole.GREEN   -> if (isLight) Color(0xFF06AD35) else Color(0xFF3DBD70)
        ColorRole.BLUE    -> if (isLight) Color(0xFF0076E2) else Color(0xFF3D9BF1)
        ColorRole.RED     -> if (isLight) Color(0xFFE92F2F) else Color(0xFFCF5050)
        ColorRole.ORANGE  -> if (isLight) Color(0xFFE47108) else Color(0xFFC8782D)
        ColorRole.YELLOW  -> if (isLight) Color(0xFFD59903) else Color(0xFFC29A33)
        ColorRole.TEAL    -> if (isLight) Color(0xFF19A58C) else Color(0xFF4EBBA8)
        ColorRole.PURPLE  -> if (isLight) Color(0xFF7052E6) else Color(0xFF8D75EC)
        ColorRole.MAGENTA -> if (isLight) Color(0xFFB04BE3) else Color(0xFFB272D2)
        ColorRole.PINK    -> if (isLight) Color(0xFFE74D85) else Color(0xFFC6517B)
        ColorRole.NEUTRAL -> if (isLight) Color(0xFF666666) else Color(0xFFA3A3A3)
    }
}

/**
 * Maps the source's current state to a Boolean: an explicit light or dark state decides directly.
 * Any other state is cast to SystemTheme and follows its isDarkMode, so a state of some further
 * type makes the cast throw ClassCastException.
 */
@Composable
fun isDarkTheme(themeBridge: ThemeSource): Boolean {
    return when (val state = themeBridge.value.value) {
        is LightTheme -> false
        is DarkTheme -> true
        else -> (state as SystemTheme).isDarkMode
    }
}
