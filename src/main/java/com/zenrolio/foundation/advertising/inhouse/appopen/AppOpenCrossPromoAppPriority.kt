/*
 * Three priority levels for promoted apps: High, Medium and Low.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

enum class AppOpenCrossPromoAppPriority {
    High,
    Medium,
    Low
}
