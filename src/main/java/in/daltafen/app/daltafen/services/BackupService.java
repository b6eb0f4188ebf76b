package in.daltafen.app.daltafen.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain Service used as the job's component; it never allows binding.
 */
public class BackupService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
