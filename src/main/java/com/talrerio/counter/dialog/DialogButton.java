/*
 * Which button closed a message dialog, or CANCEL on cancel.
 */
package com.talrerio.counter.dialog;

public enum DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    CANCEL
}
