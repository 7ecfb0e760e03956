/*
 * Produces a file from any PrintDocumentAdapter by calling its lifecycle methods directly. print
 * calls onStart, opens a read-write descriptor on the target file, asks for a layout, and asks for
 * a write of every page into that descriptor only from inside the layout-finished callback. All
 * five ending paths (write finished, failed or cancelled; layout failed or cancelled) go through
 * finish, which ends the adapter's session and closes the descriptor before one method of the
 * caller's Callback runs. The descriptor is the only state the nested callbacks share.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Drives a PrintDocumentAdapter without the print UI: one layout with the given attributes, then
 * one write of all pages into a file. It sits in package android.print because the constructors
 * of LayoutResultCallback and WriteResultCallback are not visible outside it in the SDK.
 */
public class PdfPrint {

    /**
     * Failure messages name the stage and the outcome. For example, a layout error gives "Layout
     * failed: " followed by the adapter's own text, and a cancelled write gives just "Write
     * cancelled".
     */
    public interface Callback {
        void onSuccess();

        void onFailure(String error);
    }

    private PdfPrint() {
    }

    /**
     * The callback is called once, after the file is closed. Layout and write callbacks arrive on
     * the thread the adapter uses (the main thread for a WebView's adapter).
     */
    public static void print(final PrintDocumentAdapter adapter, PrintAttributes attributes, File file,
                             final Callback callback) throws IOException {
        adapter.onStart();
        // Truncating matters when the file already exists: a shorter new document would otherwise
        // leave the old file's trailing bytes after it.
        final ParcelFileDescriptor destination = ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        // A null old attribute set asks for a first layout. The fresh signal is never cancelled
        // here, so the cancelled branches run only if the adapter reports cancellation itself.
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                // The layout info and the changed flag are ignored. Writing starts only after
                // layout so that the adapter has the attributes it paginates with.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // finish runs before onSuccess, so the descriptor is already
                                // closed by the time the caller reacts.
                                finish(adapter, destination);
                                callback.onSuccess();
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                finish(adapter, destination);
                                callback.onFailure("Write failed: " + error);
                            }

                            @Override
                            public void onWriteCancelled() {
                                finish(adapter, destination);
                                callback.onFailure("Write cancelled");
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                finish(adapter, destination);
                callback.onFailure("Layout failed: " + error);
            }

            @Override
            public void onLayoutCancelled() {
                finish(adapter, destination);
                callback.onFailure("Layout cancelled");
            }
        }, null);
    }

    /**
     * A close failure is only printed, so the caller's callback still runs afterwards.
     */
    private static void finish(PrintDocumentAdapter adapter, ParcelFileDescriptor destination) {
        adapter.onFinish();
        try {
            destination.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
