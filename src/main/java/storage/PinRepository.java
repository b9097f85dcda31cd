package storage;

import android.content.Context;
import android.content.SharedPreferences;

import auth.PinHashes;
import crypto.PinCrypto;

public final class PinRepository {
    public final SharedPreferences prefs;

    public PinRepository(Context context) {
        this.prefs = context.getSharedPreferences("pins", Context.MODE_PRIVATE);
    }

    public final void saveHashes(PinHashes hashes) {
        this.prefs.edit()
                .putString("safe_salt", PinCrypto.encode(hashes.safeSalt))
                .putString("safe_hash", PinCrypto.encode(hashes.safeHash))
                .putString("duress_salt", PinCrypto.encode(hashes.duressSalt))
                .putString("duress_hash", PinCrypto.encode(hashes.duressHash))
                .apply();
    }
}
