package anywheresoftware.b4a;

/**
 * Stand-in for B4A's runtime: holds the Android object that a wrapper stands for.
 */
public class AbsObjectWrapper<T> {
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		// Returns null in this stub when nothing was set; B4A's runtime throws an error that the
		// object should first be initialized.
		return object;
	}
}
