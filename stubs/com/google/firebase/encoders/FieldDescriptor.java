// Stand-in for Firebase Encoders' FieldDescriptor (not served on Maven Central): a field name with its annotations.
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This stub has no equals or hashCode, so descriptors with the same name and properties are
 * unequal, while Firebase's class compares them by both.
 */
public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() { return name; }

    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getProperty(Class<T> type) { return (T) properties.get(type); }

    public static FieldDescriptor of(String name) { return new FieldDescriptor(name, Collections.emptyMap()); }

    public static Builder builder(String name) { return new Builder(name); }

    public static final class Builder {
        private final String name;
        private Map<Class<?>, Object> properties = null;

        Builder(String name) { this.name = name; }

        public <T extends Annotation> Builder withProperty(T property) {
            if (properties == null) properties = new HashMap<>();
            properties.put(property.annotationType(), property);
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(name, properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(properties)));
        }
    }

    @Override
    public String toString() { return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}"; }
}
