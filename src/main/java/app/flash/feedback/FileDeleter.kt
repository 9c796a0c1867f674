/*
 * RxJava error consumer that deletes the file, if it exists, on any throwable.
 */
package app.flash.feedback

import io.reactivex.functions.Consumer
import java.io.File

internal class FileDeleter(private val file: File) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (file.exists()) {
            file.delete()
        }
    }
}
