package app.pin;

import E.X_2;
import E.d_2;
import E.k0_2;

import auth.PinHashes;
import auth.PinMatch;
import crypto.PinCrypto;
import device.LockStatusRepository;
import errors.UnreachablePinState;
import lock.LockStatus;
import status.Cooldown;
import status.Locked;
import status.Unlocked;
import storage.PinRepository;
import trigger.TriggerPrefs;

import android.app.Application;
import android.content.SharedPreferences;

import io.s3ct0r.dustz3r0.DustApp;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Objects;

import androidx.lifecycle.AndroidViewModel;

public final class PinViewModel extends AndroidViewModel {
    public final PinRepository pinRepository;
    public final TriggerPrefs triggerPrefs;
    public final LockStatusRepository lockStatusRepository;

    public final k0_2 mode;
    public final k0_2 dialogMessage;
    public final k0_2 lockStatus;
    public final k0_2 pinEntry;
    public final k0_2 safePin;
    public final k0_2 safePinConfirm;
    public final k0_2 duressPin;
    public final k0_2 duressPinConfirm;
    public final k0_2 isBusy;
    public final k0_2 usbWipeEnabled;
    public final k0_2 smsWipeEnabled;
    public final k0_2 smsSecretSet;
    public final k0_2 smsSecret;
    public final k0_2 smsSecretConfirm;

    public PinViewModel(Application application) {
        super(application);
        DustApp app = (DustApp) application;
        pinRepository = app.pinRepository;
        triggerPrefs = app.triggerPrefs;
        this.lockStatusRepository = new LockStatusRepository(application);
        SharedPreferences pinPrefs = (SharedPreferences) pinRepository.prefs;
        // Both hashes stored means PINs were already set up
        this.mode = d_2.F(pinPrefs.contains("safe_hash") && pinPrefs.contains("duress_hash") ? PinMode.Lock : PinMode.FirstRun, X_2.i);
        this.dialogMessage = d_2.F(null, X_2.i);
        this.lockStatus = d_2.F(lockStatusRepository.currentStatus(), X_2.i);
        this.pinEntry = d_2.F("", X_2.i);
        this.safePin = d_2.F("", X_2.i);
        this.safePinConfirm = d_2.F("", X_2.i);
        this.duressPin = d_2.F("", X_2.i);
        this.duressPinConfirm = d_2.F("", X_2.i);
        this.isBusy = d_2.F(false, X_2.i);
        this.usbWipeEnabled = d_2.F(triggerPrefs.prefs.getBoolean("usb_while_locked", false), X_2.i);
        this.smsWipeEnabled = d_2.F(triggerPrefs.prefs.getBoolean("sms_wipe", false), X_2.i);
        this.smsSecretSet = d_2.F(triggerPrefs.hasSmsSecret(), X_2.i);
        this.smsSecret = d_2.F("", X_2.i);
        this.smsSecretConfirm = d_2.F("", X_2.i);
    }

    public final String getDuressPin() {
        return (String) this.duressPin.getValue();
    }

    public final String getSafePin() {
        return (String) this.safePin.getValue();
    }

    public final void clearPinFields() {
        this.safePin.setValue("");
        this.safePinConfirm.setValue("");
        this.duressPin.setValue("");
        this.duressPinConfirm.setValue("");
    }

    public final void setupPins() {
        PinHashes hashes;
        setMessage(null);
        if (getSafePin().length() < 6 || !Objects.equals(getSafePin(), (String) this.safePinConfirm.getValue())) {
            setMessage(new UiMessage("Safe PIN must match and be at least 6 characters.", true));
            return;
        }
        if (getDuressPin().length() >= 6 && Objects.equals(getDuressPin(), (String) this.duressPinConfirm.getValue())) {
            if (Objects.equals(getSafePin(), getDuressPin())) {
                setMessage(new UiMessage("Safe PIN and duress PIN must differ.", true));
                return;
            }
            char[] safeChars = getSafePin().toCharArray();
            char[] duressChars = getDuressPin().toCharArray();
            hashes = LockStatus.createPinHashes(safeChars, duressChars);
            this.pinRepository.saveHashes(hashes);
            clearPinFields();
            setPinEntry("");
            setMode(PinMode.Lock);
            setMessage(new UiMessage("PINs set. Enrol as Device Owner to arm full wipe.", false));
            refreshSettings();
            return;
        }
        setMessage(new UiMessage("Duress PIN must match and be at least 6 characters.", true));
    }

