package status;

import lock.LockStatus;

public final class Unlocked extends LockStatus {
    public static final Unlocked INSTANCE = new Unlocked();

    private Unlocked() {
    }
}
