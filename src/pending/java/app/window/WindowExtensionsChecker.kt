package app.window

import app.settings4.guardReflection

class WindowExtensionsChecker(val classLoader: ClassLoader) {

    /**
     * Returns true if the window extensions classes can be loaded and
     * WindowExtensionsProvider#getWindowExtensions passes validation.
     */
    fun hasWindowExtensions(): Boolean {
        // Step 0 only loads the classes; if any is missing, false is returned before validation
        // runs.
        try {
            ExtensionCheckAction(this, 0).invoke()
        } catch (e: ClassNotFoundException) {
            return false
        } catch (e: NoClassDefFoundError) {
            return false
        }
        // Step 1 validates the provider through guardReflection, whose result becomes the answer.
        return guardReflection(
            "WindowExtensionsProvider#getWindowExtensions is not valid",
            ExtensionCheckAction(this, 1)
        )
    }
}
