package device;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;

import lock.LockStatus;
import status.Cooldown;
import status.Locked;
import status.Unlocked;

public final class LockStatusRepository {
    public static final long COOLDOWN_MILLIS = 60000L;

    public final Context context;
    public final SharedPreferences prefs;

    public LockStatusRepository(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("lock_status", Context.MODE_PRIVATE);
    }

    public final LockStatus currentStatus() {
        long until = this.prefs.getLong("cooldown_until", 0L);
        if (until > System.currentTimeMillis()) {
            return new Cooldown(until);
        }
        KeyguardManager keyguard = this.context.getSystemService(KeyguardManager.class);
        return keyguard.isDeviceLocked() ? Locked.INSTANCE : Unlocked.INSTANCE;
    }

    // A duress PIN wipes the device when this app is its owner, once per cooldown
    public final LockStatus onDuressPin() {
        LockStatus status = currentStatus();
        if (status instanceof Cooldown) {
            return status;
        }
        DevicePolicyManager policy = this.context.getSystemService(DevicePolicyManager.class);
        if (policy.isDeviceOwnerApp(this.context.getPackageName())) {
            this.prefs.edit().putLong("cooldown_until", System.currentTimeMillis() + COOLDOWN_MILLIS).commit();
            policy.wipeData(0);
        }
        return currentStatus();
    }
}
