package adapter

/**
 * The history background editor's name for the selectable row adapter: the same adapter as
 * [ManualTagAdapter] (rows from a layout, one selected row, taps reported to the listener).
 */
typealias SelectableListAdapter<T> = ManualTagAdapter<T>
