/*
 * Lets DataStore keep the settings as the protobuf message: reading decodes the whole stream with
 * Wire, and writing encodes the message to the stream.
 */
package app.settings.proto

import androidx.datastore.core.Serializer
import app.settings.Settings2
import okio.buffer
import okio.source
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<ProtoSettings> {
    /**
     * Being a getter, it converts Settings2.DEFAULT again on each access.
     */
    override val defaultValue: ProtoSettings
        get() = ProtoSettingsMapper.toProto(
            Settings2.DEFAULT
        )

    override suspend fun readFrom(input: InputStream): ProtoSettings {
        return ProtoSettings.ADAPTER.decode(input.source().buffer())
    }

    override suspend fun writeTo(t: ProtoSettings, output: OutputStream) {
        t.encode(output)
    }
}
