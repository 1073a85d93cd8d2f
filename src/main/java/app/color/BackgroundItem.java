package app.color;

/**
 * One preset background texture: the drawable shown in the picker (uid), the full image drawn
 * behind an album (imageRes), and the key that a preset background row stores ("bg_00" ...).
 */
public final class BackgroundItem {

    public final int uid;
    public final int imageRes;
    /** The full image, under the name the texture list binder reads. */
    public final int resId;
    public final String key;
    /** The key, under the name saved preset details are matched by. */
    public final String name;

    public BackgroundItem(int uid, int imageRes, String key) {
        this.uid = uid;
        this.imageRes = imageRes;
        this.resId = imageRes;
        this.key = key;
        this.name = key;
    }
}
