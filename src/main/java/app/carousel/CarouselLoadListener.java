package app.carousel;

/**
 * Told whether a carousel image loaded; the top screen shows its dots on success and hides them on
 * failure.
 */
public interface CarouselLoadListener {
    void onLoadSuccess();

    void onLoadFailure();
}
