/*
 * Gathers stateless helpers around calls into outside libraries: sizes added to a tag's size,
 * field descriptors built with a tag property, error collection over results, hash-mixer scopes
 * for each primitive width, a checked list read, a label append, a thrown cast error and a log
 * call. The object has no fields, so the helpers share no state, and any of them can be called in
 * any order.
 */
package app.settings.proto

import androidx.recyclerview.widget.RecyclerView
import app.billing.model.LocalFocusNode
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.internal.mlkit_language_id.zzah
import com.google.android.gms.internal.mlkit_language_id_common.zzai
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.gms.measurement.internal.zzic
import com.google.firebase.encoders.FieldDescriptor
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyList
import com.revenuecat.purchases.ui.revenuecatui.helpers.Result
import com.revenuecat.purchases.ui.revenuecatui.helpers.collectErrors
import com.revenuecat.purchases.ui.revenuecatui.helpers.toNonEmptyListOrNull
import hashing.HashMixerByte
import hashing.HashMixerDefaults
import hashing.HashMixerInt
import hashing.HashMixerShort
import labels.LabelHolder
import offsets.OffsetCalculator

/**
 * Statics of outside libraries (Play services and ML Kit internals, Firebase encoders, RevenueCat UI
 * helpers) that R8 merged into Utils2; nothing in the app calls them. Kept apart so that Utils2
 * compiles; this file stays out of the build.
 */
object Utils2LibraryStatics {
    /**
     * Adds both values to the size zzgr.zzz gives for tag; if that size were 1, values 10 and 5
     * would give 16.
     */
    fun protoFieldSize(tag: Int, value: Int, value1: Int): Int = zzgr.zzz(tag) + value + value1

    /**
     * commonTag goes into the tag object through zza, then zzb() becomes a property of the builder
     * before the descriptor is built.
     */
    fun withCommonTag(commonTag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tag = zzai()
        tag.zza(commonTag)
        return builder.withProperty(tag.zzb()).build()
    }

    fun protoSizeInt(tag: Int, value: Int, value1: Int): Int = zzlm.zzz(tag) + value + value1

    /**
     * Seed is added before multiplying: a hash of 3, seed 2 and factor 31 give 155. Int overflow
     * wraps.
     */
    fun hashCombine(seed: Int, factor: Int, node: LocalFocusNode): Int = (node.hashCode() + seed) * factor

    fun offsetPlus(flag: Boolean, calculator: OffsetCalculator, index: Int, extra: Int): Int =
        calculator.offset(index, flag) + extra

    /**
     * Same steps as withCommonTag, with a zzah tag object.
     */
    fun withLanguageIdTag(commonTag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tag = zzah()
        tag.zza(commonTag)
        return builder.withProperty(tag.zzb()).build()
    }

    /**
     * The spread copies the array into the list that collectErrors takes.
     */
    fun collectErrorsOrNull(results: Array<Result<*, *>>): NonEmptyList<*>? {
        return collectErrors(listOf(*results)).toNonEmptyListOrNull()
    }

    /**
     * Each wraps its receiver in the mixer for that width and runs body with the mixer as
     * receiver; Long uses HashMixerDefaults.
     */
    fun <R> Byte.withByte(body: HashMixerByte.() -> R): R = HashMixerByte(this).run(body)
    fun <R> Int.withInt(body: HashMixerInt.() -> R): R = HashMixerInt(this).run(body)
    fun <R> Long.withLong(body: HashMixerDefaults.() -> R): R = HashMixerDefaults(this).run(body)

    /**
     * zzh.zza gets the item's name, index and list before the read; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    fun checkedGet(item: zzbk, index: Int, list: List<*>, position: Int): Any? {
        zzh.zza(item.name, index, list)
        return list[position]
    }

    fun <R> Short.withShort(body: HashMixerShort.() -> R): R = HashMixerShort(this).run(body)

    /**
     * The label lands in the caller's builder, and the whole builder's text is returned, not only
     * the label.
     */
    fun appendViewLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    /**
     * Throws a ClassCastException with no message, whatever the holder.
     */
    fun failCast(holder: LabelHolder) {
        throw ClassCastException()
    }

    fun logMessage(service: zzic, message: String) {
        service.zzaV().zze().zza(message)
    }
}
