/*
 * Optional-value wrapper: Value holds one item, and Empty holds none and fits any Some<T>.
 */
package com.talmetro.carv.utils

sealed class Some<out T> {
  data class Value<out T>(val value: T) : Some<T>()
  object Empty : Some<Nothing>()
}
