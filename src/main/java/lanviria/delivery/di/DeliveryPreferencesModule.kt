package lanviria.delivery.di

import dagger.Binds
import dagger.Module
import delivery.data.DeliverySource
import delivery.data.PhoneDataSource
import app.dbo.EmptyDeliveryDao
import app.dbo.PhonePreferencesDataSource

@Module
abstract class DeliveryPreferencesModule {

    /**
     * Requests for PhoneDataSource resolve to the phone preferences implementation.
     */
    @Binds
    abstract fun bindPhoneDataSource(preferencesPhoneDataSource: PhonePreferencesDataSource): PhoneDataSource

    /**
     * Requests for DeliverySource resolve to EmptyDeliveryDao.
     */
    @Binds
    abstract fun bindBankDetailsDataSource(preferencesBankDataSource: EmptyDeliveryDao): DeliverySource
}
