package app.payment

import io.reactivex.functions.Function
import lanviria.delivery.confirm.banking.data.remote.Bank

/**
 * An RxJava mapping function that turns each Bank into its name string.
 */
internal object BankNameFunction : Function<Bank, String> {

    override fun apply(bank: Bank): String = bank.name
}
