/*
 * Groups two callback interfaces of identical shape, each reporting a boolean result together with
 * a File.
 */
package in.daltafen.app.daltafen.classes;

import java.io.File;

public class Callback {
    public interface fileCreateCallback
    {
        public void onComplete(boolean result, File file);
    }

    public interface fileCreateCompleteCallback
    {
        public void onComplete(boolean result, File file);
    }
}
