/* Stand-in for the shrunk AndroidX lifecycle, written from its callers: only its states. */
package d.p;

public class d_2 {

    public enum b { STARTED, RESUMED }
}
