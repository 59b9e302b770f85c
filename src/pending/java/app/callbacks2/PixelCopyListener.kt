/*
 * Receives a PixelCopy completion and passes the result code, with the shared flag and owner, to
 * C9_2.a.
 */
package app.callbacks2

import android.view.PixelCopy
import com.inmobi.media.C9_2
import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val finishedFlag: Ref.BooleanRef,
    val owner: C9_2
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        C9_2.a(finishedFlag, owner, copyResult)
    }
}
