/*
 * Comparator for sorting exercises. The map is kept as passed, not copied, so later changes to it
 * alter later comparisons.
 */
package app.exercise3;

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

// Orders exercises by the position stored for their id
public final class ExerciseIdComparator implements Comparator {
    public final Map positions;

    public ExerciseIdComparator(Map map) {
        this.positions = map;
    }

    @Override
    public final int compare(Object a, Object b) {
        Long firstId = ((DomainExercise) a).getId();
        Map positions = this.positions;
        // Kotlin's compareValues ranks null before any value, so an id missing from the map sorts
        // first. For example, positions {5→0, 7→2} put exercise 5 before 7.
        return ComparisonsKt.compareValues((Integer) positions.get(firstId), (Integer) positions.get(((DomainExercise) b).getId()));
    }
}
