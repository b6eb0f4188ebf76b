/*
 * Sends a search query for a user to the backend's top-k endpoint and returns the matching
 * document keys through a Callback. searchTopK checks the token, builds a JSON body, posts it with
 * AndroidNetworking and, on reply, walks data.results collecting each docKey. Every outcome
 * reaches the caller by a post to the main looper, including the failures that happen before any
 * request is made. Callbacks therefore always run later and on the UI thread.
 */
package in.daltafen.app.daltafen.ai;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import in.daltafen.app.daltafen.classes.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AiSearchClient {

    public interface Callback {
        void onSuccess(List<String> docIds);

        void onError(String message);
    }

    private AiSearchClient() {
    }

    public static void searchTopK(String token, String userId, String query, Callback callback) {
        // A null, empty or whitespace-only token fails at once, without a network call.
        if (token == null || token.trim().isEmpty()) {
            runOnMain(() -> callback.onError(""));
            return;
        }

        String url = Constants.baseUrl + "/ai/search/topk/enriched";

        JSONObject body = new JSONObject();
        try {
            // userId goes out as a JSON number when it parses as a long, e.g. "42" becomes 42, and
            // otherwise as the original string, e.g. "u42".
            try {
                body.put("userId", Long.parseLong(userId));
            } catch (NumberFormatException nfe) {
                body.put("userId", userId);
            }
            body.put("token", token);
            body.put("query", query);
        } catch (JSONException e) {
            runOnMain(() -> callback.onError(e.getMessage() != null ? e.getMessage() : "Invalid request"));
            return;
        }

        AndroidNetworking.post(url)
                .setPriority(Priority.HIGH)
                .addJSONObjectBody(body)
                .addHeaders("Content-Type", "application/json")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A reply without a data object or results array still reaches onSuccess,
                        // with an empty list rather than an error. Entries that are not objects or
                        // lack a non-empty docKey are skipped, and order and duplicates are kept.
                        List<String> ids = new ArrayList<>();
                        JSONObject payload = response.optJSONObject("data");
                        JSONArray results = payload != null ? payload.optJSONArray("results") : null;
                        if (results != null) {
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject item = results.optJSONObject(i);
                                if (item == null) continue;
                                String docKey = item.optString("docKey", "");
                                if (!docKey.isEmpty()) ids.add(docKey);
                            }
                        }

                        runOnMain(() -> callback.onSuccess(ids));
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Prefers the error detail, then the exception message, then a fixed
                        // fallback.
                        String msg = anError.getErrorDetail();
                        if (msg == null || msg.isEmpty()) {
                            msg = anError.getMessage();
                        }

                        String finalMsg = msg == null ? "Network error" : msg;

                        runOnMain(() -> callback.onError(finalMsg));
                    }
                });
    }

    /**
     * Posts even when already on the main thread, so the callback never runs inside the caller's
     * own stack.
     */
    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
