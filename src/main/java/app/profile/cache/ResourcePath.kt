package app.profile.cache

/** The parts of the profile config's path on the profile server: Config/Android/<VERSION>/<END_POINT>. */
enum class ResourcePath(val path: String) {
    VERSION("v1"),
    END_POINT("config.json")
}
