package app.wrapper;

import java.io.Serializable;

/**
 * A mutable box whose value starts null, in which case toString returns "null".
 */
public final class ValueHolder<T> implements Serializable{
	public T value;

	/** Construct a new holder with an empty value.
	 */
	public ValueHolder() {
	}

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}
}
