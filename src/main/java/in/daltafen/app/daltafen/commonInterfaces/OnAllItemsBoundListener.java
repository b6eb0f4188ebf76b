/*
 * One no-argument notification, onAllItemsBound, fired once every item is bound.
 */
package in.daltafen.app.daltafen.commonInterfaces;

public interface OnAllItemsBoundListener {
    void onAllItemsBound();
}
