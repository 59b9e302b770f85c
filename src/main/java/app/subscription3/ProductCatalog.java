/*
 * Gives a raw List of items and reports whether any exist.
 */
package app.subscription3;

import java.util.List;

public interface ProductCatalog {
    List getItems();

    boolean hasItems();
}
