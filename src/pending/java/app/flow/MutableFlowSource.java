/*
 * Joins d1_2 and FlowCollectorSource into one interface with no members of its own.
 */
package app.flow;

import Ic.d1_2;

public interface MutableFlowSource extends d1_2, FlowCollectorSource {
}
