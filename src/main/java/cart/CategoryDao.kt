/*
 * Room data access for CategoryDbo rows that returns RxJava types: a Flowable that watches the
 * whole table, and Single or Completable for one-off reads and writes.
 */
package cart

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface CategoryDao {

    @Query("SELECT * FROM CategoryDbo")
    fun observeAll(): Flowable<List<CategoryDbo>>

    /**
     * REPLACE means that inserting a category whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg categories: CategoryDbo): Completable

    @Query("DELETE FROM CategoryDbo")
    fun deleteAll(): Completable

    /**
     * Room's Single signals an error when no row has this id, instead of emitting null.
     */
    @Query("SELECT * FROM CategoryDbo WHERE id = :id")
    fun get(id: String): Single<CategoryDbo>

    @Query("SELECT * FROM CategoryDbo WHERE parent = :parentId")
    fun findByParentId(parentId: String): Single<List<CategoryDbo>>

    @Query("SELECT * FROM CategoryDbo WHERE name = :name")
    fun findByName(name: String): Single<List<CategoryDbo>>

    @Query("SELECT count(*) FROM CategoryDbo")
    fun countCategories(): Single<Int>
}
