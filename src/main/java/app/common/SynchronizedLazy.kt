/*
 * Caches one value per key: each read calls keyProducer under a lock and re-runs initializer
 * whenever the key differs from the cached one. Because cachedKey starts as null, a producer
 * returning null initializes on the first read and then reuses the stored value.
 */
package app.common

private object UninitializedValue

/**
 * Значение пересчитывается, когда [keyProducer] возвращает другой ключ
 */
class SynchronizedLazy<out T>(private val keyProducer: () -> Any?, private val initializer: () -> T) : Lazy<T?> {

    @Volatile
    private var cachedKey: Any? = null

    @Volatile
    private var cachedValue: Any? = UninitializedValue

    override val value: T?
        get() {
            synchronized(this) {
                val newKey = keyProducer()
                if (cachedKey == newKey) {
                    val value = cachedValue
                    if (value !== UninitializedValue) return value as T
                    return if (cachedValue === UninitializedValue) initializer().also { cachedValue = it } else cachedValue as T
                }
                val value = initializer()
                cachedKey = newKey
                cachedValue = value
                return value
            }
        }

    /**
     * Reads without the lock; true only means some value is stored, not that it matches the
     * current key.
     */
    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

}
