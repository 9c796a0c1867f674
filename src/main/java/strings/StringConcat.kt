package strings

object StringConcat {

    /** Joins the parts in order, with nothing between them. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
