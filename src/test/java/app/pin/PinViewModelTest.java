package app.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.SharedPreferences;

import io.s3ct0r.dustz3r0.DustApp;
import io.s3ct0r.dustz3r0.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDevicePolicyManager;

import status.Locked;
import status.Unlocked;

@RunWith(RobolectricTestRunner.class)
public final class PinViewModelTest {
    private static final UiMessage INCORRECT = new UiMessage("Incorrect PIN.", true);
    private static final UiMessage DIFFER = new UiMessage("Safe PIN and duress PIN must differ.", true);
    private final DustApp app = (DustApp) RuntimeEnvironment.getApplication();
    private final ShadowDevicePolicyManager policy = shadowOf(this.app.getSystemService(DevicePolicyManager.class));

    private static PinViewModel start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().pinViewModel;
    }

    private static UiMessage pins(PinViewModel vm, String safe, String safeConfirm, String duress, String duressConfirm, boolean first) {
        vm.safePin.setValue(safe);
        vm.safePinConfirm.setValue(safeConfirm);
        vm.duressPin.setValue(duress);
        vm.duressPinConfirm.setValue(duressConfirm);
        if (first) {
            vm.setupPins();
        } else {
            vm.savePins();
        }
        return (UiMessage) vm.dialogMessage.getValue();
    }

    private static UiMessage enter(PinViewModel vm, String pin) {
        vm.setPinEntry(pin);
        vm.verifyPin();
        assertEquals("", vm.pinEntry.getValue());
        return (UiMessage) vm.dialogMessage.getValue();
    }

    @Test
    public void startSeedsModeAndSettingsFromTheStores() {
        this.app.triggerPrefs.prefs.edit().putBoolean("usb_while_locked", true).apply();
        PinViewModel vm = start();
        assertEquals(PinMode.FirstRun, vm.mode.getValue());
        assertEquals(Unlocked.INSTANCE, vm.lockStatus.getValue());
        assertEquals(true, vm.usbWipeEnabled.getValue());
        pins(vm, "123456", "123456", "654321", "654321", true);
        assertEquals(PinMode.Lock, start().mode.getValue());
    }

    @Test
    public void setupPinsChecksEachPinThenStoresOnlyHashes() {
        PinViewModel vm = start();
        assertEquals(new UiMessage("Safe PIN must match and be at least 6 characters.", true), pins(vm, "12345", "12345", "654321", "654321", true));
        assertEquals(new UiMessage("Duress PIN must match and be at least 6 characters.", true), pins(vm, "123456", "123456", "654321", "654320", true));
        assertEquals(DIFFER, pins(vm, "123456", "123456", "123456", "123456", true));
        SharedPreferences stored = this.app.pinRepository.prefs;
        assertTrue(stored.getAll().isEmpty());
        assertEquals(new UiMessage("PINs set. Enrol as Device Owner to arm full wipe.", false), pins(vm, "123456", "123456", "654321", "654321", true));
        assertEquals(4, stored.getAll().size());
        assertFalse(stored.getAll().toString().contains("123456"));
        assertEquals("", vm.getSafePin() + vm.safePinConfirm.getValue() + vm.getDuressPin() + vm.duressPinConfirm.getValue());
        assertEquals(PinMode.Lock, vm.mode.getValue());
    }

    @Test
    public void verifyPinUnlocksWithTheSafePinOnly() {
        PinViewModel vm = start();
        vm.setMode(PinMode.Lock);
        vm.verifyPin();
        assertEquals(PinMode.FirstRun, vm.mode.getValue());
        pins(vm, "123456", "123456", "654321", "654321", true);
        assertEquals(INCORRECT, enter(vm, "000000"));
        assertEquals(PinMode.Lock, vm.mode.getValue());
        assertNull(enter(vm, "123456"));
        assertEquals(PinMode.Settings, vm.mode.getValue());
    }

    @Test
    public void duressPinWipesAnOwnedDeviceOncePerCooldown() {
        PinViewModel vm = start();
        pins(vm, "123456", "123456", "654321", "654321", true);
        assertNull(enter(vm, "654321"));
        assertEquals(0, this.policy.getWipeCalledTimes());
        this.policy.setDeviceOwner(new ComponentName(this.app, MainActivity.class));
        assertEquals(INCORRECT, enter(vm, "654321"));
        assertEquals(1, this.policy.getWipeCalledTimes());
        assertEquals(INCORRECT, enter(vm, "654321"));
        assertEquals(1, this.policy.getWipeCalledTimes());
        assertEquals(PinMode.Lock, vm.mode.getValue());
    }

    @Test
    public void savePinsReplacesBothPins() {
        PinViewModel vm = start();
        pins(vm, "123456", "123456", "654321", "654321", true);
        assertEquals(DIFFER, pins(vm, "111111", "111111", "111111", "111111", false));
        assertEquals(new UiMessage("PINs updated.", false), pins(vm, "111111", "111111", "222222", "222222", false));
        assertEquals(PinMode.Settings, vm.mode.getValue());
        vm.setMode(PinMode.Lock);
        assertEquals(INCORRECT, enter(vm, "123456"));
        assertNull(enter(vm, "111111"));
        assertEquals(PinMode.Settings, vm.mode.getValue());
    }

    @Test
    public void refreshSettingsReadsTheStores() {
        PinViewModel vm = start();
        this.app.triggerPrefs.prefs.edit().putBoolean("usb_while_locked", true).putBoolean("sms_wipe", true).putString("sms_hash", "x").apply();
        shadowOf(this.app.getSystemService(KeyguardManager.class)).setIsDeviceLocked(true);
        vm.refreshSettings();
        assertEquals(Locked.INSTANCE, vm.lockStatus.getValue());
        assertEquals(true, vm.usbWipeEnabled.getValue());
        assertEquals(true, vm.smsWipeEnabled.getValue());
        assertEquals(true, vm.smsSecretSet.getValue());
    }

    @Test
    public void saveSmsSecretStoresOnlyASaltedHash() {
        PinViewModel vm = start();
        vm.smsSecret.setValue("short");
        vm.smsSecretConfirm.setValue("short");
        vm.saveSmsSecret();
        assertEquals(new UiMessage("SMS secret must match and be at least 12 characters.", true), vm.dialogMessage.getValue());
        assertTrue(this.app.triggerPrefs.prefs.getAll().isEmpty());
        vm.smsSecret.setValue("correct horse battery");
        vm.smsSecretConfirm.setValue("correct horse battery");
        vm.saveSmsSecret();
        assertEquals(new UiMessage("SMS secret saved. Enable SMS wipe to arm it.", false), vm.dialogMessage.getValue());
        assertEquals(java.util.Set.of("sms_salt", "sms_hash"), this.app.triggerPrefs.prefs.getAll().keySet());
        assertEquals("", vm.smsSecret.getValue() + "" + vm.smsSecretConfirm.getValue());
        assertEquals(true, vm.smsSecretSet.getValue());
    }
}
