package cart

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * id is the primary key. parent is nullable.
 */
@Entity
data class CategoryDbo(
    @PrimaryKey val id: String,
    val name: String,
    val description: String,
    val parent: String?
) : Serializable
