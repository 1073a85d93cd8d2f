package com.elsadex.weldevikUP.ui.date

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Locale

/**
 * The date tag's pickers on DateAndTimeSettingActivity: [showDialog] picks a date and hands it on
 * as "yyyy-MM-dd", [showTimePicker] picks a time and hands it on as "HH:mm".
 */
class DateTagDialog : DialogFragment() {
    // In the arguments, so a dialog recreated after a rotation opens the same picker; its screen
    // hands it [onPicked] again.
    val pickTime get() = arguments?.getBoolean("pickTime") == true
    var onPicked: ((String) -> Unit)? = null

    fun showDialog(manager: FragmentManager, onDateSelected: (String) -> Unit) {
        arguments = bundleOf("pickTime" to false)
        onPicked = onDateSelected
        show(manager, TAG)
    }

    fun showTimePicker(manager: FragmentManager, onTimeSelected: (String) -> Unit) {
        arguments = bundleOf("pickTime" to true)
        onPicked = onTimeSelected
        show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        return if (pickTime) {
            TimePickerDialog(requireContext(), { _, hour, minute ->
                onPicked?.invoke(String.format(Locale.US, "%02d:%02d", hour, minute))
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true)
        } else {
            DatePickerDialog(requireContext(), { _, year, month, day ->
                onPicked?.invoke(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        }
    }

    companion object {
        const val TAG = "DateTagDialog"

        @JvmStatic
        fun newInstance(): DateTagDialog = DateTagDialog()
    }
}
