/*
 * Hides the soft keyboard when the IME Done action fires in the calendar item screen, using the
 * album name field's window. Any other action is left unhandled.
 */
package app.backup2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding.EditTextBinding
import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity

class CalendarKeyboardHideEditorListener(
    private val hostContext: CalenderItemViewActivity,
    private val albumBinding: EditTextBinding
) : TextView.OnEditorActionListener {
    /**
     * Returning true consumes Done; returning false for other actions lets the framework apply its
     * default editor handling.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val inputMethodManager =
                hostContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The token comes from the album name field, so this only works while that view is
            // attached to a window; flags 0 request an unconditional hide.
            inputMethodManager.hideSoftInputFromWindow(albumBinding.albumName.windowToken, 0)
            return true
        }
        return false
    }

}
