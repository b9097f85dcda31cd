package trigger;

import android.content.Context;
import android.content.SharedPreferences;

public final class TriggerPrefs {
    public final SharedPreferences prefs;

    public TriggerPrefs(Context context) {
        this.prefs = context.getSharedPreferences("triggers", Context.MODE_PRIVATE);
    }

    public final boolean hasSmsSecret() {
        return this.prefs.contains("sms_hash");
    }
}
