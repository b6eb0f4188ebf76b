/*
 * Status strings for reporting the outcome of a callable: success, canceled or validation error.
 */
package in.daltafen.app.daltafen.classes;

public class CallableResponse {

    public static String success = "success";
    public static String canceled = "canceled";
    public static String validationError = "validation_error";
}
