package auth;

public final class PinHashes {
    public final byte[] safeSalt;
    public final byte[] safeHash;
    public final byte[] duressSalt;
    public final byte[] duressHash;

    public PinHashes(byte[] safeSalt, byte[] safeHash, byte[] duressSalt, byte[] duressHash) {
        this.safeSalt = safeSalt;
        this.safeHash = safeHash;
        this.duressSalt = duressSalt;
        this.duressHash = duressHash;
    }
}
