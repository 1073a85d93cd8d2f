/*
 * Base callback that reports an error by the integer index it concerns.
 */
package app.backup.api;

public interface PositionListener {
    void onError(int index);
}
