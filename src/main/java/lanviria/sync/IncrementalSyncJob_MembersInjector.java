/*
 * Static setter that assigns the API service to any incremental sync job, which is passed as
 * Object and cast.
 */
package lanviria.sync;

import lanviria.backend.ApiService;

public final class IncrementalSyncJob_MembersInjector<C> {
  public static <C> void injectApi(Object instance, ApiService api) {
    ((IncrementalSyncJob) instance).api = api;
  }
}
