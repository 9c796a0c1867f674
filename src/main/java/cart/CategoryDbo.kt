/*
 * Room category row keyed by id. A row with a null parent never matches findByParentId.
 */
package cart

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class CategoryDbo(
    @PrimaryKey @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val parent: String?
) : Serializable
