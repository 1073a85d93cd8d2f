package util

/** A character that no path on the profile server holds (whitespace), as ProfileRepository checks. */
fun isInvalidCharacter(c: Char): Boolean = c.isWhitespace()
