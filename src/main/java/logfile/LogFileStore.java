package logfile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import weldevik.model.SaveEventJsonModel;

/**
 * The cache of analytics events that wait to be sent: a JSON list of {eventName, params} in
 * tmpdir/logDataFile.json. AnalyticsLogger saves into it; the splash screen reads it back, sends
 * the entries and deletes the file.
 */
public final class LogFileStore {
    public static final LogFileStore INSTANCE = new LogFileStore();

    private static final Gson GSON = new Gson();

    private LogFileStore() {
    }

    public static File defaultFile() {
        return new File(System.getProperty("java.io.tmpdir"), "logDataFile.json");
    }

    /** The stored entries, or null when the file is missing or can't be read. */
    public static List<SaveEventJsonModel> readLogs(File file) {
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            List<Entry> entries = GSON.fromJson(reader, new TypeToken<List<Entry>>() { }.getType());
            List<SaveEventJsonModel> logs = new ArrayList<>();
            if (entries != null) {
                for (Entry entry : entries) {
                    logs.add(new SaveEventJsonModel(entry.eventName, entry.params));
                }
            }
            return logs;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static void writeLogs(File file, List<SaveEventJsonModel> logs) {
        List<Entry> entries = new ArrayList<>();
        for (SaveEventJsonModel log : logs) {
            Entry entry = new Entry();
            entry.eventName = log.eventName;
            entry.params = (Map<String, Object>) log.params;
            entries.add(entry);
        }
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(entries, writer);
        } catch (IOException e) {
            // The cache is best effort: an event that can't be stored is dropped.
        }
    }

    /** Appends one event to the default cache file. */
    public void save(SaveEventJsonModel event) {
        File file = defaultFile();
        List<SaveEventJsonModel> logs = readLogs(file);
        if (logs == null) {
            logs = new ArrayList<>();
        }
        logs.add(event);
        writeLogs(file, logs);
    }

    private static final class Entry {
        String eventName;
        Map<String, Object> params;
    }
}
