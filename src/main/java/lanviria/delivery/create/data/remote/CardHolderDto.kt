/*
 * Jackson body for a card holder: holder name, phone details and tax document, whose type defaults
 * to CPF.
 */
package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class CardHolderDto(
    @JsonProperty("full_name")
    val fullName: String,
    @JsonProperty("contact_details")
    val contactDetails: ContactDetailsDto,
    @JsonProperty("tax_document_type")
    val taxDocumentType: String = "CPF",
    @JsonProperty("tax_document_number")
    val taxDocumentNumber: String
)
