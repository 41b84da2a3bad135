package com.pelteria.app.huge80sclock.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Outcome of a network call: the body, or a message saying why there is none.
 */
sealed class ResultType<out T> {
    data class Success<out T>(val value: T) : ResultType<T>()
    data class Error(val errorMessage: String?) : ResultType<Nothing>()
}

/**
 * Runs the call on the IO dispatcher. A successful response with a body is a Success; an HTTP
 * error, an empty body or an exception is an Error.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ResultType<T> = withContext(Dispatchers.IO) {
    try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) ResultType.Success(body)
        else ResultType.Error("${response.code()} ${response.message()}")
    } catch (e: Exception) {
        ResultType.Error(e.message ?: e.toString())
    }
}
