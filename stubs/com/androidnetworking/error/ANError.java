// Stand-in for Fast Android Networking's error: the HTTP status (0 when no response came),
// what went wrong ("connectionError", "responseFromServerError" or "parseError") and the message.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorDetail;

    public ANError(int errorCode, String errorDetail, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
