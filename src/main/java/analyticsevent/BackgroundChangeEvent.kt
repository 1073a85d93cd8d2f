package analyticsevent

/** Analytics event of a background change; action names what was picked (colour, texture, image). */
data class BackgroundChangeEvent(val action: String)
