// Kotlin extension spellings of LiveDataResults (postSuccess/postError/setSuccess/setError on a LiveData).
@file:JvmName("LiveDataExtensions")

package app.common

import androidx.lifecycle.LiveData

/**
 * Posts from any thread through LiveDataResults, with the value wrapped as a CompletedResult.
 */
fun LiveData<*>.postSuccess(value: Any?) = LiveDataResults.postSuccess(this, value)

fun LiveData<*>.postError(error: Throwable) = LiveDataResults.postError(this, error)

/**
 * setSuccess and setError set the value at once, so they may only run on the main thread.
 */
fun LiveData<*>.setSuccess(value: Any?) = LiveDataResults.setSuccess(this, value)

fun LiveData<*>.setError(error: Throwable) = LiveDataResults.setError(this, error)
