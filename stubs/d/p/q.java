/* Stand-in for the shrunk AndroidX live value, written from its callers: holds one value. */
package d.p;

public class q<T> {

    public T value;

    public q(T value) {
        this.value = value;
    }

    public T b() {
        return value;
    }

    public void j(T value) {
        this.value = value;
    }
}
