package lock;

import auth.PinHashes;
import crypto.PinCrypto;

import java.security.SecureRandom;
import java.util.Arrays;

public abstract class LockStatus {
    public static PinHashes createPinHashes(char[] safe, char[] duress) {
        SecureRandom random = new SecureRandom();
        byte[] safeSalt = new byte[16];
        byte[] duressSalt = new byte[16];
        random.nextBytes(safeSalt);
        random.nextBytes(duressSalt);
        PinHashes hashes = new PinHashes(safeSalt, PinCrypto.hashPin(safe, safeSalt), duressSalt, PinCrypto.hashPin(duress, duressSalt));
        Arrays.fill(safe, 0, safe.length, (char) 0);
        Arrays.fill(duress, 0, duress.length, (char) 0);
        return hashes;
    }
}
