/*
 * Application subclass that builds the shared Db and Utils, starts the networking, ad and New
 * Relic libraries, and installs a process-wide uncaught-exception filter. It also runs a serial
 * document-load queue. enqueueDocumentLoad records callbacks and queues a key, and
 * processNextDocumentLoad takes one key at a time and resolves it from disk, from the database or
 * by an HTTP fetch. completeDocumentLoad then fires the callbacks on the main thread before it
 * starts the next key. Download progress is kept per key and pushed to registered listeners on the
 * main thread, and documentLoadLock guards all queue, callback, listener and progress state.
 */
package in.daltafen.app.daltafen;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.newrelic.agent.android.NewRelic;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.commonInterfaces.DocumentLoadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class App extends Application {

    Utils utils;
    Db db;
    /**
     * Monitor for every collection below and for isDocumentLoadWorkerRunning; listener and
     * callback invocations happen after it is released so user code never runs while holding it.
     */
    private final Object documentLoadLock = new Object();
    /**
     * FIFO of keys waiting to load; a key requested again while still waiting is moved to the
     * front instead of being added twice.
     */
    private final ArrayDeque<String> pendingDocumentLoadQueue = new ArrayDeque<>();
    /**
     * Mirror of pendingDocumentLoadQueue's contents for constant-time membership checks; a key is
     * added and removed together with its queue entry.
     */
    private final HashSet<String> queuedDocKeys = new HashSet<>();
    /**
     * Keys whose load has been taken from the queue but not yet completed; a new request for such
     * a key only attaches its callback.
     */
    private final HashSet<String> inFlightDocKeys = new HashSet<>();
    /**
     * Callbacks waiting per key; completeDocumentLoad removes the whole list and answers each
     * entry once.
     */
    private final HashMap<String, ArrayList<CallableService>> callbacksByDoc = new HashMap<>();
    private final HashMap<String, ArrayList<DocumentLoadProgressListener>> progressListenersByDoc = new HashMap<>();
    /**
     * Last dispatched percent per key, replayed to late-registering listeners and cleared when the
     * load completes.
     */
    private final HashMap<String, Integer> latestProgressByDoc = new HashMap<>();
    private final OkHttpClient documentLoadHttpClient = new OkHttpClient();
    /**
     * True from the moment a load chain starts until processNextDocumentLoad finds the queue
     * empty, so only one chain runs at a time.
     */
    private boolean isDocumentLoadWorkerRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Db and Utils are created before anything else because the exception handler and the
        // document-load path both use utils.
        db = new Db(getApplicationContext());
        utils = new Utils(db, getApplicationContext());
        //initializing AndroidNetworking
        AndroidNetworking.initialize(getApplicationContext());
        //initializing Facebook Audience Network
        AudienceNetworkAds.initialize(this);
        //Initializing Google Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //initializing New Relic
        try {
            NewRelic.withApplicationToken(
                    "YOUR_NEW_RELIC_APPLICATION_TOKEN"
            ).withLoggingEnabled(true)
                    .withApplicationBuild(BuildConfig.VERSION_NAME)
                    .start(this);
        } catch (Exception e) {
            Log.e("newrelic", "Unable to initialise");
        }
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        // SERVICE_NOT_AVAILABLE failures of a background thread are only logged and reported, so
        // the process does not crash for them; on the main thread, which has ended by then, and for
        // every other throwable the default crash path runs.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // The filter matches only on the exact message text, and only for threads other than
            // the main one.
            if (t != Looper.getMainLooper().getThread() && e instanceof Exception && e.getMessage() != null && "SERVICE_NOT_AVAILABLE".equals(e.getMessage())) {
                Log.e("UncaughtException", "SERVICE_NOT_AVAILABLE exception caught!", e);

                // Reports the swallowed exception through Utils so it is still recorded even
                // though the thread ends quietly.
                utils.registerNewrelicException((Exception) e);

                // Do not rethrow or call the default uncaught exception handler further
                return;
            }

            // For other exceptions, rethrow or pass to the default handler
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(t, e);
            } else {
                // With no previous default handler installed, the handler throws a
                // RuntimeException wrapping the original throwable.
                throw new RuntimeException(e); // Fallback to crash
            }
        });
    }

    public Utils getUtils() {
        return utils;
    }

    public Db getDb() {
        return db;
    }

    /**
     * Adds the listener once per key and immediately replays the latest known percent, so a screen
     * that attaches mid-download sees current progress. If no progress has been recorded yet,
     * nothing is sent until the next dispatch.
     */
    public void registerDocumentLoadProgressListener(String docKey, DocumentLoadProgressListener listener) {
        if (docKey == null || docKey.isEmpty() || listener == null) {
            return;
        }
        Integer latestProgress = null;
        synchronized (documentLoadLock) {
            ArrayList<DocumentLoadProgressListener> listeners = progressListenersByDoc.get(docKey);
            if (listeners == null) {
                listeners = new ArrayList<>();
                progressListenersByDoc.put(docKey, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            latestProgress = latestProgressByDoc.get(docKey);
        }
        if (latestProgress != null) {
            notifyDocumentLoadProgressListener(listener, latestProgress);
        }
    }

    /**
     * Drops the key's list entirely when its last listener leaves, so progressListenersByDoc holds
     * no empty lists.
     */
    public void unregisterDocumentLoadProgressListener(String docKey, DocumentLoadProgressListener listener) {
        if (docKey == null || docKey.isEmpty() || listener == null) {
            return;
        }
        synchronized (documentLoadLock) {
            ArrayList<DocumentLoadProgressListener> listeners = progressListenersByDoc.get(docKey);
            if (listeners == null) {
                return;
            }
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                progressListenersByDoc.remove(docKey);
            }
        }
    }

    /**
     * An empty or null key fails at once through negative() and queues nothing. Otherwise the
     * callback is recorded even when the key is already loading, and the worker is started only if
     * no chain is currently running.
     */
    public void enqueueDocumentLoad(String docKey, CallableService callback) {
        if (docKey == null || docKey.isEmpty()) {
            if (callback != null) {
                callback.negative();
            }
            return;
        }

        boolean shouldStartWorker = false;
        synchronized (documentLoadLock) {
            ArrayList<CallableService> callbacks = callbacksByDoc.get(docKey);
            // A list entry is created even for a null callback, so completeDocumentLoad always
            // finds the key.
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                callbacksByDoc.put(docKey, callbacks);
            }
            if (callback != null) {
                callbacks.add(callback);
            }

            if (!inFlightDocKeys.contains(docKey)) {
                // Re-requesting a waiting key raises its priority: with queue [a, b, c],
                // enqueueing c gives [c, a, b].
                if (queuedDocKeys.contains(docKey)) {
                    pendingDocumentLoadQueue.remove(docKey);
                    pendingDocumentLoadQueue.addFirst(docKey);
                } else {
                    pendingDocumentLoadQueue.addLast(docKey);
                    queuedDocKeys.add(docKey);
                }
            }

            if (!isDocumentLoadWorkerRunning) {
                isDocumentLoadWorkerRunning = true;
                shouldStartWorker = true;
            }
        }

        // The first load is started outside the lock, on the caller's thread.
        if (shouldStartWorker) {
            processNextDocumentLoad();
        }
    }

    /**
     * Takes the next key or, if the queue is empty, clears the running flag and ends the chain.
     * Every path that takes a key ends in exactly one completeDocumentLoad call, which restarts
     * this method, so the chain continues until the queue drains.
     */
    private void processNextDocumentLoad() {
        final String docName;
        synchronized (documentLoadLock) {
            docName = pendingDocumentLoadQueue.pollFirst();
            if (docName == null) {
                isDocumentLoadWorkerRunning = false;
                return;
            }
            queuedDocKeys.remove(docName);
            inFlightDocKeys.add(docName);
        }

        // A payload already on disk counts as success with no database or network work.
        if (utils.hasSubstantialDocumentPayloadOnDisk(docName)) {
            completeDocumentLoad(docName, true);
            return;
        }

        String docKey = utils.getDocumentDataFromDB(docName);
        // The stored value is either a short key for fetching or the content itself: a value
        // longer than 40 characters is taken as already loaded, an empty or null one fails, and a
        // non-empty value of up to 40 characters is fetched.
        if (docKey == null || docKey.length() <= 40) {
            if (docKey == null || docKey.isEmpty()) {
                completeDocumentLoad(docName, false);
                return;
            }
        } else {
            completeDocumentLoad(docName, true);
            return;
        }

        String baseURL = db.getData("dataLoadUrl");
        // An empty dataLoadUrl setting falls back to Constants.S3 as the base URL; the stored
        // value is appended as the path segment.
        String url = baseURL.equals("") ? Constants.S3 + "/" + docKey : baseURL + "/" + docKey;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .header("Cache-Control", "no-cache")
                .build();
        // OkHttp runs the request off the calling thread, so the callbacks below run on its worker
        // thread and completeDocumentLoad posts the user callbacks back to the main thread.
        documentLoadHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (utils != null) {
                    utils.registerNewrelicException(e);
                }
                completeDocumentLoad(docName, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body on every path, including early failure
                // returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        completeDocumentLoad(docName, false);
                        return;
                    }
                    String data = readResponseTextWithProgress(docName, body);
                    // An empty body is treated as failure and is not written to the database.
                    if (data != null && data.length() > 0) {
                        utils.setDocumentDataInDB(docName, data);
                        completeDocumentLoad(docName, true);
                    } else {
                        completeDocumentLoad(docName, false);
                    }
                } catch (IOException e) {
                    if (utils != null) {
                        utils.registerNewrelicException(e);
                    }
                    completeDocumentLoad(docName, false);
                }
            }
        });
    }

    /**
     * Buffers the whole body in memory and reports whole-percent steps as bytes arrive. For
     * example, with a content length of 20000, a first read of 8192 bytes gives 8192*100/20000 =
     * 40. When the length is unknown (contentLength at or below zero), no progress is reported at
     * all.
     */
    private String readResponseTextWithProgress(String docName, ResponseBody body) throws IOException {
        long totalBytes = body.contentLength();
        long readBytes = 0;
        int lastReportedPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream inputStream = body.byteStream();
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
                readBytes += len;
                if (totalBytes > 0) {
                    // Math.min caps the value at 100 in case more bytes arrive than the declared
                    // length.
                    int percent = (int) Math.min(100, (readBytes * 100) / totalBytes);
                    if (percent != lastReportedPercent) {
                        lastReportedPercent = percent;
                        dispatchDocumentLoadProgress(docName, percent);
                    }
                }
            }
            // Guarantees a final 100 when the stream ended early, for example after 95 percent of
            // the declared length.
            if (totalBytes > 0 && lastReportedPercent < 100) {
                dispatchDocumentLoadProgress(docName, 100);
            }
            return outputStream.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Skips a percent equal to the stored one, records the new value and copies the listener list
     * under the lock, then notifies from the copy so listeners may unregister during the callback.
     */
    private void dispatchDocumentLoadProgress(String docName, int progress) {
        ArrayList<DocumentLoadProgressListener> listeners = null;
        synchronized (documentLoadLock) {
            Integer previousProgress = latestProgressByDoc.get(docName);
            if (previousProgress != null && previousProgress == progress) {
                return;
            }
            latestProgressByDoc.put(docName, progress);
            ArrayList<DocumentLoadProgressListener> docListeners = progressListenersByDoc.get(docName);
            if (docListeners != null) {
                listeners = new ArrayList<>(docListeners);
            }
        }
        if (listeners == null) {
            return;
        }
        for (DocumentLoadProgressListener listener : listeners) {
            notifyDocumentLoadProgressListener(listener, progress);
        }
    }

    /**
     * Listeners always run on the main thread, inline when already there and posted otherwise.
     */
    private void notifyDocumentLoadProgressListener(DocumentLoadProgressListener listener, int progress) {
        Runnable runnable = () -> listener.onProgress(progress);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Clears the in-flight mark, stored progress and callbacks under the lock, then answers each
     * callback on the main thread. A RuntimeException from one callback is logged and reported
     * without stopping the rest.
     */
    private void completeDocumentLoad(String docName, boolean success) {
        final ArrayList<CallableService> callbacks;
        synchronized (documentLoadLock) {
            inFlightDocKeys.remove(docName);
            latestProgressByDoc.remove(docName);
            callbacks = callbacksByDoc.remove(docName);
        }

        Runnable runnable = () -> {
            try {
                if (callbacks == null) {
                    return;
                }
                for (CallableService callback : callbacks) {
                    if (callback == null) {
                        continue;
                    }
                    try {
                        if (success) {
                            callback.positive();
                        } else {
                            callback.negative();
                        }
                    } catch (RuntimeException callbackException) {
                        Log.e("App", "Document load UI callback failed: " + docName, callbackException);
                        if (utils != null) {
                            utils.registerNewrelicException(callbackException);
                        }
                    }
                }
            } finally {
                // Running the next load in finally keeps the queue moving even if the callback
                // loop throws.
                processNextDocumentLoad();
            }
        };

        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
