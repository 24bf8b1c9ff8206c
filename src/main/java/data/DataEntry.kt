package data

/**
 * A value kept in the design-cloud data store: any non-null JSON-like value (string, number,
 * boolean, list or map).
 */
typealias DataEntry = Any
