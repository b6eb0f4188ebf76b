/*
 * Two-branch callback; the fragments here show content on positive and the reload view on
 * negative.
 */
package in.daltafen.app.daltafen.commonInterfaces;

public interface CallableService {
    void positive();
    void negative();
}
