package status;

import lock.LockStatus;

public final class Cooldown extends LockStatus {
    public final long untilMillis;

    public Cooldown(long untilMillis) {
        this.untilMillis = untilMillis;
    }
}
