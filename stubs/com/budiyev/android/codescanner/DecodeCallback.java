// Stand-in for the code-scanner library's callback, which no registry here serves: told each code
// that the scanner decodes.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
