/*
 * Image-loading policy type holding one shared default, a DebugMenuHandler.
 */
package imageloader;

import app.debugmenu.DebugMenuHandler;

public interface ImageDefaults {

    DebugMenuHandler DEFAULT_POLICY = new DebugMenuHandler(27);
}
