package streams

import android.content.Context

/** The argument CoreInitializer hands to CollectionUtils.initialize; what R8 merged here is not known: the application context. */
object AudioStreams {
    @JvmStatic
    fun getStreamsFor(context: Context): Context = context.applicationContext
}
