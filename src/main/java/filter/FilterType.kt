package filter

/** The history background editor's name for the photo filters (none, mono, sepia, auto). */
typealias FilterType = app.film.ColorFilter
