/*
 * Writes rows through each DAO of the Room AppDatabase and reads them back, and builds a
 * version-10 file with raw SQL to check that Room upgrades it. Every test opens the database
 * through open, which registers the migrations and allows main-thread queries. setUp deletes the
 * file before each test, so a test starts either from nothing or from the schema it wrote itself.
 * LiveData queries are read through latest, Flow queries through runBlocking with first, and Rx
 * queries by blocking. tearDown closes the database and removes the executor that latest installs.
 */
package zuper.libraries.data_room.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import zuper.libraries.data_room.attachment.AttachmentType;
import zuper.libraries.data_room.attachment.TrackingRecord;
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType;
import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusEntity;
import zuper.libraries.data_room.db.checklist.ChecklistDraftStatusWithValues;
import zuper.libraries.data_room.db.checklist.ChecklistDraftValuesEntity;
import zuper.libraries.data_room.db.fileupload.FileUploadEntity;
import zuper.libraries.data_room.db.fileupload.UploadStatus;
import zuper.libraries.data_room.db.module.CompanyModuleEntity;
import zuper.libraries.data_room.db.module.UserModuleEntity;
import zuper.libraries.data_room.db.schedule.WorkHourEntity;
import zuper.libraries.data_room.db.upload.ExtrasConverter;
import zuper.libraries.data_room.db.upload.UploadRequestEntity;
import zuper.libraries.data_room.db.upload.UploadRequestWithAttachments;
import zuper.libraries.data_room.tracking.records.DeviceInfo;
import zuper.libraries.data_room.tracking.records.SessionInfo;

