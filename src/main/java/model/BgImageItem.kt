package model

/** One preset wallpaper of the history background editor: its picture and its name (the key saved details carry). */
class BgImageItem(val imageResId: Int, val name: String) {
    val key: String get() = name
}
