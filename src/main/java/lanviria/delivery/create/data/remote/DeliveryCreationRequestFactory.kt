/*
 * Builds the delivery creation request from a successful payment, the chosen address and phone,
 * and a provider name. create picks a Moip or Stripe builder by the payment input type, and both
 * builders first resolve the payment method. With a YALLOW provider that method is always already
 * paid. The Moip path reads the signed-in user's email and splits the phone into area code and
 * number. The Stripe path sends the phone unchanged and turns cash into cash on delivery.
 */
package lanviria.delivery.create.data.remote

import delivery.data.AddressPhone
import app.delivery.switchmaps.toPositionDto
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import payment.stripe.PaymentResult
import lanviria.app.LanviriaApp
import lanviria.delivery.create.payment.data.remote.PaymentMethodDto

object DeliveryCreationRequestFactory {
    private const val EMPTY_EMAIL = "NO EMAIL SET"
    private const val TAX_DOCUMENT_CPF = "CPF"

    /**
     * The provider is matched against the exact enum name. Any other string, including different
     * casing, falls through to mapping the input's payment method.
     */
    private fun paymentMethodOrPaidIfYallow(
        deliveryProvider: String,
        paymentResult: PaymentResult.Success
    ): PaymentMethodDto {
        // Force yallow payment to already_paid if delivery is from yallow.
        return when {
            deliveryProvider == DeliveryProvider.YALLOW.name -> PaymentMethodDto.ALREADY_PAID
            else -> when (paymentResult.input.paymentMethod) {
                PaymentMethod.CreditCard -> PaymentMethodDto.CREDIT_CARD
                PaymentMethod.Boleto -> PaymentMethodDto.BOLETO
                PaymentMethod.Cash -> PaymentMethodDto.CASH
            }
        }
    }

    private fun createMoipRequest(
        listingKey: String,
        paymentResult: PaymentResult.Success,
        locationResult: AddressPhone,
        deliveryProvider: String
    ): DeliveryCreationRequest {
        val paymentMethodDto = paymentMethodOrPaidIfYallow(deliveryProvider, paymentResult)
        // This cast holds because create routes only MoipCardInput here; any other input type
        // would throw ClassCastException.
        val inputInfo = paymentResult.input as PaymentMethodInput.MoipCardInput
        // With no signed-in user, the placeholder email is sent instead.
        val user = LanviriaApp.component.currentSession.get().user
        val email = user?.email ?: EMPTY_EMAIL

        val creditCardPaymentMethod = paymentMethodDto == PaymentMethodDto.CREDIT_CARD
        val country = "55"

        var phoneRaw = locationResult.phone
        // Cleanup runs only when a parenthesis is present: "(11) 98765-4321" becomes
        // "11987654321". A phone without one is split as given, dashes and spaces included.
        if (phoneRaw.contains("(")) {
            // Remove chars parsed from UI
            phoneRaw = phoneRaw.trim()
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "")
        }
        // The first two characters become the area code and the rest the number, so "11987654321"
        // gives "11" and "987654321". Fewer than two characters makes slice throw.
        val areaCode = phoneRaw.slice(0..1)
        val number = phoneRaw.slice(2 until phoneRaw.length)
        val contactDto = ContactDetailsDto(
            phoneCountryCode = country,
            phoneAreaCode = areaCode,
            phoneNumber = number
        )

        // Card holder and installments are sent only for credit card, so an already-paid YALLOW
        // delivery sends neither.
        val cardHolder = if (creditCardPaymentMethod) CardHolderDto(
            fullName = inputInfo.fullName,
            contactDetails = contactDto,
            taxDocumentNumber = inputInfo.cpf
        ) else null


        return DeliveryCreationRequest(
            listingKey,
            locationResult.toPositionDto(),
            null,
            deliveryProvider,
            paymentMethodDto.code,
            contactDto,
            PaymentDetailsDto.MoipPaymentDetailsDto(
                cardHash = paymentResult.paymentMethodId,
                paymentMethod = paymentMethodDto.code,
                fullName = inputInfo.fullName,
                email = email,
                installMents = if (creditCardPaymentMethod) inputInfo.installments else null,
                taxDocumentType = TAX_DOCUMENT_CPF,
                taxDocumentNumber = inputInfo.cpf,
                cardHolder = cardHolder
            ),
        )
    }

    private fun createStripeRequest(
        listingKey: String,
        paymentResult: PaymentResult.Success,
        locationResult: AddressPhone,
        deliveryProvider: String,
        discountCode: String? = null
    ): DeliveryCreationRequest {
        val paymentMethodDto = paymentMethodOrPaidIfYallow(deliveryProvider, paymentResult)

        val paymentDetails = when (paymentMethodDto) {
            PaymentMethodDto.CASH -> PaymentDetailsDto.CashOnDelivery()
            else -> null
        }
        return DeliveryCreationRequest(
            listingKey,
            locationResult.toPositionDto(),
            locationResult.phone,
            deliveryProvider,
            paymentMethodDto.code.takeIf { paymentMethodDto != PaymentMethodDto.CASH },
            null,
            paymentDetails,
            discountCode
        )
    }

    /**
     * Only the Stripe path receives discountCode, so a Moip request never carries it.
     */
    fun create(
        listingKey: String,
        locationResult: AddressPhone,
        succeededPayment: PaymentResult.Success,
        provider: String,
        discountCode: String? = null
    ): DeliveryCreationRequest {
        // Used as an expression, this when must cover every PaymentMethodInput type.
        val result = when (succeededPayment.input) {
            is PaymentMethodInput.MoipCardInput -> createMoipRequest(
                listingKey,
                succeededPayment,
                locationResult,
                provider
            )
            is PaymentMethodInput.StripeCardInput -> createStripeRequest(
                listingKey,
                succeededPayment,
                locationResult,
                provider,
                discountCode
            )
        }
        return result
    }
}
