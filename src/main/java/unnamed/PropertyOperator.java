/*
 * How a property filter compares a property with its value. Its JSON string is the constant's
 * name in lower case.
 */
package unnamed;

public enum PropertyOperator {
    EXACT, IS_NOT, GT, GTE, LT, LTE, REGEX, IS_SET
}
