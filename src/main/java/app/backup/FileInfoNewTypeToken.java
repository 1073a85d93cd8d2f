package app.backup;

/**
 * Fixes FileInfoNewModel as the generic argument. RestoreJsonCallback hands its b field to
 * Gson.fromJson.
 */
public final class FileInfoNewTypeToken extends sd.a_2<FileInfoNewModel> {
}
