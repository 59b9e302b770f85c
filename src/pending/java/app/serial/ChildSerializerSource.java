/*
 * Supplies a serializer's child serializers and its type-parameter serializers.
 */
package app.serial;

public interface ChildSerializerSource extends Qc.a_2 {
    Qc.a_2[] childSerializers();

    Qc.a_2[] typeParametersSerializers();
}
