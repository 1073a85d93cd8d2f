package factories;

/**
 * A factory registered by type in the map that androidx.activity.q.c builds.
 */
public interface InstanceFactory {
}
