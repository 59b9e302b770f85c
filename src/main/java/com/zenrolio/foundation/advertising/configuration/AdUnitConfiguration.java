package com.zenrolio.foundation.advertising.configuration;

/** The configuration of an ad unit; its class names the provider that builds the unit. */
public abstract class AdUnitConfiguration {
}
