/*
 * Android-side JobServiceController that forwards start, timed start, shutdown and connectivity
 * waits to static JobService methods, always passing the application context.
 */
package lanviria.job;

import android.content.Context;

import java.util.Date;

class AndroidJobServiceController implements JobServiceController {

    private final Context context;

    public AndroidJobServiceController(Context context) {
        // Keeps the application context rather than the caller's, so the controller does not hold
        // a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void start() {
        JobService.start(context);
    }

    @Override
    public void shutdown() {
        JobService.stop();
    }

    @Override
    public void start(Date when) {
        JobService.start(context, when);
    }

    @Override
    public void waitForConnectivity() {
        JobService.ConnectivityReceiver.enable(context, true);
    }

}
