/*
 * Room type converter storing a list of strings as one Jackson JSON array, for example ["a","b"].
 */
package app.data.converters

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class StringListConverter {
	@TypeConverter
	fun listToJson(list: List<String>) = ObjectMapper().writeValueAsString(list)!!

	@TypeConverter
	fun jsonToList(jsonList: String): List<String> = ObjectMapper().readValue(jsonList, StringListTypeReference())!!

	/**
	 * The subclass keeps the List<String> type argument at runtime so Jackson knows what to read.
	 */
	private class StringListTypeReference : TypeReference<List<String>>()
}
