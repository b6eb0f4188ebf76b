/*
 * Callback receiving a document key, a DocOperation and a View.
 */
package in.daltafen.app.daltafen.commonInterfaces;

import android.view.View;

import in.daltafen.app.daltafen.enums.DocOperation;

public interface CallableHomeList {
    void call(String key, DocOperation operation, View view);
}
