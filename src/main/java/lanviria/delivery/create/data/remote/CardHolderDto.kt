package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers rely on the CPF default and never pass the type.
 */
data class CardHolderDto(
    @field:JsonProperty("full_name")
    val fullName: String,
    @field:JsonProperty("contact_details")
    val contactDetails: ContactDetailsDto,
    @field:JsonProperty("tax_document_type")
    val taxDocumentType: String = "CPF",
    @field:JsonProperty("tax_document_number")
    val taxDocumentNumber: String
)
