/*
 * Hides the soft keyboard on the IME Done action for the album dialog, using the album name
 * field's window token. Only Done is consumed.
 */
package app.backup2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding.AlbumDialogBinding

class KeyboardHideEditorListener(
    private val hostContext: Context,
    private val albumBinding: AlbumDialogBinding
) : TextView.OnEditorActionListener {
    /**
     * Any action other than Done returns false, so the default editor behaviour still runs for it.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val inputMethodManager =
                hostContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // If the album name view is not attached, its window token is null and nothing is
            // hidden.
            inputMethodManager.hideSoftInputFromWindow(albumBinding.albumName.windowToken, 0)
            return true
        }
        return false
    }

}
