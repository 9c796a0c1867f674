/*
 * Dagger-style provider that builds a LocalListingDataSource around a ListingsDao: get resolves
 * the DAO provider and calls newInstance, while create only wraps the given provider.
 */
package lanviria.listing.data.local;

import javax.inject.Provider;

public final class LocalListingDataSource_Factory implements Provider<LocalListingDataSource> {
  private final Provider<ListingsDao> listingsDaoProvider;

  public LocalListingDataSource_Factory(Provider<ListingsDao> listingsDaoProvider) {
    this.listingsDaoProvider = listingsDaoProvider;
  }

  @Override
  public LocalListingDataSource get() {
    // Builds a new data source on every call; nothing is cached here.
    return newInstance(listingsDaoProvider.get());
  }

  public static LocalListingDataSource_Factory create(
      Provider<ListingsDao> listingsDaoProvider) {
    return new LocalListingDataSource_Factory(listingsDaoProvider);
  }

  public static LocalListingDataSource newInstance(ListingsDao listingsDao) {
    return new LocalListingDataSource(listingsDao);
  }
}
