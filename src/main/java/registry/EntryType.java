package registry;

/**
 * The kind of a RegistryEntry, as androidx.activity.q.d is given it.
 */
public interface EntryType {
}
