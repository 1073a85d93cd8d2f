package app.target;

/**
 * What a {@link app.geom.Slot} applies its fixed width and height to; each slot subclass decides how.
 */
public interface SlotTarget {
}
