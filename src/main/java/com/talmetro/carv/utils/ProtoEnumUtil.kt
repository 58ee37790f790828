/*
 * Turns protobuf enum values and optional numbers into UI-ready values. Enum names become
 * title-case labels; names containing "unset" give no label, and names containing "none" read
 * "None". Zero and empty values become null so callers can hide them.
 */
package com.talmetro.carv.utils

import java.util.Locale

import pbandk.Message

/**
 * Any item not found in `all` maps to -1.
 */
fun <T : Message.Enum> Collection<T>.indexOfIn(all: Collection<T>): IntArray {
  return this.map { item ->
    all.indexOf(item)
  }.toIntArray()
}

/**
 * Returns the indices from 0 until `size` that are absent from this array: [1,3] with size 5 gives
 * [0,2,4].
 */
fun IntArray.mirror(size: Int): IntArray {
  return (0 until size).filterNot(this::contains).toIntArray()
}

fun <T> Collection<T>.indexOfDefault0(item: T?): Int {
  return indexOf(item).let {
    if (it == -1) {
      0
    } else {
      it
    }
  }
}

fun <T : Message.Enum> Collection<T>.forDisplay(getDisplayString: T.() -> String?
  = { text() }): Map<String, T> {
    // Values whose label is null are dropped. When two values share a label, the later value wins.
    return associateBy{ it.getDisplayString() }.removeNullKeys()
}

fun Message.Enum.text(): String? {
  // "unset" is checked first, so a name containing both words yields null.
  return if (!isUnset()) {
    if (isNone()) {
      "None"
    } else {
      name?.snakeCapsToTitleCase()
    }
  } else {
    null
  }
}

fun <K, V> Map<K?, V>.removeNullKeys(): Map<K, V> {
    return filterKeys {
        it != null
    }.mapKeys { it.key!! }
}

/**
 * Returns null for a null or empty list. A list holding only a single "none" value counts as "0".
 */
fun countItems(items: List<Message.Enum>?): String? {
  return items?.let {
    if (it.isNotEmpty()) {
      if (it.size == 1 && it.first().isNone()) {
        "0"
      } else {
        "${it.size}"
      }
    } else {
      null
    }
  }
}

/**
 * A case-insensitive substring match on the enum name; an enum with a null name is neither unset
 * nor none.
 */
fun Message.Enum.isUnset(): Boolean = name?.lowercase(Locale.ROOT)?.contains("unset") == true

fun Message.Enum.isNone(): Boolean = name?.lowercase(Locale.ROOT)?.contains("none") == true

fun String.snakeCapsToTitleCase(): String {
  // Lowercases and capitalises the first character with the root locale, and turns underscores into
  // spaces: "LEFT_SIDE" becomes "Left side".
  return lowercase(Locale.ROOT).capitalize(Locale.ROOT).replace("_", " ")
}

fun String.nullIfEmpty(): String? {
  return if (isEmpty()) {
    null
  } else {
    this
  }
}

fun Int.stringOrNullIf0(): String? {
  return if (this == 0) {
    null
  } else {
    "$this"
  }
}
fun Int.nullIf0(): Int? {
  return if (this == 0) {
    null
  } else {
    this
  }
}

fun Double.stringOrNullIf0(): String? {
  return if (this == 0.0) {
    null
  } else {
    "$this"
  }
}

fun Double.nullIf0(): Double? {
  return if (this == 0.0) {
    null
  } else {
    this
  }
}

fun Boolean.toYesNo(): String {
  return if (this) {
    "Yes"
  } else {
    "No"
  }
}
