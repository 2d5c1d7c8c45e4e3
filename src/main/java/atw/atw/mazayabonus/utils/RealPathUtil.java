/*
 * Returns a path for a picked image. A file URI gives its path directly; any other URI is queried
 * for the MediaStore DATA column.
 */
package atw.atw.mazayabonus.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves a picked image's content URI to its file path; "" when it has none.
 */
public class RealPathUtil {

    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        if ("file".equals(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every exit. A missing column or a provider
        // failure throws a RuntimeException, which the catch below turns into "".
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // A null DATA value also becomes "" rather than null.
                return path == null ? "" : path;
            }
        } catch (RuntimeException e) {
            return "";
        }
        return "";
    }
}
