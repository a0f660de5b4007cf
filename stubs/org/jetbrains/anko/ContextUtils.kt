package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Stand-in for Anko's commons (org.jetbrains.anko:anko-commons), which no registry serves: only
 * the startActivity the app calls, starting [T] from this context.
 */
inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))
