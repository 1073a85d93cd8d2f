package backgroundpopup

/** The background popup's editing modes: the background editor's (colour, gradient, texture, image) modes. */
typealias BackgroundMode = bgchange.EditMode
