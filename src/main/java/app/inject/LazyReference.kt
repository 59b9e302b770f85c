package app.inject

/** The injected lazy reference is Dagger's own Lazy (what the generated injector hands over). */
typealias LazyReference<T> = dagger.Lazy<T>
