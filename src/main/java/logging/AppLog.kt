package logging

/** Log lines of the history background editor, written through [Logger2] under the given code. */
object AppLog {
    @JvmStatic
    fun writeLog(code: Int, message: String) = Logger2.log(code, message)

    @JvmStatic
    fun writeExceptionLog(code: Int, message: String) = Logger2.logError(code, message)
}
