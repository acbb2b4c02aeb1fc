/*
 * Turns a Uri from a picker into a local path that ordinary File code can open. getPath tries the
 * cheap answers first: a file Uri's own path, then an existing file named by the provider's _data
 * column. Only after those does it stream the content into the cache folder under the provider's
 * display name. Query and copy failures are logged and never thrown.
 */
package app.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File path of a picked Uri.
 */
public class FileUtils2 {

    /**
     * The file behind the Uri: a file Uri's own path; for a content Uri the provider's data column, or else a copy
     * of its content in the cache folder. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Schemes other than file and content give null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                // The _data path is used only when the column exists, is non-null and names a file
                // that exists; in every other case the content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("FileUtils2", "getPath query : " + uri, e);
        }
        if (name == null) {
            // Without a display name, the Uri's last path segment names the copy; with neither,
            // the copy is called upload.
            name = uri.getLastPathSegment();
        }
        // Only the last name component is kept, so a name like a/b.jpg is copied to b.jpg directly
        // in the cache folder. A later copy with the same name overwrites the earlier file.
        File copy = new File(context.getCacheDir(), new File(name == null ? "upload" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.errorWithThrowable("FileUtils2", "getPath copy : " + uri, e);
            return null;
        }
    }
}
