package registry;

/**
 * An entry of a registry: its id and its kind (androidx.activity.q.d).
 */
public final class RegistryEntry {
    public final int id;
    public final EntryType entryType;

    public RegistryEntry(int id, EntryType entryType) {
        this.id = id;
        this.entryType = entryType;
    }
}
