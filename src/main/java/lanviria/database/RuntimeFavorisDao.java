/*
 * Wraps a FavorisDBO DAO so its methods throw unchecked exceptions instead of SQLException.
 */
package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

public class RuntimeFavorisDao extends RuntimeExceptionDao<FavorisDBO, Long>{
    public RuntimeFavorisDao(Dao<FavorisDBO, Long> dao) {
        super(dao);
    }
}
