/*
 * Sends a high-priority POST to Constants.baseUrl plus the given path. Each key of the JSON object
 * becomes a string body parameter, the stored token is added, and the outcome is reported through
 * NetworkInterface.
 */
package in.daltafen.app.daltafen.classes;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import in.daltafen.app.daltafen.commonInterfaces.NetworkInterface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Network {
    public void post(String url, JSONObject paramsJsonObject, Db db, final NetworkInterface networkService){

        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post(Constants.baseUrl+url)
                .setPriority(Priority.HIGH);
        Iterator<String> iterator = paramsJsonObject.keys();
        while(iterator.hasNext()){
            String key = iterator.next();
            try {
                requestBuilder.addBodyParameter(key, paramsJsonObject.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The token read from Db is added on every request; a missing token is sent as an empty
        // string.
        requestBuilder.addBodyParameter("token", db.getData("token"));
        requestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Success always reports 200, not the actual HTTP status.
                networkService.success(response, 200);
            }
            @Override
            public void onError(ANError anError) {
                // Errors pass an empty JSON object, so no error body reaches the caller, only the
                // library's error code.
                JSONObject json = new JSONObject();
                networkService.error(json, anError.getErrorCode());
            }
        });

    }
}
