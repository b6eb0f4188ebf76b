/*
 * Declares one no-argument callback, doThis, for code to run on demand.
 */
package in.daltafen.app.daltafen.commonInterfaces;

public interface Actionable {
    void doThis();
}
