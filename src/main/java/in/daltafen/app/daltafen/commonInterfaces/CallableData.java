/*
 * Callback that receives a single string value through data.
 */
package in.daltafen.app.daltafen.commonInterfaces;

public interface CallableData {
    void data(String data);
}
