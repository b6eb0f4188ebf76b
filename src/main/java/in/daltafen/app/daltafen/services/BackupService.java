package in.daltafen.app.daltafen.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job service that AppStartReceiver schedules. The queues are uploaded when Home opens
 * (AppBaseActivity.startSync), so the job has no work left and finishes at once.
 */
public class BackupService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
