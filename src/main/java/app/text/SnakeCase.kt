package app.text

/** "emptySearch" and "EmptySearch" give "empty_search". */
fun String.toSnakeCase(): String =
    replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase()
