/*
 * Wraps an AnnonceDBO DAO so its methods throw unchecked exceptions instead of SQLException.
 */
package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

class RuntimeAnnonceDao extends RuntimeExceptionDao<AnnonceDBO, Long> {
    public RuntimeAnnonceDao(Dao<AnnonceDBO, Long> dao) {
        super(dao);
    }
}
