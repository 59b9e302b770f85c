/*
 * Exposes seven Int defaults whose getters read ModelDefaultValues on every access, so each read
 * returns the value held there at that moment.
 */
package app.billing.model

object ModelDefaults {
    val defaultTypeA: Int get() = ModelDefaultValues.defaultTypeA
    val defaultTypeB: Int get() = ModelDefaultValues.defaultTypeB
    val defaultTypeC: Int get() = ModelDefaultValues.defaultTypeC
    val defaultTypeD: Int get() = ModelDefaultValues.defaultTypeD
    val defaultTypeE: Int get() = ModelDefaultValues.defaultTypeE
    val defaultTypeF: Int get() = ModelDefaultValues.defaultTypeF
    val defaultTypeG: Int get() = ModelDefaultValues.defaultTypeG
}
