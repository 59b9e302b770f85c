package common

import androidx.compose.runtime.mutableIntStateOf

/**
 * Captureless lambdas of the compiled screens in app/interval/util, merged by R8 and chosen by
 * [kind]: 13 and 14 create the saved header offset and header height (0 at first); every other
 * kind is the do-nothing default of an optional callback.
 */
class EmptyLambda(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        13, 14 -> mutableIntStateOf(0)
        else -> Unit
    }
}
