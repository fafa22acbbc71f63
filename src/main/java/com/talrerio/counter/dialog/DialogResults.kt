package com.talrerio.counter.dialog

import androidx.fragment.app.FragmentManager
import com.talrerio.counter.model.CounterModel

/**
 * The one-argument form of each dialog's showAsSuspendable: shows the dialog, suspends until it
 * reports its result and returns that result as the dialog's own type (null when the config, share
 * or input dialog is closed without its positive button).
 */
private suspend inline fun <reified T> MessageDialogFragment.awaitResult(manager: FragmentManager): T =
        showAsSuspendable(manager, javaClass.simpleName) as T

suspend fun SimpleDialogFragment.showAsSuspendable(manager: FragmentManager): DialogButton = awaitResult(manager)

suspend fun ConfigDialogFragment.showAsSuspendable(manager: FragmentManager): CounterModel? = awaitResult(manager)

suspend fun ShareDialogFragment.showAsSuspendable(manager: FragmentManager): String? = awaitResult(manager)

internal suspend fun InputTextDialogFragment.showAsSuspendable(manager: FragmentManager): String? = awaitResult(manager)
