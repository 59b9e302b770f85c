/*
 * Abstract holder of a raw value and an integer index; the static helper advances the index by one
 * through the abstract getter and setter.
 */
package app.serial;

public abstract class IndexedCounter {
    public static void increment(IndexedCounter indexedCounter) {
        indexedCounter.setIndex(indexedCounter.getIndex() + 1);
    }

    public abstract Object getRawValue();

    public abstract void setIndex(int i);

    public abstract int getIndex();
}
