package com.j256.ormlite.dao;

import com.j256.ormlite.support.DatabaseResults;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * Simple abstraction that allows iteration across a Dao database-level query. The underlying implementation is likely
 * to use the {@link DatabaseConnection} object directly and then {@link DatabaseResults} to iterate across the results.
 * This object therefore needs to be closed and won't work if the iterator has been closed. The {@link #close()} or
 * {@link #closeQuietly()} methods must be called when you are finished with the object.
 * 
 * <p>
 * Sample Code
 * </p>
 * 
 * <pre>
 * QueryBuilder&lt;Account, String&gt; qb = accountDao.queryBuilder();
 * ...
 * PreparedQuery pq = qb.prepare();
 * CloseableIterator iterator = accountDao.iterator(pq);
 * try {
 * 	while (iterator.hasNext()) {
 * 		Account account = iterator.next();
 * 		System.out.println(&quot;Account: &quot; + account.getName());
 * 	}
 * } finally {
 * 	iterator.close();
 * }
 * </pre>
 * 
 */
public interface CloseableIterator<T> extends Closeable, Iterator<T> {

	/**
	 * Same as {@link #close()} but throws no {@link SQLException}.
	 */
	public void closeQuietly();

	/**
	 * Return the current T object that the iterator is pointing to. Same as what is returned from {@link #next()}.
	 */
	public T current() throws SQLException;

	/**
	 * Move the internal results pointer to the next thing in our results.
	 */
	public void moveToNext();

	/**
	 * Internal method to get the raw-results of the underlying query.
	 */
	public DatabaseResults getRawResults();
}
