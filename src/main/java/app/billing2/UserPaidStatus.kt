package app.billing2

import android.content.Context
import app.base.AppContext
import app.prefs.UserPaidStatusStorage

// The storage keeps its flag private; it lives in the "user_paid_status" preferences under its property name.
internal val UserPaidStatusStorage.paidStatus: Boolean
    get() = AppContext.getInstance().getSharedPreferences("user_paid_status", Context.MODE_PRIVATE)
        .getBoolean("wasSubCanceled", false)
