package status;

import lock.LockStatus;

public final class Locked extends LockStatus {
    public static final Locked INSTANCE = new Locked();

    private Locked() {
    }
}
