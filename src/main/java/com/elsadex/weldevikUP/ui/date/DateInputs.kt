package com.elsadex.weldevikUP.ui.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The typed date of DateAndTimeSettingActivity: a date ("yyyy-M-d" with or without leading zeros),
// then a space and "HH:mm" when a time is set. Dates are read in UTC, as formatDateUtc shows them.

private const val TIME_FORMAT = "HH:mm"

/** The date with its time appended; a time that is not "HH:mm" (such as "not set") is left out. */
fun String.appendTime(time: String): String =
    if (parse(time.trim(), TIME_FORMAT) != null) "$this ${time.trim()}" else this

/** True when no date format of the screen reads this string. */
fun String.invalidDate(): Boolean =
    matchingDateFormat(this, arrayOf("yyyy-M-d", "yyyy-MM-d", "yyyy-M-dd", "yyyy-MM-dd"), 3) == "-1"

/** The first of formats[index] down to formats[0] that reads [input]'s date, or "-1". */
fun matchingDateFormat(input: String, formats: Array<String>, index: Int): String {
    val datePart = input.trim().substringBefore(' ')
    for (i in index downTo 0) {
        if (parse(datePart, formats[i]) != null) return formats[i]
    }
    return "-1"
}

/** The date that [match] (a date format) and, if present, the time read from this string. */
fun String.convertToDateWithFormat(match: String): Date? {
    val text = trim()
    return if (text.contains(' ')) parse(text, "$match $TIME_FORMAT") else parse(text, match)
}

private fun parse(text: String, format: String): Date? {
    val parser = SimpleDateFormat(format, Locale.US)
    parser.isLenient = false
    parser.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        val position = java.text.ParsePosition(0)
        parser.parse(text, position)?.takeIf { position.index == text.length }
    } catch (e: ParseException) {
        null
    }
}

/** Whether the whole string matches [regex], as java.lang.String.matches reads it. */
fun String.matches(regex: String): Boolean = Regex(regex).matches(this)
