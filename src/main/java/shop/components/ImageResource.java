/*
 * An ImageSpec with no state, tied to the ic_shop_friends drawable, whose hash derives from that
 * resource id.
 */
package shop.components;

import com.prinolix.ed.R;

// Always refers to the ic_shop_friends drawable, so all instances are equal.
public final class ImageResource implements ImageSpec {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageResource)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to the same value, which stays consistent with equals treating any
        // two instances as equal.
        return Integer.hashCode(R.drawable.ic_shop_friends);
    }

    @Override
    public final String toString() {
        return "Image(imageId=2131231179)";
    }
}
