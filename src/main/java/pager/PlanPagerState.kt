package pager

/** The plan pager's selected page, kept in step with plans.PlanSelection. */
class PlanPagerState {
    var selectedIndex: Int = 0
}
