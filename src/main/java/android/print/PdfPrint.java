/*
 * Saves a PrintDocumentAdapter's output as a PDF at path/dirName/fileName. print runs the
 * adapter's layout with the stored attributes, and only the layout callback opens the file and
 * asks for all pages, so writing never starts before layout ends. Every outcome reaches
 * callback.onComplete once, and only a finished write reports true.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import in.daltafen.app.daltafen.classes.Callback;

/**
 * Writes a print adapter's document to a PDF file. It sits in android.print so that it can make
 * the adapter's layout and write callbacks itself.
 */
public class PdfPrint {
    private final PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    public void print(final PrintDocumentAdapter printAdapter, final File path, final String dirName,
                      final String fileName, final Callback.fileCreateCallback callback) {
        final File dir = new File(path, dirName);
        final File file = new File(dir, fileName);
        printAdapter.onLayout(null, printAttributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor output;
                try {
                    dir.mkdirs();
                    // MODE_TRUNCATE empties an existing file first, so a shorter new PDF leaves no
                    // bytes of an older one behind. If mkdirs could not make the folder, the
                    // failure shows up here as an IOException.
                    output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    callback.onComplete(false, file);
                    return;
                }
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // Closing before onComplete hands the caller a finished file;
                                // close drops its own IOException, so the callback still runs.
                                close(output);
                                callback.onComplete(true, file);
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(output);
                                callback.onComplete(false, file);
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                // A failed layout reports false before any folder or file is made.
                callback.onComplete(false, file);
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
