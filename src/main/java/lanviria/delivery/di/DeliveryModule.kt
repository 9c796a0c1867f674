/*
 * Dagger module that supplies the delivery flow's payment objects: a Stripe client built from the
 * context's PaymentConfiguration, a PaymentGateway that combines the remote configuration with the
 * Stripe and Moip providers, and Google Pay wallet options. None of the methods carries a scope
 * annotation, so Dagger calls the method again on each injection.
 */
package lanviria.delivery.di

import android.content.Context
import com.google.android.gms.wallet.WalletConstants
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import dagger.Module
import dagger.Provides
import com.google.android.gms.wallet.Wallet
import app.delivery.payment.MoipPaymentProvider
import lanviria.delivery.payment.gateway.PaymentGateway
import app.config.remote.RemoteConfiguration
import payment.stripe.StripePaymentProvider

@Module
object DeliveryModule {

    @Provides
    fun providerPaymentConfiguration(context: Context): PaymentConfiguration {
        return PaymentConfiguration.getInstance(context)
    }

    @Provides
    fun provideStripe(
        context: Context,
        paymentConfiguration: PaymentConfiguration
    ): Stripe {
        // The client takes the publishable key from the shared PaymentConfiguration that the
        // method above returns.
        return Stripe(context, paymentConfiguration.publishableKey)
    }

    @Provides
    fun providePaymentGateway(
        remoteConfiguration: RemoteConfiguration,
        stripe: StripePaymentProvider,
        moip: MoipPaymentProvider
    ): PaymentGateway {
        return PaymentGateway(remoteConfiguration, stripe, moip)
    }

    @Provides
    fun provideGooglePayOptions(): Wallet.WalletOptions {
        // Google Pay runs against the production environment, not the test one.
        return Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
    }
}
