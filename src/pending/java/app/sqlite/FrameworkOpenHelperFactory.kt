/*
 * Implements e_2 by building a FrameworkOpenHelper from the five fields of the given d_2, passed
 * in declaration order.
 */
package app.sqlite

import database.d_2
import database.e_2
import database.f_2

class FrameworkOpenHelperFactory : e_2 {

    override fun a(configuration: d_2): f_2 {
        return FrameworkOpenHelper(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e,
        )
    }
}
