/*
 * Lets a test print the page that a WebView last loaded with loadDataWithBaseURL. The adapter from
 * createPrintDocumentAdapter stores the media size in onLayout, and onWrite turns the page's plain
 * text into a one-page PDF built by pdf. onLayout has to run before onWrite, since onWrite reads
 * the size it stores.
 */
package in.daltafen.app.daltafen;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.Html;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the printing part of the system WebView (Chromium), which Robolectric's WebView
 * lacks: createPrintDocumentAdapter gives an adapter that lays the loaded page out as one page of
 * the requested media size and writes it as a real PDF of the page's text (Helvetica, one line per
 * paragraph) to the descriptor that the app's PdfPrint hands it.
 */
@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(final String documentName) {
        LoadDataWithBaseURL loaded = getLastLoadDataWithBaseURL();
        // Scripts are cut out before the HTML becomes text, so their source never reaches the PDF;
        // with nothing loaded, the text is empty.
        String html = loaded == null ? "" : loaded.data.replaceAll("(?s)<script.*?</script>", "");
        final String text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        return new PrintDocumentAdapter() {
            private PrintAttributes.MediaSize size;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel, LayoutResultCallback callback, Bundle extras) {
                size = newAttributes.getMediaSize();
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel, WriteResultCallback callback) {
                try {
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    // Media sizes come in thousandths of an inch, and PDF uses 72 points per inch:
                    // a width of 8500 mils gives 8500 * 72 / 1000 = 612 points.
                    out.write(pdf(text, size.getWidthMils() * 72 / 1000, size.getHeightMils() * 72 / 1000));
                    out.flush();
                } catch (IOException e) {
                    // On failure the method returns here, so the finished callback is never
                    // reported as well.
                    callback.onWriteFailed(e.getMessage());
                    return;
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        };
    }

    private static byte[] pdf(String text, int width, int height) {
        // Text starts 40 points from the left and 40 below the top, in 12-point type with 16
        // points between lines; each ' operator moves down one line before it shows its string, so
        // the first line sits at height - 56.
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 16 TL 40 " + (height - 40) + " Td");
        for (String line : text.split("\n+")) {
            // Backslashes are escaped before parentheses, since escaping them afterwards would
            // double the backslashes added for the parentheses; a run of newlines splits as one,
            // so blank lines drop out.
            content.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        content.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each xref entry is the byte offset where its object starts; ISO-8859-1 writes one
            // byte per char, so the builder's current length is that offset.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must point at the xref keyword, so its offset is taken before the table is
        // appended; /Size counts the five objects plus the free entry 0.
        int xrefStart = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xrefStart).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
