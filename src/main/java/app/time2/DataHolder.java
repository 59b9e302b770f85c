/*
 * A PersonalizationData2 that also hands out a PersonalizationData through getData.
 */
package app.time2;

public interface DataHolder extends PersonalizationData2 {
    public PersonalizationData getData();
}
