/*
 * Lets a Fragment property be stored in and read back from the fragment's arguments Bundle under
 * `key`, as a Kotlin read-write property delegate. Reading looks the key up and casts the result.
 * Writing creates the arguments Bundle when the fragment has none, then picks the Bundle put
 * method from the value's runtime type. `key` must be non-null before a write or a `build` call.
 */
package app.fragment

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import androidx.fragment.app.Fragment
import app.billing3.SkuHolder
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * `key` is mutable and may start null, so it can be assigned after construction but before first
 * use.
 */
class FragmentArgumentDelegate<T : Any>(@JvmField var key: String? = null) :
    ReadWriteProperty<Fragment, T> {

    @Suppress("unused")
    fun build(): SkuHolder {
        // A null key makes this throw IllegalArgumentException with the given message instead of
        // building the holder.
        requireNotNull(key) { "Product type must be set" }
        return SkuHolder(this)
    }

    /**
     * A missing key and a stored null both raise IllegalStateException, so the result is never
     * null. The cast to T is erased at runtime, so a stored value of the wrong type only fails
     * where the caller uses it.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>) =
        @Suppress("UNCHECKED_CAST")
        (thisRef.arguments?.get(key) as T?) ?: error("Property ${property.name} could not be read")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // The new Bundle is attached to the fragment before anything is put in it, so later reads
        // through `arguments` find the value.
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        // Throws NullPointerException if no key was ever set.
        val key = key!!
        // Branch order decides the put method. Bundle and CharSequence are tested before
        // Parcelable, so a String goes to putCharSequence. Arrays are tested before the general
        // Serializable case, so their element type is examined first.
        when (value) {
            null -> args.putString(key, null)
            is Boolean -> args.putBoolean(key, value)
            is Byte -> args.putByte(key, value)
            is Char -> args.putChar(key, value)
            is Double -> args.putDouble(key, value)
            is Float -> args.putFloat(key, value)
            is Int -> args.putInt(key, value)
            is Long -> args.putLong(key, value)
            is Short -> args.putShort(key, value)
            is IBinder -> args.putBinder(key, value)
            is Size -> args.putSize(key, value)
            is SizeF -> args.putSizeF(key, value)

            is Bundle -> args.putBundle(key, value)
            is CharSequence -> args.putCharSequence(key, value)
            is Parcelable -> args.putParcelable(key, value)

            is BooleanArray -> args.putBooleanArray(key, value)
            is ByteArray -> args.putByteArray(key, value)
            is CharArray -> args.putCharArray(key, value)
            is DoubleArray -> args.putDoubleArray(key, value)
            is FloatArray -> args.putFloatArray(key, value)
            is IntArray -> args.putIntArray(key, value)
            is LongArray -> args.putLongArray(key, value)
            is ShortArray -> args.putShortArray(key, value)

            is Array<*> -> {
                val componentType = value.javaClass.componentType
                    ?: throw IllegalArgumentException("Required value was null.")
                @Suppress("UNCHECKED_CAST")
                when {
                    Parcelable::class.java.isAssignableFrom(
                        componentType
                    ) -> {
                        args.putParcelableArray(
                            key,
                            value as Array<Parcelable>
                        )
                    }

                    // String is tested before CharSequence, so an Array<String> is stored with
                    // putStringArray rather than putCharSequenceArray.
                    String::class.java.isAssignableFrom(
                        componentType
                    ) -> {
                        args.putStringArray(
                            key,
                            value as Array<String>
                        )
                    }

                    CharSequence::class.java.isAssignableFrom(
                        componentType
                    ) -> {
                        args.putCharSequenceArray(
                            key,
                            value as Array<CharSequence>
                        )
                    }

                    // An array whose elements are serializable but not Parcelable or text, for
                    // example Array<Int> with Integer elements, is stored whole as one
                    // Serializable.
                    Serializable::class.java.isAssignableFrom(
                        componentType
                    ) -> {
                        args.putSerializable(key, value as Serializable)
                    }

                    else -> {
                        // An array whose element type matches none of the cases, such as
                        // Array<Any>, ends here and is rejected with its element class in the
                        // message.
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }

            is Serializable -> args.putSerializable(key, value)

            else -> {
                // Any value that matches no branch is rejected, and the message names its class
                // and the key.
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
}
