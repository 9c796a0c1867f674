/*
 * Wraps a CategoryDBO DAO so its methods throw unchecked exceptions instead of SQLException.
 */
package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

class RuntimeCategoryDao extends RuntimeExceptionDao<CategoryDBO, Long> {
    public RuntimeCategoryDao(Dao<CategoryDBO, Long> dao) {
        super(dao);
    }
}
