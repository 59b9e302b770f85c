/*
 * Immutable value object holding twelve timer fields: several times, a state value, work, prepare
 * and rest durations, a set count, a skip-last-rest flag and three ids. Every field is final and
 * set only by the constructor, so an instance never changes after creation. equals, hashCode and
 * toString each use all twelve fields in declaration order, so two instances are equal exactly
 * when every field matches.
 */
package app.db;

import app.ui.util2.HashUtils;

public final class TimerModelV4 {

    public final int id;
    public final long elapsedTime;
    public final long lastStartTime;
    public final int stateValue;
    public final long workDuration;
    public final long prepareDuration;
    public final long restDuration;
    public final boolean skipLastRest;
    public final int sets;
    public final long presetId;
    public final long startTime;
    public final int braveTiaId;

    /**
     * Stores each argument as given; nothing is validated, so negative durations or a zero set
     * count are kept as they are.
     */
    public TimerModelV4(int id, long elapsedTime, long lastStartTime, int stateValue, long workDuration, long prepareDuration, long restDuration, boolean skipLastRest, int sets, long presetId, long startTime, int braveTiaId) {
        this.id = id;
        this.elapsedTime = elapsedTime;
        this.lastStartTime = lastStartTime;
        this.stateValue = stateValue;
        this.workDuration = workDuration;
        this.prepareDuration = prepareDuration;
        this.restDuration = restDuration;
        this.skipLastRest = skipLastRest;
        this.sets = sets;
        this.presetId = presetId;
        this.startTime = startTime;
        this.braveTiaId = braveTiaId;
    }

    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public final int getBraveTiaId() {
        return this.braveTiaId;
    }

    public final int getId() {
        return this.id;
    }

    public final long getLastStartTime() {
        return this.lastStartTime;
    }

    public final long getPrepareDuration() {
        return this.prepareDuration;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; null or any
     * other type fails the instanceof test, and since the class is final no subclass can be equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerModelV4)) {
            return false;
        }
        TimerModelV4 other = (TimerModelV4) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.elapsedTime != other.elapsedTime) {
            return false;
        }
        if (this.lastStartTime != other.lastStartTime) {
            return false;
        }
        if (this.stateValue != other.stateValue) {
            return false;
        }
        if (this.workDuration != other.workDuration) {
            return false;
        }
        if (this.prepareDuration != other.prepareDuration) {
            return false;
        }
        if (this.restDuration != other.restDuration) {
            return false;
        }
        if (this.skipLastRest != other.skipLastRest) {
            return false;
        }
        if (this.sets != other.sets) {
            return false;
        }
        if (this.presetId != other.presetId) {
            return false;
        }
        if (this.startTime != other.startTime) {
            return false;
        }
        return this.braveTiaId == other.braveTiaId;
    }

    public final long getPresetId() {
        return this.presetId;
    }

    public final long getRestDuration() {
        return this.restDuration;
    }

    public final int getSets() {
        return this.sets;
    }

    /**
     * Uses exactly the fields equals compares; keep the two in step, since hashing a field that
     * equals ignores would let equal objects hash differently. The chain is seeded with id's hash
     * times 31, so id 3 gives 93. Each hashLong or hashBoolean step takes the running hash, 31 and
     * the next field, but hashInt takes the field first and the running hash second.
     */
    public final int hashCode() {
        int hash = HashUtils.hashLong(HashUtils.hashLong(HashUtils.hashInt(this.stateValue, HashUtils.hashLong(HashUtils.hashLong(Integer.hashCode(this.id) * 31, 31, this.elapsedTime), 31, this.lastStartTime), 31), 31, this.workDuration), 31, this.prepareDuration);
        // The second half continues the fold from restDuration through startTime, then adds
        // braveTiaId unmultiplied.
        return Integer.hashCode(this.braveTiaId) + HashUtils.hashLong(HashUtils.hashLong(HashUtils.hashInt(this.sets, HashUtils.hashBoolean(HashUtils.hashLong(hash, 31, this.restDuration), 31, this.skipLastRest), 31), 31, this.presetId), 31, this.startTime);
    }

    public final boolean getSkipLastRest() {
        return this.skipLastRest;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getStateValue() {
        return this.stateValue;
    }

    public final long getWorkDuration() {
        return this.workDuration;
    }

    /**
     * Produces text such as TimerModelV4(id=1, elapsedTime=0, ..., braveTiaId=2); the last call
     * hands the builder, braveTiaId and the closing parenthesis to HashUtils.appendAndBuild and
     * returns its result.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimerModelV4(id=");
        sb.append(this.id);
        sb.append(", elapsedTime=");
        sb.append(this.elapsedTime);
        sb.append(", lastStartTime=").append(this.lastStartTime).append(", stateValue=");
        sb.append(this.stateValue);
        sb.append(", workDuration=");
        sb.append(this.workDuration);
        sb.append(", prepareDuration=").append(this.prepareDuration).append(", restDuration=");
        sb.append(this.restDuration);
        sb.append(", skipLastRest=");
        sb.append(this.skipLastRest);
        sb.append(", sets=");
        sb.append(this.sets);
        sb.append(", presetId=");
        sb.append(this.presetId);
        sb.append(", startTime=").append(this.startTime).append(", braveTiaId=");
        return HashUtils.appendAndBuild(sb, this.braveTiaId, ")");
    }
}
