/*
 * Carries one boolean telling whether a migration has completed; the no-argument constructor sets
 * it to true, and equality and hashing depend on that flag alone.
 */
package app.album.events;

public final class MigrationCompletedEvent {
    public final boolean migrationCompleted;

    public MigrationCompletedEvent() {
        this(true);
    }

    public MigrationCompletedEvent(boolean migrationCompleted) {
        this.migrationCompleted = migrationCompleted;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MigrationCompletedEvent)) {
            return false;
        }
        if (this.migrationCompleted != ((MigrationCompletedEvent) other).migrationCompleted) {
            return false;
        }
        return true;
    }

    /**
     * Evaluates to 1 for true and 0 for false: hash starts at 1 and is reset to 0 only when the
     * flag is false.
     */
    public final int hashCode() {
        boolean completed = this.migrationCompleted;
        int hash = 1;
        if (!completed) {
            hash = completed ? 1 : 0;
        }
        return hash;
    }

    public final String toString() {
        return "MigrationCompletedEvent(migrationCompleted=" + this.migrationCompleted + ")";
    }
}
