/*
 * Marker interface that extends k without adding members of its own.
 */
package app.flow;

import Ic.k;

public interface FlowSource extends k {
}
