// Stand-in for FirebaseApp (not served on Maven Central): only holds the application context the stand-ins need.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static Context appContext;
    private static FirebaseApp instance;

    private FirebaseApp() {}

    public static synchronized FirebaseApp initializeApp(Context context) {
        appContext = context.getApplicationContext();
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** The context given to initializeApp, or null before it. The stand-ins here do not need one. */
    public static Context context() { return appContext; }
}
