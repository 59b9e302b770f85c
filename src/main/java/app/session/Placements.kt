@file:JvmName("Placements")

package app.session

import app.flags.SubscriptionPlacement

// SubscriptionPlacement is a value class: Java cannot call its constructor or read its companion's
// constants (their JVM names are mangled), so ActionInvoker takes the boxed placements from here.
// Each call boxes anew, so every call hands out a new SubscriptionPlacement.

/** SubscriptionPlacement.START_CONSTRUCTOR, boxed. */
fun startConstructor(): Any = SubscriptionPlacement.START_CONSTRUCTOR

/** SubscriptionPlacement.START_CONSTRUCTOR_FROM_BSH (the start button's variant from the bottom sheet), boxed. */
fun startConstructorFromBottomSheet(): Any = SubscriptionPlacement.START_CONSTRUCTOR_FROM_BSH
