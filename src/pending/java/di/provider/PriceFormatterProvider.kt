/*
 * Builds an ExerciseTextFormatter on each get call. It takes a Context and a NumberFormatter from
 * the two constructor fields' get calls and passes them to the companion creator, which only
 * invokes the constructor.
 */
package di.provider

import android.content.Context
import app.timeformat.NumberFormatter
import app.ui6.ExerciseTextFormatter

class PriceFormatterProvider(
    private val contextProvider: jc.a_2<Context>,
    private val numberFormatterProvider: jc.a_2<NumberFormatter>
) : ic.c_2<ExerciseTextFormatter> {

    override fun get(): ExerciseTextFormatter {
        val context = contextProvider.get()
        val numberFormatter = numberFormatterProvider.get()
        return createPriceFormatter(context, numberFormatter)
    }

    companion object {

        fun createPriceFormatter(context: Context, numberFormatter: NumberFormatter): ExerciseTextFormatter {
            return ExerciseTextFormatter(context, numberFormatter)
        }
    }
}
