/*
 * Three button styles for warnings: default, negative and positive.
 */
package in.daltafen.app.daltafen.enums;

public enum WarningButtonStyle {
    DEFAULT, NEGATIVE, POSITIVE
}
