package config

/** The build's flags: this build talks to the production profile server setting. */
object BuildFlags {
    const val isProduction = true
}
