/*
 * Pair of callbacks that each receive a JSONObject response and an int code, one for success and
 * one for error.
 */
package in.daltafen.app.daltafen.commonInterfaces;

import org.json.JSONObject;

public interface NetworkInterface {
    void success(JSONObject response, int code);
    void error(JSONObject response, int code);
}
