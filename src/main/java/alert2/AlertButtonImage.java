/*
 * AlertButton variant that wraps one int image value. Two instances are equal exactly when those
 * ints match, and hashCode is the int itself, so equal objects hash alike. toString prints the
 * value, so 7 gives AlertButtonImage(buttonImage=7).
 */
package alert2;

import buttons.AlertButton;

public final class AlertButtonImage extends AlertButton {
    public final int buttonImage;

    public AlertButtonImage(int i) {
        this.buttonImage = i;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertButtonImage)) {
            return false;
        }
        AlertButtonImage eventMessage = (AlertButtonImage) other;
        return this.buttonImage == eventMessage.buttonImage;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.buttonImage);
    }

    @Override
    public String toString() {
        StringBuilder sbV = new StringBuilder("AlertButtonImage(buttonImage=");
        sbV.append(this.buttonImage);
        sbV.append(')');
        return sbV.toString();
    }
}
