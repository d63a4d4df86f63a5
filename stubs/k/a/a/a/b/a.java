/* Stand-in for the shrunk to-string builder, written from its callers, handing on to commons-lang3. */
package k.a.a.a.b;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class a extends ToStringBuilder {

    /** the text */
    public final StringBuffer a;
    /** the style */
    public final Style c;

    public a(Object object) {
        this(object, new Style());
    }

    a(Object object, Style style) {
        super(object, style);
        a = getStringBuffer();
        c = style;
    }

    /** The default style, class@hash[name=value,...], with its parts under their shrunk names. */
    public static class Style extends ToStringStyle {

        /** the field separator */
        public final String j = getFieldSeparator();

        /** starts a field */
        public void d(StringBuffer buffer, String name) {
            appendFieldStart(buffer, name);
        }

        /** one field */
        public void a(StringBuffer buffer, String name, Object value, Boolean fullDetail) {
            append(buffer, name, value, fullDetail);
        }
    }
}
