/*
 * Gson type token that carries FileInfoNewModel's full type into fromJson.
 */
package app.backup;

public final class FileInfoNewTypeToken extends com.google.gson.reflect.TypeToken<FileInfoNewModel> {
}
