package com.talrerio.counter.activities;

import com.talrerio.counter.dialog.DialogButton;

/**
 * Maps DialogButton values to switch case indices.
 */
public final class DialogButtonSwitchMap {
    /**
     * Indexed by DialogButton ordinal. Only POSITIVE maps to 1, and every other entry stays 0.
     */
    public static final int[] $SwitchMap$com$talrerio$counter$types$DialogButton = new int[DialogButton.values().length];

    static {
        $SwitchMap$com$talrerio$counter$types$DialogButton[DialogButton.POSITIVE.ordinal()] = 1;
    }
}
