/*
 * Implements MoodSource and declares no fields, constructors or methods of its own.
 */
package app.di;

import mood.MoodSource;

public final class ApplicationSingletons implements MoodSource {
}
