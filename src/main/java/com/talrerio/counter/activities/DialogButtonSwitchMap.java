package com.talrerio.counter.activities;

import com.talrerio.counter.dialog.DialogButton;

/**
 * Maps DialogButton values to switch case indices.
 */
public final class DialogButtonSwitchMap {
    /**
     * Indexed by DialogButton ordinal. Only POSITIVE maps to 1, and every other entry stays 0.
     */
    public static final int[] caseByOrdinal = new int[DialogButton.values().length];

    static {
        caseByOrdinal[DialogButton.POSITIVE.ordinal()] = 1;
    }
}
