/*
 * Two-case result holding either a success value or a failure value, both covariant.
 */
package com.talmetro.carv.utils

sealed class Result<out S, out E> {
  data class Success<out S, out E>(val value: S) : Result<S, E>()
  data class Failure<out S, out E>(val value: E) : Result<S, E>()
}
