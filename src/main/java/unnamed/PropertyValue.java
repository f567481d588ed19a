/*
 * A property filter's value in Gson's generic form: a String, number, Boolean or List.
 */
package unnamed;

public final class PropertyValue {
    public final Object value;

    public PropertyValue(Object value) {
        this.value = value;
    }
}
