package links;

/**
 * Handles the app's dynamic links: the links that start the app, which the splash screen reads
 * from the intent's data (see StartupEventsLogger) and keeps as its pending action. One shared
 * instance.
 */
public final class DynamicLinkHandler {
    private static final DynamicLinkHandler INSTANCE = new DynamicLinkHandler();

    private DynamicLinkHandler() {
    }

    public static final class Companion {
        public static DynamicLinkHandler getInstance() {
            return INSTANCE;
        }
    }
}
