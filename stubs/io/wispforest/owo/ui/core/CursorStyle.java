// owo-lib stand-in: cursor styles.
package io.wispforest.owo.ui.core;

public enum CursorStyle {
    POINTER, HAND
}
