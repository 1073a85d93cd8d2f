/*
 * Single-method callback that passes one integer index to its receiver.
 */
package app.backup.api;

public interface IndexCallback {
    void onIndex(int index);
}
