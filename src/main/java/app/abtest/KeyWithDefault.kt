/*
 * Pairs a key string with a fallback string value.
 */
package app.abtest

class KeyWithDefault(val key: String, val default: String)
