/*
 * Collects small helpers: argument checking, cursor column lookup with a backtick fallback,
 * tag-gated logging, string interleaving, and a dispatcher for calls on a p_2 value.
 */
package app.support

import android.database.Cursor
import android.util.Log
import r7.b2_2
import r7.i_2
import r7.m_2
import r7.p_2

/**
 * Throws an [IllegalArgumentException] with the specified message if the provided expression is false
 */
fun checkArgument(expression: Boolean, errorMessage: String) {
    if (!expression) throw IllegalArgumentException(errorMessage)
}

/**
 * Returns the first index of [columnName] in the cursor, accounting for backticks.
 */
fun Cursor.getColumnIndex(columnName: String): Int {
    // A member function wins over an extension of the same signature, so this calls Cursor's own
    // lookup, not this extension.
    val columnIndex = getColumnIndex(columnName)
    // Tries the name wrapped in backticks when the plain name is absent; it is -1 if neither is
    // found.
    return if (columnIndex >= 0) return columnIndex else getColumnIndex("`$columnName`")
}

/**
 * Returns the first index of [columnName] in the cursor, accounting for backticks.
 */
fun Cursor.getColumnIndexOrThrow(columnName: String): Int {
    val columnIndex = getColumnIndex(columnName)
    // The backticked retry throws if that name is also missing.
    return if (columnIndex >= 0) return columnIndex else getColumnIndexOrThrow("`$columnName`")

}

fun logDebug(tag: String, message: String) {
    if (Log.isLoggable(tag, Log.VERBOSE)) Log.v(tag, message)
}

fun logWarning(tag: String, message: String) {
    if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message)
}

fun interleaveStrings(str1: String, str2: String): String {
    // str1 must be as long as str2 or exactly one longer: for example, "ace" and "bd" give
    // "abcde".
    val diff = str1.length - str2.length

    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val builder = StringBuilder(str1.length + str2.length)

    for (i in str1.indices) {
        builder.append(str1[i])
        if (str2.length > i) {
            builder.append(str2[i])
        }
    }

    return builder.toString()
}

fun evaluateHasOwnProperty(scope: i_2, thisObj: m_2, helper: l2.g_2, arguments: List<m_2>): m_2 {
    val function = thisObj as p_2
    // A name found through scope.b is resolved with scope.g and called only if it is an r7.g_2;
    // any other name except "hasOwnProperty" throws.
    return if (scope.b(function.a)) {
        val executable = scope.g(function.a)
        if (executable is r7.g_2) {
            executable.c(helper, arguments)
        } else {
            throw IllegalArgumentException(String.format("%s is not a function", function.a))
        }
    } else {
        if ("hasOwnProperty" != function.a) {
            throw IllegalArgumentException(String.format("Object has no function %s", function.a))
        }
        b2_2.W("hasOwnProperty", 1, arguments)
        // Returns m_2.c2 when scope.b accepts the value derived from the first argument, otherwise
        // m_2.d2.
        if (scope.b(helper.o(arguments[0]).a())) m_2.c2 else m_2.d2
    }
}
