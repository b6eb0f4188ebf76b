// Part of the server stand-in (AppServer): the search over a user's stored pages. It ranks each
// page by how often the query's words occur in its text, decrypted with the key the server issued.
package daltafen.server;

import com.scottyab.aescrypt.AESCrypt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Search {

    static void register(AppServer server) {
        server.on("/ai/search/topk/enriched", r -> search(server, r));
    }

    private static Object search(AppServer server, AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        String[] words = r.param("query").toLowerCase().split("\\W+");
        List<Object[]> ranked = new ArrayList<>();
        for (JSONObject item : user.items("document").values()) {
            String text = text(server.storage.get(item.getString("docKey")), user.cryptKey);
            int score = 0;
            for (String word : words) {
                for (int i = word.isEmpty() ? -1 : text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1)) score++;
            }
            if (score > 0) ranked.add(new Object[]{score, item.getString("key")});
        }
        Collections.sort(ranked, (a, b) -> (Integer) b[0] - (Integer) a[0]);
        JSONArray results = new JSONArray();
        for (int i = 0; i < ranked.size() && i < 10; i++) {
            results.put(new JSONObject().put("docKey", ranked.get(i)[1]).put("score", ranked.get(i)[0]));
        }
        return new JSONObject().put("results", results);
    }

    /** A stored page is {"contentHtml": its encrypted HTML}; anything else counts as no text. */
    private static String text(String stored, String cryptKey) {
        try {
            String html = AESCrypt.decrypt(cryptKey, new JSONObject(stored).getString("contentHtml"));
            return html.replaceAll("<[^>]*>", " ").toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }
}
