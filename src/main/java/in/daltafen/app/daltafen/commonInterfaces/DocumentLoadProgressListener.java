/*
 * Receives loading progress as an int percentage through onProgress.
 */
package in.daltafen.app.daltafen.commonInterfaces;

public interface DocumentLoadProgressListener {
    void onProgress(int progressPercent);
}
