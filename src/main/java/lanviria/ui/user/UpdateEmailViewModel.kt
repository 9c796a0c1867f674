/*
 * Checks an email in two stages. A local pattern check comes first, then a server check. Only when
 * the server answers VALID is the account update sent, and VALID is posted only after that update
 * succeeds. Every outcome goes to one LiveData, where null stands for any failure or unrecognised
 * answer. The RxJava 1 calls are converted to v2, run on the io scheduler and delivered on the
 * main thread, so setting the value happens on the main thread. The subscriptions are collected so
 * onCleared can drop them.
 */
package lanviria.ui.user

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.api.LoginInterface
import lanviria.api.entities.EmailValidationResponse
import lanviria.backend.ApiService
import lanviria.models.input.UserUpdate

class UpdateEmailViewModel(private val loginInterface : LoginInterface,
                           private val apiProvider : Provider<ApiService>,
                           private val errorReporter : ErrorReporter) : ViewModel() {

    companion object {
        private val TAG = UpdateEmailViewModel::class.java.simpleName
    }

    private val validationResult = MutableLiveData<EmailValidationResponse.Result>()
    private val disposables = CompositeDisposable()

    fun onValidationResult() : LiveData<EmailValidationResponse.Result> {
        return validationResult;
    }

    fun validateEmail(email : String) {
        // A string that fails the pattern, such as "abc", posts NOT_VALID at once and no request
        // is made.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            disposables.add(RxJavaInterop.toV2Observable(loginInterface.validateEmail(email))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ res ->
                        when (res.validation) {
                            // The server's validation string is matched against enum names, so
                            // "ALREADY_EXISTS" maps to ALREADY_EXISTS. A VALID answer posts
                            // nothing yet and chains into changeEmail.
                            EmailValidationResponse.Result.VALID.name -> changeEmail(email)
                            EmailValidationResponse.Result.NOT_VALID.name -> validationResult.value = EmailValidationResponse.Result.NOT_VALID
                            EmailValidationResponse.Result.ALREADY_EXISTS.name -> validationResult.value = EmailValidationResponse.Result.ALREADY_EXISTS
                            else -> validationResult.value = null
                        }
                    }, { e ->
                        errorReporter.handleSilentException(TAG, e)
                        validationResult.value = null
                    }))
        } else {
            validationResult.value = EmailValidationResponse.Result.NOT_VALID
        }
    }

    private fun changeEmail(email : String) {
        // A fresh ApiService is taken from the provider for each update.
        disposables.add(RxJavaInterop.toV2Observable(apiProvider.get().update(UserUpdate.builder().email(email).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    validationResult.value = EmailValidationResponse.Result.VALID
                }, { e ->
                    errorReporter.handleSilentException(TAG, e)
                    validationResult.value = null
                }))
    }

    override fun onCleared() {
        // Clearing disposes pending requests, so no result is posted after the owner is gone.
        disposables.clear()
        super.onCleared()
    }
}
