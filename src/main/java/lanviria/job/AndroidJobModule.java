/*
 * Supplies the job service controller, an AndroidJobServiceController built around the
 * application.
 */
package lanviria.job;

import android.app.Application;

public class AndroidJobModule {

    JobServiceController provideJobCoordinatorService(Application application) {
        return new AndroidJobServiceController(application);
    }

}
