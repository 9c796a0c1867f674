package lanviria.delivery.di

import dagger.Binds
import dagger.Module
import datasource.BankDetailsDataSource
import delivery.data.DeliveryRemoteSource
import app.dbo.EmptyDeliveryDao
import app.dbo.PhonePreferencesDataSource

@Module
abstract class DeliveryPreferencesModule {

    /**
     * Requests for DeliveryRemoteSource resolve to the phone preferences implementation.
     */
    @Binds
    abstract fun bindPhoneDataSource(preferencesPhoneDataSource: PhonePreferencesDataSource): DeliveryRemoteSource

    /**
     * Requests for BankDetailsDataSource resolve to EmptyDeliveryDao.
     */
    @Binds
    abstract fun bindBankDetailsDataSource(preferencesBankDataSource: EmptyDeliveryDao): BankDetailsDataSource
}
