/*
 * Sealed root type for styles; EmptyStyle and Stroke extend it.
 */
package app.billing.listener

sealed class StyleBase
