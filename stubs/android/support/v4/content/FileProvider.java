// Stand-in for the support library's FileProvider (served only as an AAR): serves the files of the cache dir, the one root (cache-path "cache") of @xml/file_paths, as content://<authority>/cache/<path>, for reading.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FileProvider extends ContentProvider {
    private static final String ROOT = "cache";

    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .appendPath(ROOT).appendEncodedPath(Uri.encode(pathInCache(context, file), "/")).build();
    }

    // The file's path below the cache dir; a file outside it has no uri.
    private static String pathInCache(Context context, File file) {
        try {
            String root = context.getCacheDir().getCanonicalPath() + File.separator;
            String path = file.getCanonicalPath();
            if (!path.startsWith(root)) {
                throw new IllegalArgumentException("Not in the cache dir: " + path);
            }
            return path.substring(root.length());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2 || !ROOT.equals(segments.get(0))) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = new File(getContext().getCacheDir(), TextUtils.join("/", segments.subList(1, segments.size())));
        pathInCache(getContext(), file);
        // The mode argument is ignored and the file is always opened read-only, unlike the support
        // library, which opens it in the mode asked for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null here, unlike the support library, which returns a cursor with the file's
        // display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws here, unlike the support library, which deletes the file and returns 1 or 0.
        throw new UnsupportedOperationException("No deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No updates");
    }
}
