package app.ui.motion

class ContentWrapper(private val content: (Any?, Any?, Any?, Int) -> Unit) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, bm: Any?) {
        // Keep only bits 1 to 6 of the mask before delegating.
        val acceptedMask = (bm as Int) and 0x7E
        // For example, a mask of 0xFF is passed on as 0x7E. Bit 0 and bits above 6 are dropped.
        content.invoke(p1, p2, p3, acceptedMask)
    }
}
