// Stand-in for Firebase's Kotlin entry object (com.google.firebase.Firebase, not served on Maven Central).
package com.google.firebase

object Firebase
