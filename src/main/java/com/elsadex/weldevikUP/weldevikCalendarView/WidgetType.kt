package com.elsadex.weldevikUP.weldevikCalendarView

/** Kind of a CalendarView child: an event strip (event adapter) or a day's photo (main adapter). */
enum class WidgetType { TYPE_EVENT, TYPE_ADAPTER }
