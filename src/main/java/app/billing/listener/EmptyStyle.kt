/*
 * Single shared StyleBase instance that carries no style data.
 */
package app.billing.listener

object EmptyStyle : StyleBase()
