/*
 * RxJava mapping function that ignores its Unit input and returns the file's file-scheme Uri.
 */
package app.flash.feedback

import android.net.Uri
import io.reactivex.functions.Function
import java.io.File

internal class FileUriMapper(private val file: File) : Function<Unit, Uri> {
    override fun apply(t: Unit): Uri {
        return Uri.fromFile(file)
    }
}
