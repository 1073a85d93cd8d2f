/*
 * Serves a month-by-month calendar to the Paging library, one page per month. Each page is keyed
 * by a month timestamp. load works on the IO dispatcher: it fills the repository with the month's
 * data, then wraps that month in a single CalendarData page. The neighbouring keys are cut off at
 * the current month and before 1998. getRefreshKey rebuilds the anchor month from whichever
 * neighbouring key is present.
 */
package calendar.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.backup2.ViewUtils
import app.calendar.data.CalendarData
import util.ImageRotationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.sql.SQLException
import java.util.Calendar
import java.util.Date

class CalendarPagingSource(val defaultTime: Long, val repository: CalendarRepository) :
    PagingSource<Long, CalendarData>() {

    /**
     * Tries the closest page's prevKey first, moved forward a month, then falls back to its
     * nextKey moved back a month; returns null when there is no anchor position.
     */
    override fun getRefreshKey(state: PagingState<Long, CalendarData>): Long? {
        // Keys are month timestamps: step from the neighbouring page's key back to the anchor month
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.let { ImageRotationUtils.nextMonth(it) }
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.let { ImageRotationUtils.previousMonth(it) }
        }
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, CalendarData> {
        return try {

            val time = withContext(Dispatchers.IO) {
                // A null key, as on the first load, falls back to defaultTime.
                val page = params.key ?: defaultTime

                var nextTime: Long? = ImageRotationUtils.nextMonth(page)
                var previousTime: Long? = ImageRotationUtils.previousMonth(page)

                val calendar = Calendar.getInstance()

                // Moves today to the last day of this month before normalizing, so the cutoff is
                // the end of the current month.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                ViewUtils.normalizeTime(calendar)

                // No pages after the current month
                if (nextTime!! > calendar.time.time) {

                    // A null nextKey tells Paging that no more pages can be appended.
                    nextTime = null
                }
                val calendarPrev = Calendar.getInstance()

                calendarPrev.time = Date(previousTime!!)

                // No pages before 1998
                if (calendarPrev[Calendar.YEAR] <= 1997) {
                    previousTime = null
                }

                val thisCal = Calendar.getInstance()

                thisCal.time = Date(page)

                // Calendar.MONTH is zero-based, so January is 0; the value is passed on unchanged.
                val month = thisCal[Calendar.MONTH]
                val year = thisCal[Calendar.YEAR]

                val date = java.util.ArrayList<CalendarData>()
                // Runs before CalendarData is built, since the page wraps repository.eventSender.
                repository.populateMonthData(year, month)
                date.add(
                    CalendarData(
                        month,
                        year,
                        repository.eventSender
                    )
                )


                // Int.MIN_VALUE is Paging's undefined-count marker, so no placeholders are
                // counted.
                LoadResult.Page(date, previousTime, nextTime, itemsAfter = Int.MIN_VALUE, itemsBefore = Int.MIN_VALUE)
            }
            return time
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (ex: SQLException) {
            LoadResult.Error(ex)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
