/* Stand-in for ButterKnife's runtime Unbinder, written from its callers. */
package butterknife;

public interface Unbinder {
    void unbind();
}
