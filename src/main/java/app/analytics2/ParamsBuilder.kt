/*
 * Collects event parameters in insertion order; the extension helpers only create a Param, which
 * must then be passed to addParam.
 */
package app.analytics2

import com.zenrolio.interval.timer.core.analytics.Param

internal class ParamsBuilder {

    val params = mutableListOf<Param<*>>()

    fun String.stringParam(value: String) = Param(this, value)

    fun String.booleanParam(value: Boolean) = Param(this, value)

    fun addParam(value: Param<*>){
        params.add(value)
    }
}
