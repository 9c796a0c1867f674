package util

/**
 * Only 1 maps to 1; every other value maps to 0.
 */
fun Int.toFlag(): Int = if (this == 1) 1 else 0
