package com.zenrolio.foundation.advertising.configuration;

/** The configuration of the in-house (the app's own) banner unit. */
public class InHouseAdUnitConfiguration extends AdUnitConfiguration {
}
