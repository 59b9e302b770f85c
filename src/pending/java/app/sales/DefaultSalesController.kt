package app.sales

/** The sales controller under the name the upsell screen casts to. */
typealias DefaultSalesController = app.subscription4.AlarmOsHandler
