/*
 * Receives a downloaded response body; failures arrive through the inherited onError.
 */
package app.backup.api;

import okhttp3.ResponseBody;

public interface FileListener extends PositionListener {

    void onFileReceived(ResponseBody body);
}
