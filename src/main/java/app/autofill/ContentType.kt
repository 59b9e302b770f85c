package app.autofill

/**
 * What a text field holds, for autofill (Compose UI 1.7 has no public form of it; 1.8's
 * androidx.compose.ui.autofill.ContentType is the same).
 */
interface ContentType

/** A content type given as Android autofill hints (View.AUTOFILL_HINT_*). */
class AndroidContentType(val androidAutofillHints: Set<String>) : ContentType
