/*
 * Lazily builds one Sc.o_2 element per index, naming each as the prefix, a dot and the matching
 * entry of descriptor.e.
 */
package app.serial;

import Uc.w_2;

import kotlin.jvm.functions.Function0;

import app.presets.SwitchLambda;

public final class SerializerArrayFactory implements Function0 {

    public final int count;
    public final String prefix;
    public final w_2 descriptor;

    public SerializerArrayFactory(int count, String prefix, w_2 descriptor) {
        this.count = count;
        this.prefix = prefix;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        Sc.o_2[] serializerArr = new Sc.o_2[count];
        // Example: count 2, prefix p and entries a and b give the names p.a and p.b; count 0
        // yields an empty array, and count must not exceed the length of descriptor.e.
        for (int i = 0; i < count; i++) {
            serializerArr[i] = J.t_2.z(
                    this.prefix + "." + this.descriptor.e[i],
                    Sc.z_2.a,
                    new Sc.o_2[0],
                    new SwitchLambda(18)
            );
        }
        return serializerArr;
    }
}
