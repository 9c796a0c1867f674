/*
 * An Action that serializes BankDetails to JSON and stores the result under "key_bank", the key
 * BankDetailsReader reads.
 */
package app.payment

import androidx.core.content.edit
import io.reactivex.functions.Action
import lanviria.delivery.confirm.banking.data.BankDetails

internal class SaveBankDetailsAction(private val writer: BankDetailsWriter, private val details: BankDetails)  : Action{

    override fun run() {
        // Serialization runs before the editor opens, so if writeValueAsString throws, nothing is
        // written. The inner details is the JSON string, not the BankDetails.
        writer.mapper.writeValueAsString(details)
                .let { details ->
                    writer.paymentPrefs.get().edit(commit = false) {
                        // With commit = false the change is applied asynchronously: memory updates
                        // at once, and the disk write may lag.
                        putString(
                                "key_bank",
                                details
                        )
                    }
                }
    }

}
