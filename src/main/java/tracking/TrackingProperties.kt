package tracking

/** User properties sent along with an analytics event: name to value. */
class TrackingProperties {
    val values = LinkedHashMap<String, Any>()

    fun put(value: Any, name: String) {
        values[name] = value
    }
}
