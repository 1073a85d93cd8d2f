package app.film

/** The album screen a background belongs to (list, box or calendar view): ViewMode under the name the database client uses. */
typealias AlbumViewType = ViewMode
