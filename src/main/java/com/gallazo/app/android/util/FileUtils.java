package com.gallazo.app.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import rx.Observable;

/** Files the app creates for photos and reads back from Uris and its cache. */
public class FileUtils {

    /**
     * A new, empty file named after the current time with the given suffix (e.g. ".jpeg") in the
     * app's external files directory of the given type (e.g. Environment.DIRECTORY_DCIM), or in
     * its internal files directory when there is no external storage; returned as a file Uri for
     * the camera and crop screens to write into.
     */
    public static Uri createFileUri(Context context, String suffix, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + suffix);
        return Uri.fromFile(file);
    }

    /** Same as createFileUri. */
    public static Uri createImageFile(Context context, String suffix, String type) {
        return createFileUri(context, suffix, type);
    }

    /** Same as createFileUri. */
    public static Uri createImageUri(Context context, String suffix, String type) {
        return createFileUri(context, suffix, type);
    }

    /**
     * The file path behind a Uri: a file Uri's own path, or the path the media store holds for a
     * content Uri (e.g. one picked from the gallery); null when it has none.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /** Same as getFilePath. */
    public static String getPath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    /** Same as getFilePath. */
    public static String getPathFromUri(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    /** The text of the cache file name in the app's private "gallazo" directory, read when subscribed. */
    public static Observable<String> loadCache(Context context, String name) {
        return Observable.create(new CacheFileReader(context, name));
    }
}
