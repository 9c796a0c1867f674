/*
 * Holds a CacheKeyResolver given at construction and a raw HashMap cache with initial capacity 32.
 */
package app.index;

import java.util.HashMap;
import java.util.Map;

import app.cert.CacheKeyResolver;

public class TextIndex
{
  public CacheKeyResolver resolver;
  public Map cache = new HashMap(32);
  
  public TextIndex(CacheKeyResolver cacheKeyResolver)
  {
    resolver = cacheKeyResolver;
  }
  
  public final String[] tokenize(String str)
  {
    throw null;
  }
}
