package errors;

public final class UnreachablePinState extends IllegalStateException {
    public UnreachablePinState() {
        super("Unreachable PIN state");
    }
}
