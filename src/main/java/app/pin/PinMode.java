package app.pin;

public enum PinMode {
    FirstRun,
    Lock,
    Settings,
    ChangePin,
    Trust
}
