package io.s3ct0r.dustz3r0;

import android.app.Application;

import storage.PinRepository;
import trigger.TriggerPrefs;

public final class DustApp extends Application {
    public PinRepository pinRepository;
    public TriggerPrefs triggerPrefs;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.pinRepository = new PinRepository(this);
        this.triggerPrefs = new TriggerPrefs(this);
    }
}
