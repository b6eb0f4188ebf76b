/*
 * Runs as a scheduled job that posts one fixed notification through a Utils built on a new Db from
 * the application context, and does all of its work inside onStartJob.
 */
package in.daltafen.app.daltafen.classes;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

public class ReminderService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Context context = getApplicationContext();
        Db db = new Db(context);
        Utils utils = new Utils(db, context);
        String title = "DaltaFen";
        String content = "hey hey chal gaya";
        utils.createNotification(title, content, null, false, false, false, false, "", false, false, "{}", getApplicationContext());
        // The notification is posted before returning, so no work is left running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("jobjob", "job ended");
        // Returning true asks the job scheduler to reschedule the job when the system stops it
        // before it finishes.
        return true;
    }
}
