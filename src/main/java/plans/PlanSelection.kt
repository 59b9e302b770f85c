package plans

/** The index of the plan the user picked (app.analytics.DispatchLambda2's last branch writes it). */
class PlanSelection {
    var selectedIndex: Int = 0
}
