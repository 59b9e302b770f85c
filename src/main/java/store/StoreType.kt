package store

/** The app stores a store intent may name in its "store_package" extra (StoreIntentBuilder). */
enum class StoreType(val packageName: String) {
    GOOGLE("com.android.vending"),
    HUAWEI("com.huawei.appmarket"),
}
