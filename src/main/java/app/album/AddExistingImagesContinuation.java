/*
 * Holds the saved state of one call into WeldevikDatabaseClient.importCalendarImages. r stores the
 * value it is handed in result, marks label, and calls that method again with the owning client
 * and this object, so the method can read its saved state from imageList, result and label.
 */
package app.album;

import java.util.List;

@xg.e_2(c = "com.elsadex.weldevikUP.storage.db.database.WeldevikDatabaseClient", f = "WeldevikDatabaseClient.kt", l = {412, 414}, m = "addExistingImagesToCalendarAlbum")
public final class AddExistingImagesContinuation extends xg.c_2 {
    public List imageList;
    public Object result;
    public int label;
    public final WeldevikDatabaseClient owner;

    public AddExistingImagesContinuation(WeldevikDatabaseClient weldevikDatabaseClient, vg.d_2<? super AddExistingImagesContinuation> completion) {
        super((vg.d_2) completion);
        this.owner = weldevikDatabaseClient;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit so the resumed call recognises this continuation.
        this.label |= Integer.MIN_VALUE;
        return WeldevikDatabaseClient.importCalendarImages(this.owner, this);
    }
}
