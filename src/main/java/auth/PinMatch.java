package auth;

public enum PinMatch {
    Safe,
    Duress,
    Invalid
}
