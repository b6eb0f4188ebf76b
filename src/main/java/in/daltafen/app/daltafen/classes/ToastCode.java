/*
 * Integer codes one to six that name kinds of toast message.
 */
package in.daltafen.app.daltafen.classes;

public class ToastCode {
    public static int SUCCESS = 1;
    public static int WARNING = 2;
    public static int ERROR = 3;
    public static int INFO = 4;
    public static int DEFAULT = 5;
    public static int CONFUSING = 6;
}
