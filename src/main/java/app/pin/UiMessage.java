package app.pin;

import java.util.Objects;

public final class UiMessage {
    public final String text;
    public final boolean isWarn;

    public UiMessage(String text, boolean isWarn) {
        this.text = text;
        this.isWarn = isWarn;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiMessage)) {
            return false;
        }
        UiMessage uiMessage = (UiMessage) obj;
        return Objects.equals(this.text, uiMessage.text) && this.isWarn == uiMessage.isWarn;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isWarn) + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "UiMessage(text=" + this.text + ", isWarn=" + this.isWarn + ")";
    }
}