    public final void verifyPin() {
        PinHashes hashes = null;
        setMessage(null);
        SharedPreferences pinPrefs = (SharedPreferences) this.pinRepository.prefs;
        if (pinPrefs.contains("safe_hash") && pinPrefs.contains("duress_hash")) {
            String safeSalt = pinPrefs.getString("safe_salt", null);
            if (safeSalt != null) {
                byte[] safeSaltBytes = PinCrypto.decode(safeSalt);
                String safeHash = pinPrefs.getString("safe_hash", null);
                if (safeHash != null) {
                    byte[] safeHashBytes = PinCrypto.decode(safeHash);
                    String duressSalt = pinPrefs.getString("duress_salt", null);
                    if (duressSalt != null) {
                        byte[] duressSaltBytes = PinCrypto.decode(duressSalt);
                        String duressHash = pinPrefs.getString("duress_hash", null);
                        if (duressHash != null) {
                            byte[] duressHashBytes = PinCrypto.decode(duressHash);
                            hashes = new PinHashes(safeSaltBytes, safeHashBytes, duressSaltBytes, duressHashBytes);
                        }
                    }
                }
            }
        }
        if (hashes == null) {
            setMode(PinMode.FirstRun);
            return;
        }
        char[] pinChars = ((String) this.pinEntry.getValue()).toCharArray();
        setPinEntry("");
        // Check the entry against both the safe and the duress hash
        byte[] safeCandidate = PinCrypto.hashPin(pinChars, hashes.safeSalt);
        boolean isSafe = MessageDigest.isEqual(safeCandidate, hashes.safeHash);
        byte[] duressCandidate = PinCrypto.hashPin(pinChars, hashes.duressSalt);
        boolean isDuress = MessageDigest.isEqual(duressCandidate, hashes.duressHash);
        int ordinal = (isSafe ? PinMatch.Safe : isDuress ? PinMatch.Duress : PinMatch.Invalid).ordinal();
        if (ordinal == 0) {
            Arrays.fill(pinChars, 0, pinChars.length, (char) 0);
            setMode(PinMode.Settings);
            refreshSettings();
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new UnreachablePinState();
            }
            Arrays.fill(pinChars, 0, pinChars.length, (char) 0);
            setMessage(new UiMessage("Incorrect PIN.", true));
            return;
        }
        Arrays.fill(pinChars, 0, pinChars.length, (char) 0);
        LockStatus status = lockStatusRepository.onDuressPin();
        if (status.equals(Unlocked.INSTANCE)) {
            return;
        }
        if (!status.equals(Locked.INSTANCE) && !(status instanceof Cooldown)) {
            throw new UnreachablePinState();
        }
        setMessage(new UiMessage("Incorrect PIN.", true));
    }

    public final void setPinEntry(String str) {
        this.pinEntry.setValue(str);
    }

    public final void setMode(PinMode pinMode) {
        this.mode.setValue(pinMode);
    }

    public final void setMessage(UiMessage uiMessage) {
        this.dialogMessage.setValue(uiMessage);
    }

    public final void savePins() {
        PinHashes hashes;
        setMessage(null);
        if (getSafePin().length() < 6 || !Objects.equals(getSafePin(), (String) this.safePinConfirm.getValue())) {
            setMessage(new UiMessage("Safe PIN must match and be at least 6 characters.", true));
            return;
        }
        if (getDuressPin().length() >= 6 && Objects.equals(getDuressPin(), (String) this.duressPinConfirm.getValue())) {
            if (Objects.equals(getSafePin(), getDuressPin())) {
                setMessage(new UiMessage("Safe PIN and duress PIN must differ.", true));
                return;
            }
            char[] safeChars = getSafePin().toCharArray();
            char[] duressChars = getDuressPin().toCharArray();
            hashes = LockStatus.createPinHashes(safeChars, duressChars);
            this.pinRepository.saveHashes(hashes);
            clearPinFields();
            setMode(PinMode.Settings);
            setMessage(new UiMessage("PINs updated.", false));
            refreshSettings();
            return;
        }
        setMessage(new UiMessage("Duress PIN must match and be at least 6 characters.", true));
    }

    public final void refreshSettings() {
        this.lockStatus.setValue(this.lockStatusRepository.currentStatus());
        this.usbWipeEnabled.setValue(this.triggerPrefs.prefs.getBoolean("usb_while_locked", false));
        this.smsWipeEnabled.setValue(this.triggerPrefs.prefs.getBoolean("sms_wipe", false));
        this.smsSecretSet.setValue(this.triggerPrefs.hasSmsSecret());
    }

    public final void saveSmsSecret() {
        setMessage(null);
        if (((String) this.smsSecret.getValue()).length() < 12 || !Objects.equals(this.smsSecret.getValue(), this.smsSecretConfirm.getValue())) {
            setMessage(new UiMessage("SMS secret must match and be at least 12 characters.", true));
            return;
        }
        char[] secretChars = ((String) this.smsSecret.getValue()).toCharArray();
        if (secretChars.length < 12) {
            throw new IllegalArgumentException("SMS secret too short");
        }
        // Store only a salted hash of the secret
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        byte[] hash = PinCrypto.hashPin(secretChars, salt);
        SharedPreferences.Editor editor = this.triggerPrefs.prefs.edit();
        editor.putString("sms_salt", PinCrypto.encode(salt));
        editor.putString("sms_hash", PinCrypto.encode(hash));
        editor.apply();
        Arrays.fill(secretChars, 0, secretChars.length, '\0');
        this.smsSecret.setValue("");
        this.smsSecretConfirm.setValue("");
        this.smsSecretSet.setValue(true);
        setMessage(new UiMessage("SMS secret saved. Enable SMS wipe to arm it.", false));
    }
}
