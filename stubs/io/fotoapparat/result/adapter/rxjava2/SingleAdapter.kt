// Stand-in for Fotoapparat's RxJava 2 adapter (not served).
package io.fotoapparat.result.adapter.rxjava2

import io.fotoapparat.result.PendingResult
import io.reactivex.Single

fun <T> PendingResult<T>.toSingle(): Single<T> = Single.fromCallable { await() }
