// Stand-in for Firebase Remote Config (not served on Maven Central): no server; every key answers its in-app default.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
    boolean asBoolean();
    long asLong();
    double asDouble();
    byte[] asByteArray();
    int getSource();
}
