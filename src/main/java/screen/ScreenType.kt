package screen

/** The album views a background belongs to. */
enum class ScreenType { LIST_VIEW, BOX_VIEW, CALENDAR_VIEW }
