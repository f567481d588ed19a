/*
 * What a property filter looks at. Its JSON string is the constant's name in lower case.
 */
package unnamed;

public enum PropertyType {
    PERSON, GROUP, COHORT
}
