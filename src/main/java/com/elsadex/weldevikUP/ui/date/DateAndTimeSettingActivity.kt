/*
 * Lets the user view, pick or clear a date and a time for a date tag, then hands the result back
 * to the caller. The tag comes in as an intent extra. Stored tags are loaded from the database,
 * sorted and listed. The date and time text views hold the current choice: picker dialogs write
 * into them through the two listener classes, and the remove icons overwrite them with the
 * no-setting string. The OK handler parses those texts into a new DateTagEntity and returns it
 * with RESULT_OK.
 */
package com.elsadex.weldevikUP.ui.date

import app.carousel.DateTimeAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.bellenor.BelleNorActivity2
import com.elsadex.instaxup.R
import app.binding.DateAndTimeSettingBinding
import app.datetag.DateTagComparator
import app.datetag.DateTagSelectListener
import app.database.DateTagEntity
import app.album.WeldevikDatabaseClient
import app.support.util.CommonUtils.Companion.formatDateUtc
import java.util.Calendar
import java.util.Date

class DateAndTimeSettingActivity : BelleNorActivity2() {

    private val calendar = Calendar.getInstance()
    var dateTagEntity: DateTagEntity? = null
    lateinit var binding: DateAndTimeSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.applyTheme(this)
        binding = DateAndTimeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra, or one of another type, falls back to a fresh entity dated now, so
        // dateTagEntity is non-null from here on.
        dateTagEntity = intent.getSerializableExtra("dateTagEntity") as? DateTagEntity
            ?: DateTagEntity(Date(), null, 4)

        val database = WeldevikDatabaseClient.getInstance().weldevikDataBase
        val dataList = database.dateTagDao().getAll() as ArrayList<DateTagEntity>

        // With no stored tags, the candidate label is hidden and the list gets no adapter.
        if (dataList.isEmpty()) {
            binding.txtCandidate.visibility = View.GONE
        } else {
            // sortWith sorts the mutable list in place; a single entry needs no ordering.
            if (dataList.size > 1) {
                dataList.sortWith(DateTagComparator())
            }
            val adapter = DateTimeAdapter(dataList, DateTagSelectListener(this))
            val layoutManager = LinearLayoutManager(this)
            binding.dateAndTimeRecyclerView.let {
                it.layoutManager = layoutManager
                it.adapter = adapter
            }
        }

        dateTagEntity?.date?.let { date ->
            if (dateTagEntity?.selected == true) {
                binding.txtDate.text = formatDateUtc(Date(), "yyyy-MM-dd")
                binding.txtTime.text = formatDateUtc(Date(), "HH:mm")
            } else {
                calendar.time = date
                binding.txtDate.text = formatDateUtc(date, "yyyy-MM-dd")
                binding.txtTime.text = formatDateUtc(date, "HH:mm")
            }
        }

        binding.apply {
            btnEditDate.setOnClickListener {
                DateTagDialog.newInstance()
                    .showDialog(supportFragmentManager, DateSelectedListener(this@DateAndTimeSettingActivity))
            }
            imgRemoveDate.setOnClickListener {
                // Clearing only changes the text; the OK handler detects the no-setting string to
                // know the date was removed.
                binding.txtDate.text = getString(R.string.no_setting)
            }
            btnEditTime.setOnClickListener {
                DateTagDialog.newInstance()
                    .showTimePicker(supportFragmentManager, TimeSelectedListener(this@DateAndTimeSettingActivity))
            }
            imgRemoveTime.setOnClickListener {
                binding.txtTime.text = getString(R.string.no_setting)
            }
            // A picker recreated after a rotation hands its pick to this screen.
            (supportFragmentManager.findFragmentByTag(DateTagDialog.TAG) as? DateTagDialog)?.let {
                it.onPicked = if (it.pickTime) TimeSelectedListener(this@DateAndTimeSettingActivity) else DateSelectedListener(this@DateAndTimeSettingActivity)
            }

            btnOk.setOnClickListener {
                val tempDate = binding.txtDate.text.trim().toString()
                val tag = dateTagEntity?.let { entity ->
                    if (tempDate == getString(R.string.no_setting)) {
                        DateTagEntity(entity.uid, entity.date, entity.lastModifiedDate)
                    } else if (tempDate.isNotEmpty()) {
                        val newInputString = tempDate.appendTime(binding.txtTime.text.toString())
                        if (newInputString.invalidDate()) {
                            Toast.makeText(
                                this@DateAndTimeSettingActivity,
                                getString(R.string.invalid_input),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Bails out of the click handler only, so the screen stays open for
                            // correction.
                            return@setOnClickListener
                        }
                        val inputFormat = arrayOf("yyyy-M-d", "yyyy-MM-d", "yyyy-M-dd", "yyyy-MM-dd")
                        // A result of "-1" means no format in the list fits the input. This makes
                        // the let yield null, and the elvis below then returns the fallback
                        // entity, the same as when there was no entity at all.
                        val match = matchingDateFormat(newInputString, inputFormat, inputFormat.size - 1)
                        if (match.matches("-1")) {
                            null
                        } else {
                            val date = newInputString.convertToDateWithFormat(match = match)
                            DateTagEntity(entity.uid, date, entity.lastModifiedDate)
                        }
                    } else {
                        // A blank date field returns the incoming entity unchanged.
                        entity
                    }
                } ?: DateTagEntity(null, null, 4)
                val intent = Intent().apply { putExtra("dateTagEntity", tag) }
                setResult(Activity.RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_down)
            }
            // No result is set, so the caller receives the platform default of RESULT_CANCELED.
            btnCancel.setOnClickListener {
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_down)
            }
            setTouchListeners(btnOk, btnCancel)
        }
    }

    /**
     * Writes the picked string into txtDate as is; it is parsed only when OK is pressed.
     */
    private class DateSelectedListener(private val activity: DateAndTimeSettingActivity) :
        Function1<String, Unit> {
        override fun invoke(selectedDate: String) {
            activity.binding.txtDate.text = selectedDate
        }
    }

    private class TimeSelectedListener(private val activity: DateAndTimeSettingActivity) :
        Function1<String, Unit> {
        override fun invoke(selectedTime: String) {
            activity.binding.txtTime.text = selectedTime
        }
    }
}
