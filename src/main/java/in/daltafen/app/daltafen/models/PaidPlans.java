/*
 * Names the two paid plans: PREMIUM and ESSENTIAL.
 */
package in.daltafen.app.daltafen.models;

public enum PaidPlans {
    PREMIUM, ESSENTIAL
}