/**
 * The database as the app builds it (file name and the three migrations of DatabaseModule): each
 * DAO's writes read back, and a file made at version 10 opens at 13 with its rows kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    // Not the app's own file: the app started by Robolectric opens that one and resets its uploads.
    private static final String NAME = "app_database_test.db";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by each test through open, so that tearDown can close it; it stays null if a test fails
     * before opening.
     */
    private AppDatabase db;

    /**
     * Without these migrations a version-10 file has no upgrade path, and Room throws when it
     * opens.
     */
    private AppDatabase open() {
        return Room.databaseBuilder(context, AppDatabase.class, NAME)
                .addMigrations(AppDatabase.MIGRATION_10_11)
                .addMigrations(AppDatabase.MIGRATION_11_12)
                .addMigrations(AppDatabase.MIGRATION_12_13)
                .allowMainThreadQueries()
                .build();
    }

    @Before
    public void setUp() {
        // The name is fixed, so without this delete Room would open rows or a schema left by an
        // earlier test.
        context.deleteDatabase(NAME);
    }

    @After
    public void tearDown() {
        // Closing releases the file, so the next setUp can delete it.
        if (db != null) db.close();
        // Undoes the executor swap made by latest, so later code gets Room's default threads back.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** The latest value of a LiveData query, with Room's background work run in place. */
    private static <T> T latest(LiveData<T> data) {
        // Runs disk work and main-thread posts on the calling thread and reports it as the main
        // thread. This lets observeForever be called here, and the query's value is delivered
        // before that call returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // A one-element array, because a lambda can only capture effectively final locals.
        Object[] seen = new Object[1];
        data.observeForever(value -> seen[0] = value);
        @SuppressWarnings("unchecked") T value = (T) seen[0];
        return value;
    }

    @Test
    public void uploadRequestsAndFilesRoundTrip() throws Exception {
        db = open();
        // Holds one string and one int, so both kinds are read back through the converter below.
        ExtrasConverter extras = new ExtrasConverter.Builder().putString("job_uid", "J-1").putInt("n", 3).build();
        // The request id 7 is given explicitly, and the file row refers to it through its foreign
        // key, so the request has to exist first.
        db.getUploadRequestDao().insert(new UploadRequestEntity(7, "J-1", "JOB", "NOTE", extras, "Uploading", "Failed", UploadStatus.RUNNING, 100L));
        // A file id of 0 lets Room assign one from the autoincrement key, and 7 ties the file to
        // the request above.
        db.getFileUploadDao().insertAll(Collections.singletonList(new FileUploadEntity(0, 7, "a.jpg", "/tmp/a.jpg", "image/jpeg",
                AttachmentType.Image, UploadAttachmentType.JobNote, null, UploadStatus.RUNNING, true, 5L)));

        // Returns the request together with its files as one relation object.
        UploadRequestWithAttachments read = db.getUploadRequestDao().getRequestWithAttachments(7);
        assertEquals("J-1", read.getRequestEntity().getExtras().getString("job_uid"));
        assertEquals(3, read.getRequestEntity().getExtras().getInt("n", 0));
        assertEquals(UploadStatus.RUNNING, read.getRequestEntity().getStatus());
        FileUploadEntity file = read.getFiles().get(0);
        assertEquals("/tmp/a.jpg", file.getFilePath());
        assertEquals(AttachmentType.Image, file.getAttachmentType());
        assertTrue(file.getDeleteFileOnSuccess());

        // On restart the queue puts running requests and files back to queued.
        db.getUploadRequestDao().updateAllStatus(UploadStatus.QUEUED);
        db.getFileUploadDao().updateStatus(UploadStatus.QUEUED);
        assertEquals(UploadStatus.QUEUED, db.getUploadRequestDao().getRequest(7).getStatus());
        assertEquals(UploadStatus.QUEUED, db.getFileUploadDao().getByRequestId(7).get(0).getStatus());
        // Resetting statuses removes nothing: the request and its file are still there.
        assertEquals(1, db.getUploadRequestDao().getAllWithFiles().size());

        // A finished request drops out of the unsuccessful ones that the screens observe.
        db.getUploadRequestDao().insert(new UploadRequestEntity(8, "J-1", "JOB", "NOTE", ExtrasConverter.EMPTY, null, null, UploadStatus.SUCCESS, 101L));
        // first suspends until the Flow query emits once and then stops collecting; runBlocking
        // lets Java wait for that.
        List<UploadRequestWithAttachments> pending = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(db.getUploadRequestDao().getUnsuccessfulRequests("NOTE", "J-1"), cont));
        // Request 8 has SUCCESS status and is left out, so only 7 matches tag NOTE and ref J-1.
        assertEquals(1, pending.size());
        assertEquals(7, pending.get(0).getRequestEntity().getRequestId());

        // Deleting a request takes its files along (foreign key cascade).
        db.getUploadRequestDao().deleteById(7);
        assertNull(db.getUploadRequestDao().getRequest(7));
        assertTrue(db.getFileUploadDao().getByRequestId(7).isEmpty());
    }

    @Test
    public void otherDaosRoundTrip() {
        db = open();
        ChecklistDraftStatusEntity status = new ChecklistDraftStatusEntity(0, "J-1", "S-1");
        // The generated row id, cast to int, is the foreign key of each value row, so the values
        // are inserted after the status.
        int draftId = (int) db.getChecklistDraftDao().insertStatus(status);
        db.getChecklistDraftDao().insertValues(Arrays.asList(new ChecklistDraftValuesEntity("Meter", "42", 0, draftId),
                new ChecklistDraftValuesEntity("Notes", null, 0, draftId)));
        ChecklistDraftStatusWithValues draft = db.getChecklistDraftDao().findDraft("J-1", "S-1");
        // A value row with null content is kept, so both entries come back.
        assertEquals(2, draft.getValues().size());
        db.getChecklistDraftDao().deleteDraft("J-1", "S-1");
        // findDraft gives null, not an exception, when no draft matches the two keys.
        assertNull(db.getChecklistDraftDao().findDraft("J-1", "S-1"));

        // An id of 0 leaves the key to Room; 480 is the minute count passed in, matching 09:00 to
        // 17:00 (8 × 60).
        db.getWorkHourDao().insertAll(Collections.singletonList(new WorkHourEntity(0, "MONDAY", "09:00", "17:00", true, false, 480)));
        // Looked up by the same day string that was inserted.
        WorkHourEntity monday = db.getWorkHourDao().findByDay("MONDAY");
        assertEquals("17:00", monday.getEndTime());
        assertEquals(480, monday.getWorkMinutes());

        db.getModuleDao().insertCompanyModules(Collections.singletonList(new CompanyModuleEntity("C-1", "Jobs", "JOB", "M-1", 0)));
        db.getModuleDao().insertUserModules(Collections.singletonList(new UserModuleEntity("U-1", "Invoices", "INVOICE", "M-2", 0)));
        // Company and user modules are read through separate calls, so each list holds only what
        // its own insert wrote.
        assertEquals("JOB", db.getModuleDao().getCompanyModules().get(0).getModuleKey());
        assertEquals("INVOICE", db.getModuleDao().getUserModules().get(0).getModuleKey());
        db.getModuleDao().deleteAllUserModules();
        assertTrue(db.getModuleDao().getUserModules().isEmpty());

        // Built with setters; only the fields checked below are set.
        TrackingRecord record = new TrackingRecord();
        record.setTrackTime("2024-01-02 10:00:00");
        record.setLatitude("12.5");
        record.setOffline(true);
        db.getWorkHourLocationDao().insert(record);
        // getLatest returns the one row inserted, with the offline flag stored and read back as a
        // boolean.
        TrackingRecord latest = db.getWorkHourLocationDao().getLatest();
        assertEquals("12.5", latest.getLatitude());
        assertTrue(latest.isOffline());

        // The notification DAO takes DeviceInfo rows; uid, osName and timestamp hold the values
        // the queries below depend on.
        DeviceInfo notification = new DeviceInfo();
        notification.setUid("Job assigned");
        notification.setOsName("J-1");
        notification.setTimestamp(10L);
        db.getNotificationDao().insert(notification);
        DeviceInfo other = new DeviceInfo();
        other.setUid("Job updated");
        other.setOsName("J-2");
        other.setTimestamp(20L);
        db.getNotificationDao().insert(other);
        // Given J-2, the osName of the second row, this marks that row read and leaves the first
        // unread, so the unread count is 1.
        db.getNotificationDao().markReadByAction("J-2");
        // Both queries return LiveData, so they are read through latest.
        assertEquals(Integer.valueOf(1), latest(db.getNotificationDao().getUnreadCount()));
        // The row inserted second, with timestamp 20, comes back first.
        assertEquals("Job updated", latest(db.getNotificationDao().getAll()).get(0).getUid());

        // The local notification DAO takes SessionInfo rows; findReminder below is given a list
        // that includes this note, PUNCH_OUT, and the summary attendance.
        SessionInfo reminder = new SessionInfo();
        reminder.setLabel("Punch out");
        reminder.setNote("PUNCH_OUT");
        reminder.setSummary("attendance");
        reminder.setEndTime(1234L);
        db.getLocalNotificationDao().insert(reminder);
        SessionInfo found = db.getLocalNotificationDao().findReminder(Arrays.asList("PUNCH_IN", "PUNCH_OUT"), "attendance");
        assertEquals("Punch out", found.getLabel());
        assertEquals(1234L, found.getEndTime());
        // The code read from the found row is what deletes it; getAll is an Rx query, so
        // blockingGet reads it.
        db.getLocalNotificationDao().deleteByCode(found.getCode());
        assertTrue(db.getLocalNotificationDao().getAll().blockingGet().isEmpty());
    }

    @Test
    public void migratesFromVersion10() {
        // The old schema is written directly through SQLiteDatabase, so Room later meets a file it
        // did not create.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NAME), null);
        // These statements lay out the five tables the test treats as version 10, including the
        // cascade from file_upload to upload_request.
        old.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `type` TEXT, `action_uid` TEXT, `additional_data` TEXT, `is_read` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `work_hour_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_time` TEXT, `job_uid` TEXT, `latitude` TEXT, `longitude` TEXT, `altitude` TEXT, `city` TEXT, `address` TEXT, `state` TEXT, `country` TEXT, `country_code` TEXT, `ip_address` TEXT, `mac_address` TEXT, `battery` TEXT, `signal_strength` TEXT, `is_offline` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `additional_data` TEXT, `additional_data_type` TEXT, `notification_id` INTEGER NOT NULL, `notification_type` TEXT, `is_repeating` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `is_fired` INTEGER NOT NULL, `trigger_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `upload_request` (`request_id` INTEGER NOT NULL, `ref_id` TEXT, `module` TEXT NOT NULL, `tag` TEXT NOT NULL, `extras` BLOB NOT NULL, `progress_notification_title` TEXT, `failure_notification_title` TEXT, `upload_status` INTEGER NOT NULL DEFAULT 0, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`request_id`))");
        old.execSQL("CREATE TABLE IF NOT EXISTS `file_upload` (`file_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload_request_id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_path` TEXT NOT NULL, `mime_type` TEXT, `attachment_type` TEXT NOT NULL, `upload_attachment_type` TEXT NOT NULL, `url` TEXT, `upload_status` INTEGER NOT NULL DEFAULT 0, `delete_file_on_success` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, FOREIGN KEY(`upload_request_id`) REFERENCES `upload_request`(`request_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One row, to show that data survives the upgrade.
        old.execSQL("INSERT INTO notifications (title, message, is_read, created_at) VALUES ('Job assigned', 'J-1', 0, 1)");
        // user_version 10 is what makes Room run the 10→11, 11→12 and 12→13 migrations on open;
        // the file is closed first so Room can open it.
        old.setVersion(10);
        old.close();

        // Room runs the migrations in order and then checks the resulting tables against its
        // entities, failing the open on a mismatch.
        db = open();
        Cursor c = db.query("SELECT title FROM notifications", null);
        assertTrue(c.moveToFirst());
        assertEquals("Job assigned", c.getString(0));
        c.close();
        // The file's user_version reads 13 after the upgrade.
        assertEquals(13, db.getOpenHelper().getReadableDatabase().getVersion());
        // The tables the migrations add take writes at once.
        db.getWorkHourDao().insertAll(Collections.singletonList(new WorkHourEntity(0, "FRIDAY", "08:00", "12:00", true, true, 240)));
        assertFalse(db.getWorkHourDao().getAll().isEmpty());
        // The first status row in an empty table gets id 1, so this difference is 0, which shows
        // the draft table starts empty after the migration.
        assertEquals(0L, db.getChecklistDraftDao().insertStatus(new ChecklistDraftStatusEntity(0, "J", "S")) - 1L);
    }
}
