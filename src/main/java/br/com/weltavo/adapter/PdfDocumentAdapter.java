/*
 * Prints a PDF that already exists at the stored path. onLayout reports a document named after the
 * file, with no page count. onWrite copies the file's bytes unchanged into the print destination
 * in fixed-size chunks, checking for cancellation before each chunk. Exactly one result callback
 * is called per layout and per write.
 */
package br.com.weltavo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints an existing PDF file: the layout names the document after the file, and the write copies
 * the file as it is into the print destination.
 */
public class PdfDocumentAdapter extends PrintDocumentAdapter {

    Context context;
    String path;

    public PdfDocumentAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // Cancellation is checked once, before any work is done.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The name is the last segment of the path, so "/data/x/list.pdf" becomes "list.pdf".
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(new File(path).getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // The changed flag is always true, so every layout tells the framework the content
        // differs.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[16384];
            int size;
            // Chunks of 16 KiB are copied until read returns −1 or cancellation is seen. The
            // requested page ranges are not consulted, so the whole file is always copied.
            while (!cancellationSignal.isCanceled() && (size = in.read(buffer)) >= 0) {
                out.write(buffer, 0, size);
            }
            // A cancellation that arrives mid-copy is still reported as cancelled, even though
            // part of the file has already been written.
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any exception, including a missing file at the path, becomes a write failure whose
            // message is the exception's toString text.
            callback.onWriteFailed(e.toString());
        }
    }
}
