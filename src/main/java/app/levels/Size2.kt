package app.levels

/** Font weight levels (500, 600, 700, 800); the same class as Size. */
typealias Size2 = Size
