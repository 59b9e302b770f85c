/*
 * Abstract base that holds a mutable reference to a provider node, which the node sets on attach
 * and clears on detach.
 */
package app.compose;

public abstract class NodeHolder {

    public LocalProviderNode node;
}
