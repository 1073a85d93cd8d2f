/*
 * Receives a name string; failures come through the inherited onError(index).
 */
package app.backup.api;

public interface NameListener extends PositionListener {
    void onName(String name);
}
