/*
 * Property filters joined by "AND" or "OR". Each value is a nested PropertyGroup or a filter in
 * Gson's generic form.
 */
package unnamed;

import java.util.List;

public final class PropertyGroup {
    public final String type;
    public final List<Object> values;

    public PropertyGroup(String type, List<Object> values) {
        this.type = type;
        this.values = values;
    }
}
