/*
 * Gson type token that keeps FileInfoOldModel's type, generic list included, for fromJson.
 */
package app.backup;

public final class FileInfoOldTypeToken extends com.google.gson.reflect.TypeToken<FileInfoOldModel> {
}
