/*
 * Saves dated photos through WeldevikDatabaseClient, runs CalendarRepository's suspend functions,
 * and checks the results in DefaultCalendarCache or the database. Each suspend call goes through
 * runJob. runJob runs the call with runBlocking on a worker thread while the test thread keeps
 * idling the main looper, so work the job posts to the main thread can finish. Both tests first
 * wait for database initialisation. The month test adds an event, fills May 2024 and reads the
 * cached days. The move test moves a photo from 1 May to 3 May and queries the calendar by day.
 */
package calendar.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.calendar.cache.DefaultCalendarCache;
import app.calendar.data.CalendarDayData;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import calendar.CalendarEvent;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The calendar's data jobs: a month shows each saved photo on the day of its date tag with the
 * day's event, and a photo dropped on another day is stored there.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {

    /**
     * Zeroes minutes, seconds and milliseconds, so Dates for the same day and hour compare equal.
     * For example, day(2024, Calendar.MAY, 3, 10) is 3 May 10:00:00.000 local time.
     */
    private static Date day(int year, int month, int dayOfMonth, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth, hour, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Saves a scanned photo with a date tag, as the capture screen does. */
    private static void savePhoto(String path, Date date) {
        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = path;
        WeldevikImageEntitiesModel model = new WeldevikImageEntitiesModel(
                image, new DateTagEntity(date, null, 4), null, new ArrayList<ManualTag2>());
        AlbumImagesEntity albumImage = new AlbumImagesEntity(
                null, null, null, null, null, 0L, WeldevikDatabaseClient.getAllPhotosAlbumId(), 2 | 4 | 8 | 32);
        // The new id isn't needed, so the callback ignores it.
        WeldevikDatabaseClient.getInstance().saveWeldevikImage(new AlbumImageModel(albumImage, model), false, id -> Unit.INSTANCE);
    }

    /**
     * Runs a suspend job to its end on a worker thread while the main looper keeps turning (the
     * move hands its redraw to the main thread).
     */
    private static void runJob(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> job)
            throws InterruptedException {
        // A one-slot array carries a failure out of the worker's lambda, which can't assign a
        // local variable.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                // runBlocking holds the worker until the job finishes, so the worker's liveness
                // tracks the job.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // Allows up to 2000 rounds of 5 ms sleep. Each round runs anything the job has posted to
        // the main looper.
        for (int i = 0; i < 2000 && worker.isAlive(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // Fails if the job is still running once the rounds are used up.
        assertTrue(!worker.isAlive());
        if (failure[0] != null) {
            // Rethrows the worker's failure on the test thread, where JUnit sees it; a throw in
            // the worker alone would not fail the test.
            throw new AssertionError(failure[0]);
        }
    }

    @Test
    public void monthShowsEachPhotoOnItsDayWithTheDaysEvent() throws InterruptedException {
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        savePhoto("/data/may1.jpg", day(2024, Calendar.MAY, 1, 10));
        savePhoto("/data/may7.jpg", day(2024, Calendar.MAY, 7, 18));
        CalendarRepository repository = new CalendarRepository();
        // The event is dated at midnight on 1 May while the photo is at 10:00, yet both land on
        // the same cached day.
        runJob((scope, continuation) -> repository.addEvent(new CalendarEvent(0L, day(2024, Calendar.MAY, 1, 0), "Picnic"), continuation));
        runJob((scope, continuation) -> repository.populateMonthData(2024, Calendar.MAY, continuation));

        CalendarDayData first = DefaultCalendarCache.INSTANCE.getDay(2024, Calendar.MAY, 1);
        assertEquals("/data/may1.jpg", first.latestImagePath);
        assertEquals("Picnic", first.eventName);
        assertEquals("/data/may7.jpg", DefaultCalendarCache.INSTANCE.getDay(2024, Calendar.MAY, 7).latestImagePath);
        // 2 May has no photo and no event, so the cache holds no entry for it.
        assertNull(DefaultCalendarCache.INSTANCE.getDay(2024, Calendar.MAY, 2));
    }

    @Test
    public void photoDroppedOnAnotherDayIsStoredThere() throws InterruptedException {
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        savePhoto("/data/moved.jpg", day(2024, Calendar.MAY, 1, 10));
        CalendarRepository repository = new CalendarRepository();
        // Passes midnight of both days as the source and target days.
        runJob((scope, continuation) -> SwapDateDataCoroutineKt.swapDateDataCoroutine(
                day(2024, Calendar.MAY, 1, 0), day(2024, Calendar.MAY, 3, 0), repository, continuation));

        // Read back from the database, as the calendar does when it is opened again.
        List<AlbumImageModel> mayThird = WeldevikDatabaseClient.getAlbumImagesForDisplay(
                null, "calendar", day(2024, Calendar.MAY, 3, 10).getTime());
        assertEquals(1, mayThird.size());
        assertEquals("/data/moved.jpg", mayThird.get(0).weldevikImageEntityModel.weldevikImageEntity.imagePath);
        // The time of day is kept; only the day changes.
        assertEquals(day(2024, Calendar.MAY, 3, 10), mayThird.get(0).weldevikImageEntityModel.dateTagEntity.date);
        // After the move nothing is left on 1 May.
        assertTrue(WeldevikDatabaseClient.getAlbumImagesForDisplay(
                null, "calendar", day(2024, Calendar.MAY, 1, 10).getTime()).isEmpty());
    }
}
