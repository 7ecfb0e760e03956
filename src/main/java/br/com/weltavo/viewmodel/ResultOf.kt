/*
 * Outcome of an operation: Success with nullable data, or Error with its throwable.
 */
package br.com.weltavo.viewmodel

sealed class ResultOf<out T> {
    data class Success<out T>(val data: T?) : ResultOf<T>()
    data class Error<out T>(val throwable: Throwable) : ResultOf<T>()
}
