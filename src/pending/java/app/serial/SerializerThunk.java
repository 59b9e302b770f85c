/*
 * Function0 whose result depends on kind: 0 returns the owner's child serializers, 1 builds a
 * descriptor list from its type-parameter serializers, and any other kind calls W_2.f with the
 * owner and the array held in j_3. Kinds 0 and 1 both read the owner's b source, and either a null
 * source or a null array leads to a fallback.
 */
package app.serial;

import Uc.W_2;
import Uc.Z_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SerializerThunk implements Function0 {
    public final int kind;
    public final Z_2 owner;

    public SerializerThunk(Z_2 descriptor, int kind) {
        this.kind = kind;
        this.owner = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A missing source and a null array both fall back to the shared W_2.b array.
                ChildSerializerSource childSource = this.owner.b;
                if (childSource != null) {
                    Qc.a_2[] childSerializers = childSource.childSerializers();
                    if (childSerializers != null) {
                        return childSerializers;
                    }
                }
                Qc.a_2[] emptySerializers = W_2.b;
                return emptySerializers;
            case 1:
                // descriptors stays null when there is no source or no type serializers, and W_2.c
                // receives that null.
                ArrayList descriptors = null;
                ChildSerializerSource typeSource = this.owner.b;
                if (typeSource != null) {
                    Qc.a_2[] typeSerializers = typeSource.typeParametersSerializers();
                    if (typeSerializers != null) {
                        // Example: two type serializers give a two-element list holding their
                        // descriptors in the same order.
                        descriptors = new ArrayList(typeSerializers.length);
                        for (Qc.a_2 serializer : typeSerializers) {
                            descriptors.add(serializer.getDescriptor());
                        }
                    }
                }
                return W_2.c(descriptors);
            default:
                Z_2 descriptor = this.owner;
                return W_2.f(descriptor, (Sc.o_2[]) ((kc.j_2) descriptor.j_3).getValue());
        }
    }
}
