package utils

/** Touch feedback of the background editors' buttons (dimmed while pressed, the click still fires): [app.backup2.DimOnTouchListener]. */
typealias ConsumeTouchListener = app.backup2.DimOnTouchListener
