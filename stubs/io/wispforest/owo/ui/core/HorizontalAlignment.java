// owo-lib stand-in: alignments.
package io.wispforest.owo.ui.core;

public enum HorizontalAlignment {
    LEFT, CENTER
}
