/*
 * Queries the device's external image collection for rows with any of three listed MIME types,
 * newest modification first, and returns up to maxCount of them as PickedImage entries in a list.
 * As a Callable, it runs on whatever thread the caller chooses. The cursor is closed on both the
 * normal and the failing path, and a null cursor gives an empty list.
 */
package app.gallery2;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryImageQuery implements Callable {
    public final GalleryRepository repository;
    /**
     * Upper bound on the entries returned; zero or less yields an empty list.
     */
    public final int maxCount;

    @Override
    public final Object call() {
        GalleryRepository repository2 = this.repository;
        int i = this.maxCount;
        Intrinsics.checkNotNullParameter(repository2, "this$0");
        ArrayList arrayList = new ArrayList<>();
        // Only these columns are fetched, and each one is resolved to an index below.
        String[] projection = {"_id", "_data", "_display_name", "date_modified", "_size", "mime_type"};
        String[] args = {"image/jpeg", "image/png", "image/jpg"};
        // The three placeholders match the three args entries, so a row is returned when its
        // mime_type equals any of them.
        Cursor query = repository2.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "mime_type=? or mime_type=? or mime_type=?", args, "date_modified DESC");
        if (query != null) {
            try {
                // getColumnIndexOrThrow throws if a column is absent; that exception is caught
                // below, the cursor is closed, and the error is rethrown.
                int path = query.getColumnIndexOrThrow("_data");
                int id = query.getColumnIndexOrThrow("_id");
                int name = query.getColumnIndexOrThrow("_display_name");
                int date = query.getColumnIndexOrThrow("date_modified");
                int size = query.getColumnIndexOrThrow("_size");
                int mime = query.getColumnIndexOrThrow("mime_type");
                int count = 0;
                // moveToNext runs before the count test, so once the cap is reached the cursor
                // moves one extra row that is never read. Example: maxCount 3 with ten matching
                // rows gives the three newest.
                while (query.moveToNext() && count < i) {
                    count++;
                    long mediaId = query.getLong(id);
                    String imagePath = query.getString(path);
                    String imageName = query.getString(name);
                    int date2 = query.getInt(date);
                    int size2 = query.getInt(size);
                    String mimeType = query.getString(mime);
                    // Builds a content URI from the row id under the same collection that was
                    // queried.
                    Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
                    Intrinsics.checkNotNullExpressionValue(imageUri, "withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
                    Intrinsics.checkNotNullExpressionValue(imagePath, "data");
                    Intrinsics.checkNotNullExpressionValue(imageName, "name");
                    Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
                    arrayList.add(new GalleryRepository.PickedImage(imagePath, imageUri, imageName, date2, size2, mimeType));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // Closes the cursor with the original error passed in, so any failure while
                    // closing is attached to it, then rethrows.
                    CloseableKt.closeFinally(query, th);
                    throw th2;
                }
            }
            // Normal path: closes the cursor with no pending error before the list is returned.
            CloseableKt.closeFinally(query, null);
        }
        return arrayList;
    }

    public GalleryImageQuery(GalleryRepository galleryRepository, int i) {
        this.repository = galleryRepository;
        this.maxCount = i;
    }
}
