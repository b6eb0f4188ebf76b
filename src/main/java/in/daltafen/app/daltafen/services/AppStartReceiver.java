/*
 * Responds to any broadcast it is registered for by asking the system JobScheduler to run
 * BackupService once, between one and three seconds after the broadcast arrives.
 */
package in.daltafen.app.daltafen.services;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppStartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Schedule a sync as soon as possible
        scheduleSyncJob(context);
    }

    private void scheduleSyncJob(Context context) {
        Log.d("jobjob", "adding job");
        ComponentName serviceComponent = new ComponentName(context, BackupService.class);
        // Job id 0 is fixed, so each schedule call replaces any pending job with that id instead
        // of adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(0, serviceComponent);
        builder.setMinimumLatency(1000); // wait at least
        builder.setOverrideDeadline(3000); // maximum delay
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.schedule(builder.build());
        Log.d("jobjob", "added job");
    }
}
