/*
 * Answers content queries and file opens from a list of image files that is rebuilt from the
 * device.gallery property on every call, so a property change between steps shows up on the next
 * query. Both query overloads pass their paging text to rows, which starts at any "offset N" in
 * that text and fills only the requested columns. A row's id is its list position plus one, and
 * openFile subtracts one to find the file again, so ids match only while the property stays the
 * same. Insert returns null, and delete and update return 0.
 */
package com.brivitra.charging.launcher;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's photo gallery (MediaStore, authority "media"), which Robolectric lacks: it lists the image files named
 * in the system property device.gallery (comma-separated paths) as one album, "Camera", and opens them by id. The
 * app's picker (PictureSelector) reads it like a phone's gallery; a run sets what can be picked through that property.
 */
public class DeviceGallery extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Blank entries and paths that are not existing regular files are skipped, and the rest keep
     * their order. For example, "a.jpg, ,missing.png" with only a.jpg present gives one file. An
     * unset property splits into a single blank entry and so gives an empty list.
     */
    private static List<File> files() {
        List<File> files = new ArrayList<>();
        for (String path : System.getProperty("device.gallery", "").split(",")) {
            if (!path.isBlank() && new File(path.trim()).isFile()) {
                files.add(new File(path.trim()));
            }
        }
        return files;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // The Bundle overload takes its paging text from the SQL limit argument, and a null Bundle
        // means no offset.
        return rows(uri, projection, args == null ? "" : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, ""));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This overload has no limit argument, so any "offset N" inside the sort order text is
        // used instead.
        return rows(uri, projection, sortOrder);
    }

    /** Every image from the "offset N" of the limit clause on; the columns asked for, by MediaStore's names. No thumbnails. */
    private static Cursor rows(Uri uri, String[] projection, String limit) {
        // Only URIs whose path ends in /file get rows. Any other URI gets an empty cursor that
        // still has the requested columns.
        List<File> files = uri.getPath().endsWith("/file") ? files() : List.of();
        MatrixCursor cursor = new MatrixCursor(projection);
        // With limit text "20 offset 40" the offset is 40, so rows start at the 41st file, and
        // with no match they start at the first file. The limit number itself never caps the row
        // count.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("offset (\\d+)").matcher(limit == null ? "" : limit);
        int offset = m.find() ? Integer.parseInt(m.group(1)) : 0;
        for (int i = offset; i < files.size(); i++) {
            File f = files.get(i);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                row.add(switch (column) {
                    // Ids are 1-based positions, so the first file is id 1 and openFile maps it
                    // back to index 0.
                    case "_id" -> i + 1L;
                    case "_data" -> f.getAbsolutePath();
                    case "mime_type" -> f.getName().endsWith(".png") ? "image/png" : "image/jpeg";
                    case "_display_name" -> f.getName();
                    case "_size" -> f.length();
                    // Every image reports 720 by 720 whatever its real size, and all images share
                    // bucket 1.
                    case "width", "height" -> 720;
                    case "duration" -> 0;
                    case "media_type" -> 1;
                    case "bucket_id" -> 1L;
                    case "bucket_display_name" -> "Camera";
                    case "date_added" -> f.lastModified() / 1000;
                    // A count column gets the total number of files, not the number left after the
                    // offset.
                    case "COUNT(*) AS count", "count" -> files.size();
                    // Unknown columns get null, so each row keeps one value per requested column.
                    default -> null;
                });
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> files = files();
        // A last segment that is not a number makes parseInt throw NumberFormatException, not
        // FileNotFoundException.
        int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
        if (index < 0 || index >= files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
