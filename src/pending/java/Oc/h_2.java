/*
 * Concrete g_2 that also implements d_2, passing both ints straight to the g_2 constructor.
 */
package Oc;

public final class h_2 extends g_2 implements d_2 {
    public h_2(int i, int j) {
        super(i, j);
    }
}
