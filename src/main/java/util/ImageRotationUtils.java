package util;

/**
 * Rotation helpers for scanned images.
 */
public final class ImageRotationUtils {
    private ImageRotationUtils() {
    }

    /**
     * The view rotation of a rotation type: 1 is upright (0), 2 upside down (-180), 3 a quarter turn
     * to the left (-90) and 4 three quarters (-270). Any other type is upright.
     */
    public static float toDegrees(int rotationType) {
        switch (rotationType) {
            case 2:
                return -180f;
            case 3:
                return -90f;
            case 4:
                return -270f;
            default:
                return 0f;
        }
    }

    /** The name of a view mode stored as its number (1 to 3 are app.film.ViewMode's constants); "null" for none. */
    public static String viewModeName(int viewMode) {
        return viewMode < 1 || viewMode > app.film.ViewMode.values().length ? "null" : app.film.ViewMode.values()[viewMode - 1].name();
    }
}
