/*
 * Combines FlowSource with l_2 in one type, adding no members.
 */
package app.flow;

import Ic.l_2;

public interface FlowCollectorSource extends FlowSource, l_2 {
}
