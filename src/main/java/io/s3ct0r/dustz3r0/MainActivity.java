package io.s3ct0r.dustz3r0;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.pin.PinViewModel;

public final class MainActivity extends Activity implements ViewModelStoreOwner {
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public PinViewModel pinViewModel;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pinViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(PinViewModel.class);
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
