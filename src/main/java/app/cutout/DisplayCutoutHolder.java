/*
 * Wraps an arbitrary object so that equality, hash code and string form all follow the wrapped
 * value, with two null values counting as equal and a null value hashing to zero.
 */
package app.cutout;


public final class DisplayCutoutHolder {
    public final Object value;

    public DisplayCutoutHolder(Object value) {
        this.value = value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && DisplayCutoutHolder.class == o.getClass()) {
            DisplayCutoutHolder that = (DisplayCutoutHolder)o;
            return this.value == null ? that.value == null : this.value.equals(that.value);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    public String toString() {
        // A null value prints as the text null inside the braces.
        return new StringBuilder("DisplayCutoutCompat{").append(this.value).append("}").toString();
    }
}
