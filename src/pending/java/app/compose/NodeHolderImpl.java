/*
 * Concrete subclass with no members of its own, making the abstract holder instantiable.
 */
package app.compose;

public final class NodeHolderImpl extends NodeHolder {

}
