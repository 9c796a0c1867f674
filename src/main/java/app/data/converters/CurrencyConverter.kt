/*
 * Room type converter storing a CurrencyCode as its toString text and reading it back with
 * valueOf, which throws on unknown text.
 */
package app.data.converters

import androidx.room.TypeConverter
import com.neovisionaries.i18n.CurrencyCode

/**
 * Persist our own custom types
 */
class CurrencyConverter {
	@TypeConverter
	fun currencyToString(currency: CurrencyCode) = currency.toString()

	@TypeConverter
	fun stringToCurrency(currencyString: String) = CurrencyCode.valueOf(currencyString)
}
