// Stand-in for the code-scanner library's scanner, which no registry here serves: the camera is a
// device that gives no frames here, so a code reaches the scanner whose preview runs only when a
// run or test hands its text to decode(), in the camera's place.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeScanner {
    private static CodeScanner previewing;

    private DecodeCallback decodeCallback;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewing = this;
    }

    public void stopPreview() {
        if (previewing == this) {
            previewing = null;
        }
    }

    public void releaseResources() {
        stopPreview();
    }

    /** Hands the text of a scanned QR code to the scanner whose preview runs; false if none runs. */
    public static boolean decode(String text) {
        CodeScanner scanner = previewing;
        if (scanner == null || scanner.decodeCallback == null) {
            return false;
        }
        scanner.decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
