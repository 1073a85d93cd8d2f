package app.color;

/**
 * One preset background texture: the drawable shown in the picker (uid), the full image drawn
 * behind an album (imageRes), and the key that a preset background row stores ("bg_00" ...).
 */
public final class BackgroundItem {

    public final int uid;
    public final int imageRes;
    public final String key;

    public BackgroundItem(int uid, int imageRes, String key) {
        this.uid = uid;
        this.imageRes = imageRes;
        this.key = key;
    }
}
