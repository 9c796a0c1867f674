/*
 * Room converter storing a CurrencyCode as its toString text and reading it back with valueOf,
 * which throws on unknown text.
 */
package lanviria.database.room.types

import androidx.room.TypeConverter
import com.neovisionaries.i18n.CurrencyCode

class CurrencyConverter {

	@TypeConverter
	fun toCurrency(currencyString: String): CurrencyCode {
		return CurrencyCode.valueOf(currencyString)
	}

	@TypeConverter
	fun fromCurrency(currency: CurrencyCode): String {
		return currency.toString()
	}
}
